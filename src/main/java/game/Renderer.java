package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Renderer
{
    // Draws character `characterId` in frame `frame` standing at (x, y): its outfit when it has one,
    // else the bare body sheet.
    public static void drawCharacter(int characterId, int frame, int x, int y, int transform, TileRow outfit, Graphics g)
    {
        if (outfit != null && outfit.tiles[0] != null) {
            outfit.paint(g, transform, frame, x, y);
            return;
        }
        if (characterId >= 0 && characterId < CharacterImages.bodies.length) {
            Image body = CharacterImages.bodies[characterId];
            int h = body.getHeight() / 10;
            g.drawRegion(body, 0, h * frame, body.getWidth(), h, transform, x, y, Graphics.BOTTOM | Graphics.HCENTER);
        }
    }
}
