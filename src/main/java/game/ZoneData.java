package game;

/** Static holder of index 38 in Static; only Static resets it. */
final class ZoneData {
    static Object zones, zoneImages;

    static void cinitclone() {
    }
}
