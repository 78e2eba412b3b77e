package game;

/** Static holder of index 32 in Static; only Static resets it. */
final class KeyMap {
    static Object mapping;

    static void cinitclone() {
    }
}
