/*
 * Opens the shared popup menu listing the two commands given at construction, first then second,
 * in a new Vector built on every run.
 */
package app.game;

import app.game.coreLG.GameCanvas;

import java.util.Vector;

public final class ShowMenuAction implements Action
{
    private final MenuItem first;
    private final MenuItem second;

    ShowMenuAction(InventoryScreen inventoryScreen, MenuItem first, MenuItem second)
    {
        this.first = first;
        this.second = second;
    }

    public final void run()
    {
        Vector items;
        (items = new Vector()).addElement(first);
        items.addElement(second);
        GameCanvas.popupMenu.open(items, 0);
    }
}
