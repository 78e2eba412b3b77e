/*
 * The image fields copy game.GameCore's references once, at class load. setActive only sets the
 * shared flag and ignores the view argument.
 */
package app.game;

import javax.microedition.lcdui.Image;

public class GameView extends game.GameView {
    public static Image itemSheet = game.GameCore.itemSheet;
    public static Image spriteSheet = game.GameCore.spriteSheet;
    public static Image backgroundTile = game.GameCore.tileImage;
    public static boolean active;

    public static void setActive(GameView view, boolean on) {
        active = on;
    }
}
