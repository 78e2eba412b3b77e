/*
 * Opens the shared popup menu with the two given items, the first highlighted; a new Vector is
 * built on each run, and the screen argument is unused.
 */
package app.game;

import java.util.Vector;

public final class ItemMenuAction implements Action {
    private final MenuItem first;
    private final MenuItem second;

    ItemMenuAction(ItemListScreen screen, MenuItem first, MenuItem second) {
        this.first = first;
        this.second = second;
    }

    public final void run() {
        Vector items = new Vector();
        items.addElement(first);
        items.addElement(second);
        app.game.coreLG.GameCanvas.popupMenu.open(items, 0);
    }
}
