/*
 * Small shared helpers: random ranges, big-endian shorts, rectangle tests, an alpha test, a
 * bouncing scroll step, and single-record string storage in RMS stores whose names take a vt
 * prefix.
 */
package game;

import java.util.Random;

import javax.microedition.rms.RecordStore;

public class ByteUtil {
    private static Random random = new Random();

    static {
        Static.regClass(3);
        cinitclone();
    }

    public static void cinitclone() {
        random = new Random();
    }

    public static int randRange(int lo, int hi) {
        if (hi <= lo) {
            return lo;
        }
        // Masking drops the sign, so lo 3 and hi 7 yield 3 to 6; hi at or below lo returns lo.
        return lo + (random.nextInt() & 0x7FFFFFFF) % (hi - lo);
    }

    public static int readShort(int offset, byte[] data) {
        // Big-endian and sign-extended: bytes 0xFF, 0xFE give -2.
        return (short) ((data[offset] & 0xFF) << 8 | data[offset + 1] & 0xFF);
    }

    public static boolean contains(int x, int y, int rx, int ry, int rw, int rh) {
        // Half-open: the right and bottom edges count as outside.
        return x >= rx && x < rx + rw && y >= ry && y < ry + rh;
    }

    public static boolean intersects(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
        return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
    }

    public static boolean isSolid(int argb) {
        // A pixel counts as solid when its alpha is above 127.
        return (argb >>> 24) > 0x7F;
    }

    public static void scroll(Scroller s, int limit) {
        s.offset += s.step;
        // Only steps of exactly -1 or 1 reverse. With limit 3, going down from 0, the offset runs
        // to -4, then climbs to 6 before turning.
        if (s.step == -1 && Math.abs(s.offset) > limit) {
            s.step = -s.step;
        }
        if (s.step == 1 && s.offset > 5) {
            s.step = -s.step;
        }
    }

    public static void advance(Scroller s, int limit) {
        scroll(s, limit);
    }

    public static void saveString(String key, String value) {
        try {
            RecordStore store = RecordStore.openRecordStore("vt" + key, true);
            byte[] bytes = value.getBytes();
            // Record 1 is overwritten when the store already has records, otherwise a record is
            // added; any error is dropped.
            if (store.getNumRecords() > 0) {
                store.setRecord(1, bytes, 0, bytes.length);
            } else {
                store.addRecord(bytes, 0, bytes.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
        }
    }

    public static String loadString(String key) {
        try {
            RecordStore store = RecordStore.openRecordStore("vt" + key, false);
            byte[] bytes = store.getRecord(1);
            store.closeRecordStore();
            // A missing store throws, so it yields the empty string just as any other failure
            // does.
            return bytes == null ? "" : new String(bytes);
        } catch (Exception e) {
            return "";
        }
    }

    public static void reset() {
        String[] names = RecordStore.listRecordStores();
        for (int i = 0; names != null && i < names.length; i++) {
            // Every store except these two names is deleted; a failed delete is skipped.
            if (!names[i].equals("vtcaroun") && !names[i].equals("vtcaropass")) {
                try {
                    RecordStore.deleteRecordStore(names[i]);
                } catch (Exception e) {
                }
            }
        }
    }
}
