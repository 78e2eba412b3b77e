package game;

/** Static holder of index 46 in Static; only Static resets it. */
final class MessageGate {
    static boolean open, pending;

    static void cinitclone() {
    }
}
