/*
 * Opens the shared dialog with the selected list entry's description, offering a reply or cancel;
 * it does nothing when no entry is in range.
 */
package app.game;

public final class EditItemAction implements Action {
    private ItemList owner;

    EditItemAction(ItemList list) {
        owner = list;
    }

    /**
     * Muestra la descripcion de la entrada con la opcion de editarla.
     */
    public final void run() {
        ItemList list;
        ListEntry listEntry;
        if ((list = owner).selected >= 0 && list.selected < list.items.size()) {
            listEntry = (ListEntry) list.items.elementAt(list.selected);

            // Both the reply item and the blank middle item run RenameAction, and cancel runs
            // DismissAction, which closes the dialog.
            RenameAction renameAction = new RenameAction(list);
            app.game.coreLG.GameCanvas.dialog.setContent(listEntry.description, new MenuItem(Strings.replyText(), renameAction), new MenuItem("", renameAction), new MenuItem(Strings.cancelLabel(), new DismissAction(list)));
            app.game.coreLG.GameCanvas.activeDialog = app.game.coreLG.GameCanvas.dialog;

        }
    }
}
