/*
 * Static aliases over game.ByteUtil helpers. Both random methods call randRange, and the others
 * forward the same arguments to isSolid, contains, intersects and reset.
 */
package app.game;

public final class ByteUtil extends game.ByteUtil {

    public static int random(int lo, int hi) {
        return randRange(lo, hi);
    }

    public static int randomBetween(int lo, int hi) {
        return randRange(lo, hi);
    }

    public static boolean isOpaque(int argb) {
        return isSolid(argb);
    }

    public static boolean pointInRect(int x, int y, int rx, int ry, int rw, int rh) {
        return contains(x, y, rx, ry, rw, rh);
    }

    public static boolean rectsIntersect(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
        return intersects(x1, y1, w1, h1, x2, y2, w2, h2);
    }

    public static void clearData() {
        reset();
    }
}
