/*
 * Popup list of menu items, drawn in a framed box near the bottom of the screen and driven by keys
 * or the pointer. open sizes the box from the widest label and the item count, places it by
 * alignment, and resets selection and scroll. update, called each frame, moves the selection, runs
 * the chosen item's action or closes the list, and keeps the scroll within bounds. paint draws the
 * frame and the rows clipped inside it. The scroll offsets are static, so every instance shares
 * one scroll position.
 */
package game;

import java.util.Vector;

public final class ScrollableList
{

    static
    {
        Static.regClass(1);
        cinitclone();
    }

    public ScrollableList()
    {
        active = false;
        scrollLatched = false;
    }

    public final void open(Vector vector, int align)
    {
        items = vector;
        if(coreLG.canvas.largeScreen)
        {
            // On large screens each row is 10 pixels taller; a row's height is always lineHeight
            // plus this spacing.
            extraSpacing = 10;
        } else
        {
            extraSpacing = 0;
        }
        itemWidth = 0;
        listHeight = 0;
        // The width is the widest label plus 10, at least 115, and the height is one row per item
        // plus 4. For example, labels of 60 and 90 pixels give 100, which is raised to 115.
        for(int j = 0; j < vector.size(); j++)
        {
            int labelWidth;
            if((labelWidth = Fonts.menu.getWidth(((app.game.MenuItem)vector.elementAt(j)).label)) > itemWidth)
            {
                itemWidth = labelWidth;
            }
            listHeight += BaseMenu.lineHeight + extraSpacing;
        }

        itemWidth += 10;
        if(itemWidth < 115)
        {
            itemWidth = 115;
        }
        listHeight += 4;
        // Alignment 0 puts the box at the left edge and 1 at the right edge; any other value
        // centers it.
        if(align == 0)
        {
            listX = 2;
        } else
        if(align == 1)
        {
            listX = coreLG.canvas.screenWidth - itemWidth - 2;
        } else
        {
            listX = (coreLG.canvas.screenWidth / 2) - (itemWidth / 2);
        }
        // Places the box so that its bottom ends 27 + extraSpacing pixels above the screen bottom.
        listY = (coreLG.canvas.screenHeight - 21) - listHeight - 6 - extraSpacing;
        // Small screens show at most 7 rows, while large screens show as many as fit below the
        // title. Longer lists shrink to that many rows, and the box is moved so its bottom stays
        // at the same place.
        int visibleRows = 7;
        int fittingRows = (coreLG.canvas.screenHeight - BaseMenu.titleHeight - 10) / (BaseMenu.lineHeight + extraSpacing);
        if(coreLG.canvas.largeScreen)
        {
            visibleRows = fittingRows;
        }
        if(vector.size() > visibleRows)
        {
            listY = coreLG.canvas.screenHeight - (BaseMenu.lineHeight + extraSpacing) * visibleRows - 31 - extraSpacing;
            listHeight = (BaseMenu.lineHeight + extraSpacing) * visibleRows + 4;
        }
        // Small screens under 200 pixels high move the box 10 pixels further down.
        if(coreLG.canvas.screenHeight < 200 && !coreLG.canvas.largeScreen)
        {
            listY = listY + 10;
        }
        firstRowY = listY + 2;
        active = true;
        selected = 0;
        // maxScroll is the height of the rows that do not fit; for example, 10 items, 7 visible
        // and rows of 20 pixels give 200 - 140 = 60.
        maxScroll = items.size() * (BaseMenu.lineHeight + extraSpacing) - (BaseMenu.lineHeight + extraSpacing) * visibleRows;
        if(maxScroll < 0)
        {
            maxScroll = 0;
        }
        scrollOffset = 0;
        anchorOffset = 0;
    }

