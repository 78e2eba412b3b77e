package game;

/** Static holder of index 10 in Static; only Static resets it. */
final class TextCache {
    static Object entries;

    static void cinitclone() {
    }
}
