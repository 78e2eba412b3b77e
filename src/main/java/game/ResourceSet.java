package game;

/** Static holder of index 2 in Static; only Static resets it. */
final class ResourceSet {
    static Object images, names, offsets, data, sizes, widths, heights, palette;
    static int count, loadedCount;

    static void cinitclone() {
    }
}
