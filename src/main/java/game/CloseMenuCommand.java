package game;

import game.coreLG.GameEngine;

public final class CloseMenuCommand implements Action {
    
    // CONSTRUCTOR: CloseMenuCommand
    CloseMenuCommand(NetworkController owner) {
    }
    
    // ACTION: execute
    public final void run() {
        GameEngine.closeScreen();
    }
    
}
