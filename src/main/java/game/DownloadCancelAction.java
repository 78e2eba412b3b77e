/*
 * Dismisses the prompt by closing the current dialog through GameEngine, nothing more.
 */
package game;

import game.coreLG.GameEngine;

public final class DownloadCancelAction implements Action {
    
    // CONSTRUCTOR: DownloadCancelAction
    DownloadCancelAction(NetworkController owner) {
    }
    
    // ACTION: run
    public final void run() {
        GameEngine.closeDialog();
    }
    
}
