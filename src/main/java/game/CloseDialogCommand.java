/*
 * Action that closes the engine's current dialog; the InboxScreen passed to the constructor is not
 * kept.
 */
package game;

import game.coreLG.GameEngine;

public final class CloseDialogCommand implements Action {
    
    // CONSTRUCTOR: CloseDialogCommand
    CloseDialogCommand(InboxScreen owner) {
    }
    
    // ACTION: run
    public final void run() {
        GameEngine.closeDialog();
    }
    
}
