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
        if ((list = owner).selectedIndex >= 0 && list.selectedIndex < list.entries.size()) {
            if (app.game.coreLG.GameCanvas.busyCount > 0) {
                app.game.coreLG.GameCanvas.showMessage(Strings.busyText());
                return;
            }
            listEntry = (ListEntry) list.entries.elementAt(list.selectedIndex);
            app.game.coreLG.GameCanvas.inputDialog.show(Strings.renamePrompt() + listEntry.name + ":", new ConfirmRenameAction(list), new CancelRenameAction(list), 0);
            app.game.coreLG.GameCanvas.currentDialog = app.game.coreLG.GameCanvas.inputDialog;
        }
    }
}
