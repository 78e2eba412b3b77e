/*
 * Counts a value down, one step per 20 ticks, and draws the number near the top-right corner.
 */
package app.game;

import app.game.coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

public final class CountdownTimer {
    public int value;
    private int frames;

    public CountdownTimer(int seconds) {
        this.value = seconds;
    }

    public final void tick() {
        // Every 20th call to tick decrements value, which is never clamped and keeps falling below
        // zero.
        if (++this.frames >= 20) {
            this.frames = 0;
            --this.value;
        }
    }

    public final void draw(Graphics g) {
        Fonts.title.drawString(g, String.valueOf(this.value), GameCanvas.screenWidth - 10, 5, 1);
    }
}
