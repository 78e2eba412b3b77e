/*
 * advance passes to ByteUtil.scroll, bouncing the scroller's offset within the limit.
 */
package app.game;

public final class ScrollUtil {
    public static void advance(TextScroller scroller, int limit) {
        ByteUtil.scroll(scroller, limit);
    }
}
