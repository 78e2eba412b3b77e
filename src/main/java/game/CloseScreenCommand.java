/*
 * Action that closes the engine's current dialog; the ConnectingScreen passed to the constructor
 * is not stored.
 */
package game;

import game.coreLG.GameEngine;

public final class CloseScreenCommand implements Action {
    
    // CONSTRUCTOR: CloseScreenCommand
    CloseScreenCommand(ConnectingScreen owner) {
    }
    
    // ACTION: run
    public final void run() {
        GameEngine.closeDialog();
    }   

}
