package game;

/** Static holder of index 26 in Static; only Static resets it. */
final class LineBuffer {
    static Object lines;

    static void cinitclone() {
    }
}
