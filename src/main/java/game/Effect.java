/*
 * A short-lived impact flash whose update ages it and marks it done after 13 ticks, while paint
 * draws a growing disc that alternates yellow and orange each tick.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class Effect {
    public boolean done;
    public int x;
    public int y;
    public byte kind;
    private int age;

    public Effect(int x, int y, byte kind) {
        this.x = x;
        this.y = y;
        this.kind = kind;
    }

    public final void update() {
        if (++age > 12) {
            done = true;
        }
    }

    public final void paint(Graphics g) {
        if (!done) {
            // The radius scales half the sprite width by (age+4)/16; for width 32 that is 4 at age
            // 0 and 16 at age 12.
            int r = Sprite.width(kind) / 2 * (age + 4) / 16;
            g.setColor(age % 2 == 0 ? 0xFFE040 : 0xFF6010);
            g.fillArc(x - r, y - r, r * 2, r * 2, 0, 360);
        }
    }
}
