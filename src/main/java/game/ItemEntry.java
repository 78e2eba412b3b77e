package game;

import javax.microedition.lcdui.Image;

/** One quest of the quest detail screen: giver, text, required item and reward lines. */
public final class ItemEntry
{
    public int id;
    public Tile bonusItem;
    public Tile rewardItem;
    public String[] descriptionLines;
    public Image[] icons;
    public String[] labels;
    public String[] values;
    public int contentOffsetY;
    public int requiredPoints;
    public boolean owned;
    public boolean selectable;
}
