/*
 * Builds a popup menu with four entries: shop, inventory, options and exit. Each entry is bound to
 * an action that holds this instance, so those actions can reach the lobby field. The menu is then
 * opened through the canvas popup menu with 0 as its second argument.
 */
package game;

import java.util.Vector;

public final class MainMenuAction implements Action
{

    MainMenuAction(LobbyScreen lobby)
    {
        this.lobby = lobby;
    }

    public final void run()
    {
        Vector vector;
        (vector = new Vector()).addElement(new MenuEntry(Strings.shopLabel(), new MenuShopAction(this)));
        vector.addElement(new MenuEntry(Strings.inventoryLabel(), new MenuInventoryAction(this)));
        vector.addElement(new MenuEntry(Strings.optionsLabel(), new MenuOptionsAction(this)));
        vector.addElement(new MenuEntry(Strings.exitLabel(), new MenuExitAction(this)));
        coreLG.canvas.popupMenu.open(vector, 0);
    }

    final LobbyScreen lobby;
}
