/*
 * Holds a one-byte kind tag with a vector of entries that starts out null.
 */
package app.game;

import java.util.Vector;

public final class EntryList {
    public byte kind;
    public Vector entries;

    public EntryList(byte kind) {
        this.kind = kind;
    }
}
