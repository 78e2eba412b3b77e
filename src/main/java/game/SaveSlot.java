/*
 * Plain data holder with six public fields and no behaviour.
 */
package game;

public final class SaveSlot {
	public byte kind;
	public String label;
	public int score;
	public int count;
	public byte flags;
	public byte level;

}
