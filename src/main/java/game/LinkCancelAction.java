package game;

import game.coreLG.GameEngine;

public final class LinkCancelAction implements Action {
    
    // CONSTRUCTOR: LinkCancelAction
    LinkCancelAction(NetworkController owner) {

    }
    
    // ACTION: execute
    public final void run() {
        GameEngine.closeScreen();
    }
    
}
