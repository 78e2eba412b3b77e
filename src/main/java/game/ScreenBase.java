/*
 * Panel screen drawn over the screen it was opened from. setup stores that parent, clears finished
 * and shows itself. When there is no right command, slot 13 or a right soft-key tap sets finished;
 * the next update clears it and onExit shows the parent again. paint draws the parent first and
 * then the frame and title on top.
 */
package game;

import game.coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

public abstract class ScreenBase extends BaseMenu {

    public int menuX;
    public int menuY;
    public int columns;
    public int panelHeight;
    public String title;
    public boolean finished;
    public Screen parent;

    public void setup(Screen back) {
        parent = back;
        finished = false;
        show();
    }

    public void open(Screen back) {
        setup(back);
    }

    public void update() {
        super.update();
        if (finished) {
            finished = false;
            onExit();
        }
    }

    public void handleInput() {
        // The key slot is cleared as soon as it is seen, so one press ends the panel only once.
        if (rightCommand == null && (GameCanvas.keys[13] || isSoftKeyPressed((byte) 1))) {
            GameCanvas.keys[13] = false;
            finished = true;
        }
        super.handleInput();
    }

    public void onExit() {
        // A panel never reshows or repaints itself as its own parent, which avoids endless
        // recursion.
        if (parent != null && parent != this) {
            parent.show();
        }
    }

    public void paint(Graphics g) {
        if (parent != null && parent != this) {
            parent.paint(g);
        }
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        // The frame reaches 5 pixels beyond menuX on each side, e.g. menuX 20 on a 240-pixel
        // screen gives x 15 and width 210.
        drawFrame(menuX - 5, menuY, GameCanvas.screenWidth - 2 * menuX + 10, panelHeight, g);
        if (title != null) {
            Fonts.bold.drawString(g, title, GameCanvas.screenWidth / 2, menuY + 5, 2);
        }
    }

    public static void refresh() {
        readCanvasSize();
    }

    public void paintOverlay(Graphics g) {
        super.paint(g);
    }
}