    /**
     * Key 2 moves up and key 8 moves down, each wrapping around. Keys 5 and 12, or soft keys 2 and
     * 0, pick the selected item; key 13 or soft key 1 closes the list without picking.
     */
    public final void update()
    {
        if(coreLG.canvas.keys[2])
        {
            selected--;
            if(selected < 0)
            {
                selected = items.size() - 1;
            }
            // Scrolls so that the selected row sits second from the top. For example, selected 5
            // with rows of 20 pixels gives 100 - 40 = 60, which the checks at the end then keep in
            // range.
            scrollOffset = selected * (BaseMenu.lineHeight + extraSpacing) - 2 * (BaseMenu.lineHeight + extraSpacing);
        } else
        if(coreLG.canvas.keys[8])
        {
            selected++;
            if(selected > items.size() - 1)
            {
                selected = 0;
            }
            scrollOffset = selected * (BaseMenu.lineHeight + extraSpacing) - 2 * (BaseMenu.lineHeight + extraSpacing);
        } else
        if(coreLG.canvas.keys[5] || coreLG.canvas.keys[12] || BaseMenu.isSoftKeyPressed((byte)2) || BaseMenu.isSoftKeyPressed((byte)0))
        {
            // active is cleared before the action runs, so if the action calls open on this list
            // again, the list stays active. An empty list simply closes.
            active = false;
            if(items.size() > 0)
            {
                ((app.game.MenuItem)items.elementAt(selected)).action.run();
            }
        } else
        if(coreLG.canvas.keys[13] || BaseMenu.isSoftKeyPressed((byte)1))
        {
            active = false;
        }
        if(coreLG.canvas.dragging)
        {
            if(!scrollLatched)
            {
                // The drag base is anchorOffset, not the current scrollOffset; the pointer travel
                // since the press is added to it.
                savedOffset = anchorOffset;
                scrollLatched = true;
            }
            scrollOffset = savedOffset + (coreLG.canvas.pressY - coreLG.canvas.pointerY);
        }
        if(coreLG.canvas.pointerReleased)
        {
            scrollLatched = false;
            int delta = coreLG.canvas.pressY - coreLG.canvas.pointerY;
            // a short drag counts as a tap
            if(Math.abs(delta) < 10)
            {
                // A tap inside the box picks a row from the pointer position. For example,
                // firstRowY 100, pointerY 145, scrollOffset 20 and rows of 20 pixels give (145 -
                // 100 + 20) / 20 = 3. A tap on another row only selects it; a tap on the selected
                // row runs it.
                if(coreLG.canvas.isPointerIn(listX, listY, itemWidth, listHeight - 3))
                {
                    scrollLatched = false;
                    int index;
                    if(selected != (index = (coreLG.canvas.pointerY - firstRowY + scrollOffset) / (BaseMenu.lineHeight + extraSpacing)))
                    {
                        selected = index;
                    } else
                    {
                        active = false;
                        if(items.size() > 0)
                        {
                            ((app.game.MenuItem)items.elementAt(selected)).action.run();
                        }
                    }
                }
            }
        }
        // The scroll from any of the paths above is kept within 0..maxScroll here.
        if(scrollOffset > maxScroll)
        {
            scrollOffset = maxScroll;
        }
        if(scrollOffset < 0)
        {
            scrollOffset = 0;
        }
        // Only at the first or last item does the current offset become the base for the next
        // drag.
        if(selected == items.size() - 1 || selected == 0)
        {
            anchorOffset = scrollOffset;
        }
        BaseMenu.resetKeys();
    }

    public final void paint(javax.microedition.lcdui.Graphics g)
    {
        int rowHeight = BaseMenu.lineHeight + extraSpacing;
        // Removes any translation so the box is drawn in screen coordinates, and resets the clip
        // to the full screen.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, coreLG.canvas.screenWidth, coreLG.canvas.screenHeight);
        BaseMenu.drawFrame(listX, listY, itemWidth, listHeight, g);
        // Clips the rows to the inside of the frame, so rows that are partly scrolled out are cut
        // at its border.
        g.setClip(listX + 2, listY + 2, itemWidth - 4, listHeight - 4);
        for(int k = 0; k < items.size(); k++)
        {
            // Rows start at the inner top of the box and are shifted up by the shared
            // scrollOffset.
            int y = listY + 2 + k * rowHeight - scrollOffset;
            if(k == selected)
            {
                g.setColor(0xFFD200);
                g.fillRect(listX + 2, y, itemWidth - 4, rowHeight);
            }
            // Labels are drawn at the horizontal middle of the box and vertically centered in the
            // row, using the font height.
            Fonts.menu.drawString(g, ((app.game.MenuItem)items.elementAt(k)).label, listX + itemWidth / 2, y + (rowHeight - Fonts.menu.getHeight()) / 2, 2);
        }
        g.setClip(0, 0, coreLG.canvas.screenWidth, coreLG.canvas.screenHeight);
    }

    public static void cinitclone()
    {
    }

    public Vector items;
    public boolean active;
    public int listX;
    public int listY;
    public int listHeight;
    public int firstRowY;
    public int itemWidth;
    public int selected;
    /**
     * Static offsets shared by every instance, so opening any list resets the scroll of every
     * other.
     */
    public static int scrollOffset = 0;
    public static int anchorOffset;
    public static int savedScrollX;
    public static int savedScrollY;
    public static int maxScroll;
    private boolean scrollLatched;
    private int savedOffset;
    /**
     * Extra pixels per row: 10 on large screens, 0 otherwise, set by open.
     */
    public int extraSpacing;
}
