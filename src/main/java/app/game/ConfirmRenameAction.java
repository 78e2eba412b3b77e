/*
 * Sends the typed text as a message for the list's selected entry, then closes the dialog and
 * shows that the request was sent.
 */
package app.game;

public final class ConfirmRenameAction implements Action {
    private ItemList owner;

    ConfirmRenameAction(ItemList list) {
        owner = list;
    }

    public final void run() {
        String text = app.game.coreLG.GameCanvas.inputDialog.textField.getText();
        // Empty text, or a selection outside the items, leaves the dialog open and sends nothing,
        // so elementAt below cannot go out of range.
        if (text == null || text.equals("") || owner.selected < 0 || owner.selected >= owner.items.size()) {
            return;
        }
        ListEntry entry = (ListEntry) owner.items.elementAt(owner.selected);
        NetworkSender.getInstance().sendMessage(entry.id, text);
        app.game.coreLG.GameCanvas.closeDialog();
        app.game.coreLG.GameCanvas.showMessage(Strings.requestSentMessage());
    }
}
