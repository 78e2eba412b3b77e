package game;

import java.util.Vector;

/**
 * Holds a slot id byte together with a list of tiles.
 */
public final class SlotEntry {

    /** The id of this slot. */
    public byte id;

    /** The tiles belonging to this slot. */
    public Vector tiles;

    /**
     * Creates a new entry with the given id.
     *
     * @param id the id byte
     */
    public SlotEntry(byte id) {
        this.id = id;
    }
}
