/*
 * Opens an input dialog for replying to the selected inbox entry, titled with the entry's name,
 * unless the selection is invalid or the engine is busy.
 */
package game;

import game.coreLG.GameEngine;

public final class ConfirmSelectionCommand implements Action {

    // DATA members (private)
    private InboxScreen owner = null;
    
    // CONSTRUCTOR: ConfirmSelectionCommand
    ConfirmSelectionCommand(InboxScreen owner) {
        this.owner = owner;
    }

    // ACTION: run
    public final void run() {
        // An out-of-range index, including -1 for no selection, does nothing.
        if (owner.selected >= 0 && owner.selected < owner.items.size()) {

            // A positive busy count shows a busy message instead, and no dialog opens.
            if (GameEngine.busyCount > 0) {
                GameEngine.showMessage(Strings.busyText());
                return;
            }

            ListEntry entry = (ListEntry)owner.items.elementAt(
                    owner.selected);
            
            GameEngine.inputDialog.open(Strings.sendMessagePrefix()
                + entry.name + ":", new ConfirmAcceptAction(owner),
                new ConfirmDeclineAction(owner), 0);
            GameEngine.activeDialog = GameEngine.inputDialog;
        }
    }

}
