package game;

/** Static holder of index 33 in Static; only Static resets it. */
final class ChatBox {
    static Object lines, input, senders;
    static int lineCount, scroll, maxLines;

    static void cinitclone() {
    }
}
