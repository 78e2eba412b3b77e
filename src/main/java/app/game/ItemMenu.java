/*
 * Thin wrapper over game.ItemMenu: paint, reset and update call draw, clear and handleInput with
 * the same arguments.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public final class ItemMenu extends game.ItemMenu
{
    public final int width;
    public EditScreen screen;

    public ItemMenu(int[] ids, int gap, int columns, int rows)
    {
        super(ids, gap, columns, rows);
        // Read once, after the parent constructor, so later changes to itemWidth don't reach
        // width.
        this.width = this.itemWidth;
    }

    public final void paint(int x, int y, Graphics g, boolean showCounts, int[] counts) { draw(x, y, g, showCounts, counts); }

    public final void reset() { clear(); }

    public final void update() { handleInput(); }
}
