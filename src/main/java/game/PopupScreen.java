package game;

/** Static holder of index 36 in Static; only Static resets it. */
final class PopupScreen {
    static Object title, message, buttons, background;
    static int selectedButton, timeout, width, height;
    static boolean visible, modal;

    static void cinitclone() {
    }
}
