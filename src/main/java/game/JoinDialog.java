package game;

/** Static holder of index 44 in Static; only Static resets it. */
final class JoinDialog {
    static Object roomName, status;
    static int attempts;
    static boolean waiting;

    static void cinitclone() {
    }
}
