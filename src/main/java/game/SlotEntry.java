package game;

import java.util.Vector;

/**
 * Holds a kind byte together with a list of entries.
 */
public final class SlotEntry {

    /** The kind of this entry. */
    public byte kind;

    /** The entries belonging to this kind. */
    public Vector entries;

    /**
     * Creates a new entry with the given kind.
     *
     * @param kind the kind byte
     */
    public SlotEntry(byte kind) {
        this.kind = kind;
    }
}
