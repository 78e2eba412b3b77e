package game;

/** Static holder of index 29 in Static; only Static resets it. */
final class KeyState {
    static int pressedKeys, releasedKeys, heldKeys, lastKey, repeatCount;

    static void cinitclone() {
    }
}
