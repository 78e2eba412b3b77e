package game;

/** Static holder of index 28 in Static; only Static resets it. */
final class CharacterView {
    static Object bodyImages, headImages, armImages, legImages, hatImages, glassesImages, hairImages, faceImages, shirtImages, pantsImages, shoeImages, gloveImages, wingImages, petImages, flagImages, weaponImages, shieldImages, capeImages, maskImages, ringImages, colors, bodyOffsets, headOffsets, armOffsets, legOffsets, itemOffsets, palette;
    static int direction, frame, animationTimer;

    static void cinitclone() {
    }
}
