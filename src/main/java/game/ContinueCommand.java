/*
 * Closes the dialog and moves the connecting screen from the login form to the register form,
 * setting state 1 and pointing savedTarget at the register form's submit command.
 */
package game;

import game.coreLG.GameEngine;

public final class ContinueCommand implements Action {
    
    // DATA members (private)
    private ConnectingScreen owner = null;
    
    // CONSTRUCTOR: ContinueCommand
    ContinueCommand(ConnectingScreen owner) {
        this.owner = owner;
    }
    
    // PUBLIC METHOD: run
    public final void run() {
        GameEngine.closeDialog();

        owner.state = 1;
        owner.loginForm.active = false;
        owner.registerForm.active = true;
        owner.savedTarget = owner.registerForm.submitCommand;

    }
    
}
