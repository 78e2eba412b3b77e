/*
 * Plain data holder for one slot's index, names, level, progress, count and lock flag.
 */
package app.game;

public final class SlotData
{
    public int slotIndex;
    public String name;
    public String label;
    public int level;
    public int progress;
    public int count;
    public boolean unlocked;
}
