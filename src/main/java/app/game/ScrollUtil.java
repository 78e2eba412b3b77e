package app.game;

public final class ScrollUtil {
    public static void advance(TextScroller s, int limit) {
        ByteUtil.scroll(s, limit);
    }
}
