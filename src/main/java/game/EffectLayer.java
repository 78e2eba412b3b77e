package game;

/** Static holder of index 18 in Static; only Static resets it. */
final class EffectLayer {
    static Object effects, effectImages;

    static void cinitclone() {
    }
}
