/* Stand-in for the game server: the maps it serves (map record bytes as LevelManager.load reads them) and the PNG images it draws for sprites, avatars and icons. */
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

final class Art {
    /** Map ids 0..MAPS-1; each: {width, height, hudType, hudX, hudMax, hudYOffset, styleId}. */
    static final int MAPS = 3;
    static final String[] MAP_NAMES = { "Đồi xanh", "Sa mạc", "Tuyết trắng" };
    static final int[][] MAP_META = { { 800, 400, 0, -1, -1, -1, 0 }, { 960, 400, 1, -1, -1, -1, 1 }, { 720, 400, 0, -1, -1, -1, 2 } };
    /** Sprite ids used by maps: 0..5 ground pieces, 6..7 floating platforms. Widths and heights. */
    static final int[] SPRITE_W = { 160, 160, 120, 200, 160, 120, 90, 70 };
    static final int[] SPRITE_H = { 120, 90, 140, 100, 110, 80, 30, 24 };
    private static final Color[] TERRAIN = { new Color(0x4c9a2a), new Color(0xd8b060), new Color(0xe8f0ff) };

    private static final Map<String, byte[]> cache = new HashMap<>();

    /** [width short][height short][count byte] then count x [id byte][x short][y short], big-endian. */
    static byte[] mapData(int map) {
        int[] m = MAP_META[map];
        int w = m[0], h = m[1];
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buf);
        try {
            int n = 0;
            for (int x = 0; x < w; x += 150) n++;
            d.writeShort(w); d.writeShort(h); d.writeByte(n + 2);
            int k = 0;
            for (int x = 0; x < w; x += 150) {
                int id = (k + map) % 6;
                d.writeByte(id); d.writeShort(x); d.writeShort(h - SPRITE_H[id]);
                k++;
            }
            d.writeByte(6); d.writeShort(w / 4); d.writeShort(h / 2 - 20);
            d.writeByte(7); d.writeShort(w * 2 / 3); d.writeShort(h / 2);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return buf.toByteArray();
    }

    /** A terrain piece with a transparent background (the client tests pixel alpha for collision). */
    static synchronized byte[] sprite(int id) {
        int i = Math.floorMod(id, SPRITE_W.length);
        return png("s" + id, SPRITE_W[i], SPRITE_H[i], (g, w, h) -> {
            g.setColor(TERRAIN[Math.floorMod(id, TERRAIN.length)]);
            if (i >= 6) g.fillRoundRect(0, 0, w, h, 12, 12);
            else g.fillOval(-w / 4, h / 5, w * 3 / 2, h * 2);
            g.setColor(new Color(0x6b4a2a));
            if (i < 6) g.fillRect(0, h * 2 / 3, w, h / 3);
        });
    }

    /** A 24x24 disc for avatars, colour from the id. */
    static synchronized byte[] avatar(int id) {
        return png("a" + id, 24, 24, (g, w, h) -> {
            g.setColor(Color.getHSBColor((id * 37 % 360) / 360f, 0.6f, 0.9f));
            g.fillOval(1, 1, w - 2, h - 2);
        });
    }

    /** A 16x16 icon for items, colour from the id. */
    static synchronized byte[] icon(int id) {
        return png("i" + id, 16, 16, (g, w, h) -> {
            g.setColor(Color.getHSBColor((id * 53 % 360) / 360f, 0.8f, 0.9f));
            g.fillRoundRect(1, 1, w - 2, h - 2, 5, 5);
        });
    }

    /** Equipment part geometry per slot (hat, shirt, trousers, glasses, wings): width, height, offsetY from the foot point. */
    static final int[][] PART = { { 14, 8, -18 }, { 12, 8, -6 }, { 12, 6, 0 }, { 10, 3, -14 }, { 20, 12, -6 } };

    /** One frame of an equipment part. */
    static synchronized byte[] part(int slot, int character) {
        int[] g0 = PART[slot];
        return png("p" + slot + "/" + character, g0[0], g0[1], (g, w, h) -> {
            g.setColor(Color.GRAY);
            if (slot == 4) { g.fillPolygon(new int[] { 0, w / 2, w }, new int[] { 0, h, 0 }, 3); return; }
            g.fillRoundRect(0, 0, w, h, 4, 4);
            g.setColor(Color.getHSBColor(character / 4f, 0.5f, 0.5f));
            g.drawRoundRect(0, 0, w - 1, h - 1, 4, 4);
        });
    }

    interface Painter { void paint(Graphics2D g, int w, int h); }

    private static byte[] png(String key, int w, int h, Painter p) {
        byte[] b = cache.get(key);
        if (b != null) return b;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        p.paint(g, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        cache.put(key, b = out.toByteArray());
        return b;
    }
}
