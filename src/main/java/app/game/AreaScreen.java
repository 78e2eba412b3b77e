/*
 * Holds a room index and an area index as package-visible fields.
 */
package app.game;

public final class AreaScreen {
    int roomIndex;
    int areaIndex;
}
