/*
 * Shows one ItemEntry at a time from a list; keys 4 and 6 cycle the selection with wraparound and
 * rebuild the soft-key commands. Held keys and pointer drags move a target scroll, and
 * updateScroll eases the drawn scroll toward it. update recomputes the scroll limit from the entry
 * count and screen height. paint shifts the canvas by the scroll and draws the selected entry's
 * title, bonus, description, points against required points, reward and icon rows, then lets the
 * base menu paint.
 */
package game;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ItemListScreen extends BaseMenu
{
    public Vector items;
    public int selectedItem;
    /**
     * Where the view is heading; input handling clamps it to 0..maxScroll.
     */
    private int targetScroll;
    private int scroll;
    /**
     * Fixed-point accumulator in sixteenths of a pixel; only its low 4 bits are kept between
     * calls.
     */
    private int scrollVelocity;
    private int scrollDelta;
    public BaseMenu parent;
    private int maxScroll;
	/**
	 * Scroll value captured when a drag begins; drag distances are added to it.
	 */
	private int dragStartScroll = 0;
	private boolean dragging = false;

    public ItemListScreen()
    {
        items = new Vector();
        selectedItem = 0;
    }

    public final void addItem(ItemEntry item)
    {
        items.addElement(item);
    }

    @Override
	public final void onShow()
    {
        super.onShow();
    }

    /**
     * Stores the screen to return to and builds the commands before showing. An entry must exist
     * at selectedItem, since rebuildButtons reads it.
     */
    public final void open(BaseMenu back)
    {
        parent = back;
        rebuildButtons();
        super.onShow();
    }

    public final void updateScroll()
    {
        // eases towards the target; the low 4 bits carry the fractional part
        if(scroll != targetScroll)
        {
            // Example: scroll 0, target 10, velocity 0 gives delta 40, velocity 40, a move of 2
            // and 8 kept. Next call: delta 32, velocity 40, another move of 2.
            scrollDelta = targetScroll - scroll << 2;
            scrollVelocity += scrollDelta;
            scroll += scrollVelocity >> 4;
            scrollVelocity &= 0xf;
        }
    }

    @Override
	public final void handleInput()
    {
        super.handleInput();

        // Key 4 steps back and key 6 forward, wrapping at both ends; clearing the flag makes each
        // press count once.
        if(GameCanvas.keys[4])
        {
            GameCanvas.keys[4] = false;
            selectedItem--;
            if(selectedItem < 0)
            {
                selectedItem = items.size() - 1;
            }
            rebuildButtons();
        }
        if(GameCanvas.keys[6])
        {
            GameCanvas.keys[6] = false;
            selectedItem++;
            if(selectedItem > items.size() - 1)
            {
                selectedItem = 0;
            }
            rebuildButtons();
        }
        // Held keys 8 and 2 move the target by 20 pixels per call, clamped to 0..maxScroll.
        if(GameCanvas.keyHeld[8])
        {
            targetScroll += 20;
            new StringBuffer("cmyLim= ").append(maxScroll).toString();
            if(targetScroll > maxScroll)
            {
                targetScroll = maxScroll;
            }
        }
        if(GameCanvas.keyHeld[2])
        {
            targetScroll -= 20;
            if(targetScroll < 0)
            {
                targetScroll = 0;
            }
        }

        // Dragging by d pixels (pressY minus pointerY) scrolls by d from where the drag began.
        // E.g. start 40, press 200, pointer 150 gives a target of 90 before clamping.
        if (GameCanvas.dragging) {
			if (!dragging) {
				dragStartScroll = scroll;
				dragging = true;
			}
			targetScroll = dragStartScroll + (GameCanvas.pressY - GameCanvas.pointerY);
			if (targetScroll < 0) {
				targetScroll = 0;
			}
			if (targetScroll > maxScroll) {
				targetScroll = maxScroll;
			}
		} else {
			dragging = false;
		}
    }

    public final void update()
    {
        updateScroll();
        items.elementAt(selectedItem);

        // Content height is taken as 105 plus 30 per entry; visible height is the screen minus
        // footer and 25. Example: 5 entries, 320 screen, 30 footer gives 255 - 265 = -10, clamped
        // to 0.
        maxScroll = 105 + items.size() * 30 -  (GameCanvas.screenHeight - footerHeight - 25);
        if(maxScroll < 0)
        {
            maxScroll = 0;
        }
    }

    public final ItemEntry itemAt(int i)
    {
        return (ItemEntry)items.elementAt(i);
    }

    public final void rebuildButtons()
    {
        // Rebuilt on each selection change, so the select command appears only when the current
        // entry is selectable and is null otherwise.
        rightCommand = new MenuEntry(Strings.backLabel(), new ItemBackAction(this));
        centerCommand = new MenuEntry("Menu", new ItemMenuAction(this));
        if(((ItemEntry)items.elementAt(selectedItem)).selectable)
        {
            leftCommand = new MenuEntry(Strings.selectLabel(), new ItemSelectAction(this));
        } else
        {
            leftCommand = null;
        }
    }

    public final void paint(Graphics g)
    {
        drawBackground(g);
        // Everything drawn below is shifted up by the current scroll.
        g.translate(0, -scroll);

        ItemEntry item = (ItemEntry)items.elementAt(selectedItem);
        {
            Fonts.title.drawString(g, Strings.missionsTitle(), GameCanvas.screenWidth / 2, 5, 3);
            if(item.bonusItem != null)
            {
                Fonts.small.drawString(g, item.bonusItem.name, GameCanvas.screenWidth / 2, 30, 3);
                item.bonusItem.draw(g, GameCanvas.screenWidth / 2 + Fonts.small.getWidth(item.bonusItem.name) / 2 + 10, 30);
            }
            for(int i = 0; i < item.descriptionLines.length; i++)
            {
                Fonts.normal.drawString(g, item.descriptionLines[i], GameCanvas.screenWidth / 2, 50 + i * 18, 3);
            }

            int points = TerrainMidlet.player.points;
            // Positions from here on are relative to the entry's contentOffsetY rather than to the
            // description lines drawn above.
            Fonts.normal.drawString(g, new StringBuffer(String.valueOf(Strings.pointsLabel())).append(": ").append(points).append("/").append(item.requiredPoints).toString(), GameCanvas.screenWidth / 2, item.contentOffsetY + 53, 3);
            item.rewardItem.draw(g, GameCanvas.screenWidth / 2 - 70 - 8, item.contentOffsetY + 78 - 8);
            Fonts.small.drawString(g, new StringBuffer("1x ").append(item.rewardItem.name).toString(), GameCanvas.screenWidth / 2 - 55, item.contentOffsetY + 71, 0);
            Fonts.small.drawString(g, item.owned ? "1/1" : "0/1", GameCanvas.screenWidth / 2 + 70, item.contentOffsetY + 71, 3);

            // icons, labels and values are indexed together. icons may hold nulls, but labels and
            // values need at least icons.length elements.
            for(int i = 0; i < item.icons.length; i++)
            {
                if(item.icons[i] != null)
                {
                    g.drawImage(item.icons[i], GameCanvas.screenWidth / 2 - 70, item.contentOffsetY + 97 + i * 18, 3);
                }
                Fonts.small.drawString(g, item.labels[i], GameCanvas.screenWidth / 2 - 55, item.contentOffsetY + 89 + i * 18, 0);
                Fonts.small.drawString(g, item.values[i], GameCanvas.screenWidth / 2 + 70, item.contentOffsetY + 89 + i * 18, 3);
            }
        }
        super.paint(g);
    }
}
