/*
 * Asks for text addressed to the selected list entry; ConfirmRenameAction and CancelRenameAction
 * handle the result, and an out-of-range selection does nothing.
 */
package app.game;

public final class RenameAction implements Action {
    private ItemList owner;

    RenameAction(ItemList list) {
        owner = list;
    }

    /**
     * Pide un nuevo nombre para la entrada seleccionada.
     */
    public final void run() {
        ItemList list;
        ListEntry listEntry;
        if ((list = owner).selected >= 0 && list.selected < list.items.size()) {
            // While busyCount is positive, a busy message is shown and no input dialog opens.
            if (app.game.coreLG.GameCanvas.busyCount > 0) {
                app.game.coreLG.GameCanvas.showMessage(Strings.busyText());
                return;
            }
            listEntry = (ListEntry) list.items.elementAt(list.selected);
            app.game.coreLG.GameCanvas.inputDialog.open(Strings.sendMessagePrefix() + listEntry.name + ":", new ConfirmRenameAction(list), new CancelRenameAction(list), 0);
            app.game.coreLG.GameCanvas.activeDialog = app.game.coreLG.GameCanvas.inputDialog;
        }
    }
}
