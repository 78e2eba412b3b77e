/*
 * Plain holder pairing a type byte with an item vector and count.
 */
package game;

import java.util.Vector;

public final class TileGroup {
    public Vector items;
    public short count;
    public byte type;

    public TileGroup(byte type) {
        this.type = type;
    }
}
