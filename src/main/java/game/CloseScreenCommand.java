package game;

import game.coreLG.GameEngine;

public final class CloseScreenCommand implements Action {
    
    // CONSTRUCTOR: CloseScreenCommand
    CloseScreenCommand(ConnectingScreen owner) {
    }
    
    // ACTION: execute
    public final void run() {
        GameEngine.closeDialog();
    }   

}
