package app.game;

import javax.microedition.lcdui.Graphics;

public final class CharacterRenderer
{
    public static void draw(byte slot, int frame, int x, int y, int transform, game.TileRow outfit, Graphics g)
    {
        game.Renderer.drawCharacter(slot, frame, x, y, transform, outfit, g);
    }
}
