package game;

/** Static holder of index 39 in Static; only Static resets it. */
final class ExplosionSet {
    static Object smallFrames, mediumFrames, largeFrames, smokeFrames, fireFrames, sparkFrames, debrisFrames, splashFrames, flashFrames, ringFrames, dustFrames, starFrames, iceFrames, sounds, smallOffsets, mediumOffsets, largeOffsets, smokeOffsets, fireOffsets, sparkOffsets, debrisOffsets;

    static void cinitclone() {
    }
}
