package game;

/** Static holder of index 31 in Static; only Static resets it. */
final class FrameHolder {
    static Object frames;

    static void cinitclone() {
    }
}
