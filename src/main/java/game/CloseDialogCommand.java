package game;

import game.coreLG.GameEngine;

public final class CloseDialogCommand implements Action {
    
    // CONSTRUCTOR: CloseDialogCommand
    CloseDialogCommand(InboxScreen owner) {
    }
    
    // ACTION: execute
    public final void run() {
        GameEngine.closeDialog();
    }
    
}
