/*
 * Closes the active dialog through GameEngine when the link prompt is cancelled.
 */
package game;

import game.coreLG.GameEngine;

public final class LinkCancelAction implements Action {
    
    LinkCancelAction(NetworkController owner) {

    }
    
    public final void run() {
        GameEngine.closeDialog();
    }
    
}
