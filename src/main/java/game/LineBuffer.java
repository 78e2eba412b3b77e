package game;

/** Static holder of index 26 in Static; only Static resets it. */
final class LineBuffer {
    static Object lines;

    private LineBuffer() {
    }

    static void cinitclone() {
    }
}
