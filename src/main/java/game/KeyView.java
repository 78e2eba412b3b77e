package game;

/** Static holder of index 53 in Static; only Static resets it. */
final class KeyView {
    static Object image;
    static boolean visible;

    static void cinitclone() {
    }
}
