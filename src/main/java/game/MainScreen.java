package game;

/** Static holder of index 0 in Static; only Static resets it. */
final class MainScreen {
    static Object background, icons, buffer, message, border, title, logo, arrow, cursor, frame, panel, button, star, heart, badge, coin, flag, bar, box, line, dot, tab, mark, shadow, glow, splash, lock, key, clock, header, footer;
    static int scrollX, scrollY, frameCount, selectedIndex, tickCount, blinkTimer, fadeLevel, pageIndex;
    static boolean initialized, shown, paused, redrawNeeded;

    static void cinitclone() {
    }
}
