package game;

/** Static holder of index 37 in Static; only Static resets it. */
final class GameInput {
    static Object keyBuffer, eventQueue, listeners, commands, softKeys;
    static int pointerX, pointerY, dragX, dragY, keyCount;
    static boolean pointerDown;

    static void cinitclone() {
    }
}
