/*
 * A fixed pool of 64 particles kept in static parallel arrays, where a slot is free while its life
 * is 0 or less. spawn fills the first free slot with a 30-tick life and drops the particle when
 * the pool is full. update moves the live particles, and draw paints each one as a 2x2 square
 * coloured by kind. Instance spawns and the static methods share the same arrays.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class Effects {
    private static final int MAX = 64;
    private static int[] px = new int[MAX];
    private static int[] py = new int[MAX];
    private static int[] vx = new int[MAX];
    private static int[] vy = new int[MAX];
    private static int[] life = new int[MAX];
    private static int[] kind = new int[MAX];

    public void spawn(int x, int y, int dx, int dy, byte type) {
        for (int i = 0; i < MAX; i++) {
            if (life[i] <= 0) {
                px[i] = x;
                py[i] = y;
                vx[i] = dx;
                vy[i] = dy;
                kind[i] = type;
                life[i] = 30;
                return;
            }
        }
    }

    // One drifting flake for the menu background.
    public static void spawn() {
        // Adds one flake every 12 ticks at a random column along the top edge.
        if (Clock.ticks % 12 == 0) {
            GameView.particles.spawn(ByteUtil.randRange(0, BaseMenu.viewWidth), 0, ByteUtil.randRange(-1, 1), 1, (byte) 0);
        }
    }

    // Ends every particle, such as the menu's flakes when a battle starts.
    public static void clear() {
        // Zeroing life frees every slot.
        for (int i = 0; i < MAX; i++) {
            life[i] = 0;
        }
    }

    public static void update() {
        for (int i = 0; i < MAX; i++) {
            if (life[i] > 0) {
                px[i] += vx[i];
                py[i] += vy[i];
                // Kind 0 flakes drift without gravity or ageing and end only below the view. Other
                // kinds gain 1 downward speed per tick and expire after 30 ticks.
                if (kind[i] != 0) {
                    vy[i]++;
                    life[i]--;
                } else if (py[i] > BaseMenu.viewHeight) {
                    life[i] = 0;
                }
            }
        }
    }

    public static void draw(Graphics g) {
        for (int i = 0; i < MAX; i++) {
            if (life[i] > 0) {
                // Flakes are white, kind 14 is blue and anything else is orange.
                g.setColor(kind[i] == 0 ? 0xFFFFFF : kind[i] == 14 ? 0x60A0FF : 0xFFA020);
                g.fillRect(px[i], py[i], 2, 2);
            }
        }
    }
}
