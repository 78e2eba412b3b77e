/*
 * Loads two HUD icons and copies the inherited selector image once at class load; enter calls
 * start.
 */
package app.game;

import javax.microedition.lcdui.Image;

public class Res extends game.GameCore {
    public static Image[] hudIcons = { load("/hud_icon0.png"), load("/hud_icon1.png") };
    public static Image selectionImage = selectorImage;
    public static int wind;

    public final void enter() {
        start();
    }
}
