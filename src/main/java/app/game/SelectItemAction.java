/*
 * Sends a select request for the chosen list entry and shows a waiting message.
 */
package app.game;

import app.game.coreLG.TerrainMidlet;

public final class SelectItemAction implements Action {
    private ItemList owner;

    SelectItemAction(ItemList list) {
        owner = list;
    }

    /**
     * Solicita seleccionar la entrada elegida si no es la actual.
     */
    public final void run() {
        ItemList list;
        ListEntry entry;
        if ((list = owner).selected >= 0 && list.selected < list.items.size()) {
            entry = (ListEntry) list.items.elementAt(list.selected);
            // Choosing the player's own entry sends nothing, and an out-of-range selection does
            // nothing.
            if (entry.id != TerrainMidlet.player.id) {
                NetworkManager.getInstance().select(entry.id);
                app.game.coreLG.GameCanvas.showLoading(Strings.waitText() + "...");
            }
        }
    }
}
