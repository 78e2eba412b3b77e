/*
 * Tracks a selection in a grid of item ids and draws the visible rows. handleInput changes
 * selectedIndex from keys and taps, then moves firstRow so the selection stays visible. draw
 * paints the cells and records the grid origin that the tap test in handleInput reads, so taps hit
 * what was last drawn.
 */
package game;

import game.coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

/** Grid selector of shop items: `columns` cells a row, `rows` rows visible, scrolled by rows. */
public class ItemMenu
{
    public static int selected, scroll, itemCount, visibleCount;

    public int[] ids;
    public int columns;
    public int rows;
    public int cellSize;
    public int itemWidth;
    public int selectedIndex;
    public int firstRow;
    private int originX, originY;

    static
    {
        Static.regClass(49);
        cinitclone();
    }

    public static void cinitclone()
    {
        selected = scroll = itemCount = visibleCount = 0;
    }

    public ItemMenu(int[] ids, int gap, int columns, int rows)
    {
        this.ids = ids;
        this.columns = columns;
        this.rows = rows;
        // Cell size is the icon size plus the gap: on a large screen with gap 4 it is 32 + 4 = 36,
        // so 5 columns give itemWidth 180.
        this.cellSize = (GameCanvas.largeScreen ? 32 : 16) + gap;
        this.itemWidth = columns * this.cellSize;
    }

    public final void clear()
    {
        this.selectedIndex = 0;
        this.firstRow = 0;
    }

    public final void handleInput()
    {
        int count = this.ids.length;
        // With no ids there is nothing to select, and the modulo below would divide by zero.
        if (count == 0) {
            return;
        }
        boolean[] keys = GameCanvas.keys;
        // Each key is cleared once read, so one press moves the selection once. Keys 4 and 6 wrap:
        // from index 0 in 10 items, one step back gives (0 + 9) % 10 = 9.
        if (keys[4]) {
            keys[4] = false;
            this.selectedIndex = (this.selectedIndex + count - 1) % count;
        }
        if (keys[6]) {
            keys[6] = false;
            this.selectedIndex = (this.selectedIndex + 1) % count;
        }
        // Keys 2 and 8 move by a whole row and are ignored when that row would fall outside the
        // list.
        if (keys[2]) {
            keys[2] = false;
            if (this.selectedIndex - this.columns >= 0) {
                this.selectedIndex -= this.columns;
            }
        }
        if (keys[8]) {
            keys[8] = false;
            if (this.selectedIndex + this.columns < count) {
                this.selectedIndex += this.columns;
            }
        }
        // The tap test uses the origin saved by the last draw and only checks cells that hold an
        // item.
        if (GameCanvas.pointerReleased) {
            for (int r = 0; r < this.rows; r++) {
                for (int c = 0; c < this.columns; c++) {
                    int i = (this.firstRow + r) * this.columns + c;
                    if (i < count && GameCanvas.isPointerIn(this.originX + c * this.cellSize, this.originY + r * this.cellSize, this.cellSize, this.cellSize)) {
                        this.selectedIndex = i;
                    }
                }
            }
        }
        // Keeps the selection's row in view: with 3 visible rows and firstRow 0, selecting in row
        // 4 sets firstRow to 2.
        int row = this.selectedIndex / this.columns;
        if (row < this.firstRow) {
            this.firstRow = row;
        } else if (row >= this.firstRow + this.rows) {
            this.firstRow = row - this.rows + 1;
        }
    }

    // Draws the visible rows with their top-left corner at (x, y); counts[i] >= 0 is written on cell i.
    public final void draw(int x, int y, Graphics g, boolean showCounts, int[] counts)
    {
        // Saved so that handleInput can map taps to cells.
        this.originX = x;
        this.originY = y;
        int size = this.cellSize;
        for (int r = 0; r < this.rows; r++) {
            for (int c = 0; c < this.columns; c++) {
                int i = (this.firstRow + r) * this.columns + c;
                // Drawing stops at the first index past the end, leaving the rest of the last row
                // empty.
                if (i >= this.ids.length) {
                    return;
                }
                int cx = x + c * size;
                int cy = y + r * size;
                g.setColor(i == this.selectedIndex ? 0xFFD200 : 0x24496D);
                g.fillRect(cx + 1, cy + 1, size - 2, size - 2);
                ShopDisplay.drawIcon(g, this.ids[i], cx + size / 2, cy + size / 2);
                // A count is drawn only when counts is given, long enough and non-negative, so a
                // value of -1 hides it.
                if (showCounts && counts != null && i < counts.length && counts[i] >= 0) {
                    Fonts.small.drawString(g, String.valueOf(counts[i]), cx + size - 2, cy + size - Fonts.small.getHeight(), 1);
                }
            }
        }
    }
}
