package app.game;

import javax.microedition.lcdui.Image;

/** One quest of the quest detail screen: giver, text, required item and reward lines. */
public final class QuestInfo
{
    public byte id;
    public GameItem giver;
    public GameItem requiredItem;
    public String[] descriptionLines;
    public Image[] rewardIcons;
    public String[] rewardNames;
    public String[] rewardValues;
    public int requiredLevel;
    public int textHeight;
    public boolean claimable;
    public boolean hasRequiredItem;
}
