/*
 * Scrolls queued text messages from right to left across the top of the screen, one at a time.
 * enqueue adds a message, and scroll moves it 2 px per call and drops it once it is fully past the
 * left edge. The ticker removes itself from the canvas overlays when the queue empties.
 */
package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class MessageTicker extends Sprite {

    private Vector queue = new Vector();
    private int x;
    private int exitX;

    public final void activate() {
        // The base update runs only if no MessageTicker is in the overlays, this one included.
        boolean hasTicker = false;
        for (int i = 0; i < coreLG.canvas.overlays.size(); i++) {
            final Sprite sprite;
            if ((sprite = (Sprite) coreLG.canvas.overlays.elementAt(i)) instanceof MessageTicker) {
                hasTicker = true;
                break;
            }
        }

        if (!hasTicker)
            super.activate();
    }

    public final void enqueue(final String s) {
        if (this.queue.size() == 0) {
            // The exit threshold is the negated width of the head message as drawn (normal font,
            // 10 px in), so it is measured only when that message becomes first.
            this.exitX = -Fonts.normal.getWidth(s) - 10;
        }
        this.queue.addElement(s);
        if (this.queue.size() == 1) {
            this.x = coreLG.canvas.screenWidth;
        }
    }

    public final void scroll() {
        this.x -= 2;
        if (this.x < this.exitX) {
            this.x = coreLG.canvas.screenWidth;
            this.queue.removeElementAt(0);
            if (this.queue.size() <= 0) {
                coreLG.canvas.overlays.removeElement(this);
                return;
            }
            this.exitX = -Fonts.normal.getWidth((String)queue.elementAt(0)) - 10;
        }
    }

    public final void draw(final Graphics graphics) {
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, coreLG.canvas.screenWidth, coreLG.canvas.screenHeight);
        // The second clip overrides the first, limiting drawing to the top 50 px. draw needs a
        // non-empty queue.
        graphics.setClip(0, 0, coreLG.canvas.screenWidth, 50);
        graphics.translate(this.x, 0);
        final String s = (String) this.queue.elementAt(0);
        // Text sits lower on the game screen than on other screens.
        if (coreLG.canvas.currentScreen != coreLG.canvas.gameScreen) {
            Fonts.normal.drawString(graphics, s, 10, 2, 0);
        } else {
            Fonts.normal.drawString(graphics, s, 10, 20, 0);
        }
    }
}
