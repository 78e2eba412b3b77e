package game;

/** Static holder of index 42 in Static; only Static resets it. */
final class LoginPanel {
    static Object fields, labels;

    static void cinitclone() {
    }
}
