/*
 * Shows the selected entry's text in the engine dialog with a reply choice, a blank-labelled
 * choice and a cancel choice, then makes that dialog active.
 */
package game;

import game.coreLG.GameEngine;

public final class ShowDetailCommand implements Action {
    
    // DATA members (private)
    private InboxScreen owner = null;
    
    // CONSTRUCTOR: ShowDetailCommand
    ShowDetailCommand(InboxScreen owner) {
        this.owner = owner;
    }
    
    // ACTION: run
    public final void run() {
        if (owner.selected >= 0 && owner.selected < owner.items.size()) {
            ListEntry itemDetail = (ListEntry)owner.items.elementAt(owner.selected);
            // The reply and blank choices share one ConfirmSelectionCommand, which checks the
            // selection again when it runs.
            ConfirmSelectionCommand selectCommand =
                new ConfirmSelectionCommand(owner);
            
            GameEngine.dialog.setContent(itemDetail.text,
                new MenuEntry(Strings.replyText(), selectCommand),
                new MenuEntry("", selectCommand),
                new MenuEntry(Strings.cancelLabel(),
                new CloseDialogCommand(owner)));
            GameEngine.activeDialog = GameEngine.dialog;
        }
    }
    
}
