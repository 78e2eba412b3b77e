/*
 * A framed popup menu drawn over its parent screen. open or onEnter records the parent and shows
 * this screen. startClosing only sets a flag, and the next update clears it and shows the parent
 * again. layout sets the box width that paint uses, and until layout runs that width is zero.
 */
package game;

import game.coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

public abstract class ListScreen extends BaseMenu {

    public int x;
    public int y;
    public int height;
    public int spacing;
    public String title;
    public boolean closing;
    public Screen parent;
    private int boxWidth;

    /**
     * Caps the box at 180 pixels but narrows it to keep the same margin on both sides: x 20 on a
     * 176-wide screen gives 176 - 40 = 136. It also keeps y at least spacing.
     */
    public void layout() {
        boxWidth = 180;
        if (x + boxWidth > GameCanvas.screenWidth) {
            boxWidth = GameCanvas.screenWidth - 2 * x;
        }
        if (y < spacing) {
            y = spacing;
        }
    }

    public void onEnter(BaseMenu back) {
        parent = back;
        closing = false;
        show();
    }

    public void open(Screen back) {
        if (back instanceof BaseMenu) {
            onEnter((BaseMenu) back);
        } else {
            parent = back;
            closing = false;
            show();
        }
    }

    public void startClosing() {
        closing = true;
    }

    /**
     * The switch back to the parent happens here, one update after startClosing; the flag is
     * cleared first so the switch fires once.
     */
    public void update() {
        super.update();
        if (closing) {
            closing = false;
            if (parent != null) {
                parent.show();
            }
        }
    }

    public void paint(Graphics g) {
        if (parent != null && parent != this) {
            parent.paint(g);
        }
        // Resets translation and clip so the parent's paint cannot shift or crop the frame and
        // title.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        drawFrame(x - spacing, y, boxWidth, height, g);
        if (title != null) {
            Fonts.bold.drawString(g, title, GameCanvas.screenWidth / 2, y + spacing + 2, 2);
        }
    }

    /**
     * Calls the inherited paint, bypassing this class's override so the parent and frame are not
     * drawn again.
     */
    public void paintSoftKeys(Graphics g) {
        super.paint(g);
    }

    public void drawOverlay(Graphics g) {
        paintSoftKeys(g);
    }
}
