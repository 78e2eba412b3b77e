/*
 * width and height start from GameCanvas at class load and are overwritten with screenWidth and
 * screenHeight by every new instance. refresh calls readCanvasSize.
 */
package app.game;

import game.coreLG.GameCanvas;

public abstract class Screen extends BaseScreen {

    public static int width = GameCanvas.screenWidth;
    public static int height = GameCanvas.screenHeight;

    protected Screen() {
        width = screenWidth;
        height = screenHeight;
    }

    public static void refresh() {
        readCanvasSize();
    }

    protected void buildCommands() {
    }
}
