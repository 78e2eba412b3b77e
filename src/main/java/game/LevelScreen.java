package game;

/** Static holder of index 25 in Static; only Static resets it. */
final class LevelScreen {
    static Object levels, levelImages;
    static int levelCount, selectedLevel, scrollOffset, unlockedCount;

    static void cinitclone() {
    }
}
