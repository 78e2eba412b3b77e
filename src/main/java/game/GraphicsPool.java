package game;

/** Static holder of index 30 in Static; only Static resets it. */
final class GraphicsPool {
    static Object images, names, widths, heights, offsets;
    static int count, capacity;

    static void cinitclone() {
    }
}
