/*
 * Shows one quest at a time from a list of QuestInfo. Keys 4 and 6 step the selection back and
 * forward with wrap-around, and held keys 2 and 8 or a drag scroll the details vertically. enter
 * records the parent and builds the commands before running the base entry logic, while this
 * class's own onEnter does nothing. tick eases the scroll and recomputes maxScroll from the item
 * count, and refreshButtons offers a claim command only for a claimable quest.
 */
package app.game;

import app.game.coreLG.GameCanvas;
import app.game.coreLG.TerrainMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ScrollableListScreen extends Screen
{
    /**
     * Holds QuestInfo; refreshButtons, paint and tick read the selected element, so the list must
     * not be empty when they run.
     */
    public Vector items;
    public int selectedIndex;
    public Screen parent;
    private int scrollTarget;
    private int scrollOffset;
    private int scrollVelocity;
    /**
     * Distance to target times 4, in the sixteenth-pixel units that scrollVelocity carries.
     */
    private int scrollDelta;
    /**
     * Recomputed on every tick from the item count.
     */
    private int maxScroll;
    private int dragStartScroll;
    private boolean dragging;

    public ScrollableListScreen()
    {
        items = new Vector();
        selectedIndex = 0;
        dragStartScroll = 0;
        dragging = false;
    }

    public final void addItem(QuestInfo quest)
    {
        items.addElement(quest);
    }

    public final void onEnter()
    {
    }

    /**
     * Stores the parent and builds the commands, then calls the base onEnter, which the empty
     * override here never reaches.
     */
    public final void enter(Screen parent)
    {
        this.parent = parent;
        refreshButtons();
        super.onEnter();
    }

    /**
     * Each call moves about a quarter of the remaining distance. Example: from 0 toward 100,
     * velocity 400 moves 25 pixels with no remainder; next, 300 moves 18 and carries 12 into the
     * following step.
     */
    public final void smoothScroll()
    {
        if (scrollOffset != scrollTarget)
        {
            // fixed-point easing: the low 4 bits of the velocity carry over to the next step
            scrollDelta = scrollTarget - scrollOffset << 2;
            scrollVelocity += scrollDelta;
            scrollOffset += scrollVelocity >> 4;
            scrollVelocity = scrollVelocity & 0xf;
        }
    }

    public final void handleInput()
    {
        super.handleInput();
        // Flags 4 and 6 are cleared after use, so each press steps exactly one quest; both
        // directions wrap at the list ends and rebuild the commands.
        if (GameCanvas.keys[4])
        {
            GameCanvas.keys[4] = false;
            selectedIndex--;
            if (selectedIndex < 0)
            {
                selectedIndex = items.size() - 1;
            }
            refreshButtons();
        }
        if (GameCanvas.keys[6])
        {
            GameCanvas.keys[6] = false;
            selectedIndex++;
            if (selectedIndex > items.size() - 1)
            {
                selectedIndex = 0;
            }
            refreshButtons();
        }
        // keyHeld flags are not cleared here, so holding a key moves the target 20 pixels per
        // call, clamped to 0..maxScroll.
        if (GameCanvas.keyHeld[8])
        {
            scrollTarget += 20;
            new StringBuffer("cmyLim= ").append(maxScroll).toString();
            if (scrollTarget > maxScroll)
            {
                scrollTarget = maxScroll;
            }
        }
        if (GameCanvas.keyHeld[2])
        {
            scrollTarget -= 20;
            if (scrollTarget < 0)
            {
                scrollTarget = 0;
            }
        }
        // A drag sets the target to the offset at drag start plus the pointer travel; the else
        // branch ends the drag once the canvas stops reporting one.
        if (GameCanvas.dragging)
        {
            if (!dragging)
            {
                dragStartScroll = scrollOffset;
                dragging = true;
            }
            scrollTarget = dragStartScroll + (GameCanvas.pressY - GameCanvas.pointerY);
            if (scrollTarget < 0)
            {
                scrollTarget = 0;
            }
            if (scrollTarget > maxScroll)
            {
                scrollTarget = maxScroll;
            }
        }
        else
        {
            dragging = false;
        }
    }

    /**
     * Commands are rebuilt from scratch: back and Menu always, claim only for a claimable quest,
     * and otherwise the center command is removed.
     */
    public final void refreshButtons()
    {
        leftCommand = new MenuItem(Strings.backLabel(), new ListBackAction(this));
        rightCommand = new MenuItem("Menu", new ListMenuAction(this));
        if (((QuestInfo)items.elementAt(selectedIndex)).claimable)
        {
            centerCommand = new MenuItem(Strings.claimLabel(), new ListClaimAction(this));
            return;
        }
        centerCommand = null;
    }

    public final void paint(Graphics graphics)
    {
        Screen.paintBackground(graphics);
        graphics.translate(0, -scrollOffset);
        QuestInfo quest = (QuestInfo)items.elementAt(selectedIndex);
        Fonts.title.drawString(graphics, Strings.missionsTitle(), GameCanvas.screenWidth / 2, 5, 3);
        if (quest.giver != null)
        {
            Fonts.small.drawString(graphics, quest.giver.name, GameCanvas.screenWidth / 2, 30, 3);
            quest.giver.paint(graphics, GameCanvas.screenWidth / 2 + Fonts.small.getWidth(quest.giver.name) / 2 + 10, 30);
        }
        for (int i = 0; i < quest.descriptionLines.length; i++)
        {
            Fonts.normal.drawString(graphics, quest.descriptionLines[i], GameCanvas.screenWidth / 2, 50 + i * 18, 3);
        }

        // The progress line pairs the player's level with the quest's requiredLevel, e.g. 7/10.
        int level = TerrainMidlet.player.level;
        Fonts.normal.drawString(graphics, (new StringBuffer(String.valueOf(Strings.pointsLabel()))).append(": ").append(level).append("/").append(quest.requiredLevel).toString(), GameCanvas.screenWidth / 2, quest.textHeight + 53, 3);
        quest.requiredItem.paint(graphics, GameCanvas.screenWidth / 2 - 70 - 8, quest.textHeight + 78 - 8);
        Fonts.small.drawString(graphics, (new StringBuffer("1x ")).append(quest.requiredItem.name).toString(), GameCanvas.screenWidth / 2 - 55, quest.textHeight + 71, 0);
        // The required item count shows as 1/1 or 0/1, depending on hasRequiredItem.
        Fonts.small.drawString(graphics, quest.hasRequiredItem ? "1/1" : "0/1", GameCanvas.screenWidth / 2 + 70, quest.textHeight + 71, 3);
        // Reward rows sit 18 pixels apart, one per icon slot. A null icon leaves its image blank
        // but the name and value are still drawn, so rewardNames and rewardValues need as many
        // entries as rewardIcons.
        for (int i = 0; i < quest.rewardIcons.length; i++)
        {
            if (quest.rewardIcons[i] != null)
            {
                graphics.drawImage(quest.rewardIcons[i], GameCanvas.screenWidth / 2 - 70, quest.textHeight + 97 + i * 18, 3);
            }
            Fonts.small.drawString(graphics, quest.rewardNames[i], GameCanvas.screenWidth / 2 - 55, quest.textHeight + 89 + i * 18, 0);
            Fonts.small.drawString(graphics, quest.rewardValues[i], GameCanvas.screenWidth / 2 + 70, quest.textHeight + 89 + i * 18, 3);
        }

        super.paint(graphics);
    }

    public final void tick()
    {
        smoothScroll();
        items.elementAt(selectedIndex);
        // Adds 30 pixels per item to a 105-pixel base, minus the view between the top 25 pixels
        // and the command bar. Example: 3 items, screen 320, bar 30 gives 105 + 90 - 265 = -70,
        // clamped to 0.
        maxScroll = 105 + items.size() * 30 - (GameCanvas.screenHeight - Screen.commandBarHeight - 25);
        if (maxScroll < 0)
        {
            maxScroll = 0;
        }
    }

    /**
     * Rebuilds the commands from the current selection.
     */
    public final void apply()
    {
        refreshButtons();
    }

    public final QuestInfo getItem(int i)
    {
        return (QuestInfo)items.elementAt(i);
    }
}
