/*
 * Holds a type code, a vector of items and a short count.
 */
package app.game;

import java.util.Vector;

public final class ResourceEntry {

	public byte type;
	public Vector items;
	public short count;

	public ResourceEntry(byte typeIndex) {
		type = typeIndex;
	}
}
