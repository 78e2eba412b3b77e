/*
 * Plain holder pairing a group id byte with its entry vector and count.
 */
package game;

import java.util.Vector;

public final class TileGroup {
    public Vector entries;
    public short count;
    public byte id;

    public TileGroup(byte id) {
        this.id = id;
    }
}
