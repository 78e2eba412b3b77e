package game;

import game.coreLG.GameEngine;

public final class CloseCommand2 implements Action {
    
    // CONSTRUCTOR: CloseCommand2
    CloseCommand2(NetworkController owner) {

    }
    
    // ACTION: execute
    public final void run() {
        GameEngine.closeScreen();
    }
    
}
