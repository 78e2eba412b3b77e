/*
 * Static pass-through that draws a character frame, with its outfit row, through
 * game.Renderer.drawCharacter.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public final class CharacterRenderer
{
    public static void draw(byte characterId, int frame, int x, int y, int transform, game.TileRow outfit, Graphics g)
    {
        game.Renderer.drawCharacter(characterId, frame, x, y, transform, outfit, g);
    }
}
