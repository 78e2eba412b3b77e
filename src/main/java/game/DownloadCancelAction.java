package game;

import game.coreLG.GameEngine;

public final class DownloadCancelAction implements Action {
    
    // CONSTRUCTOR: DownloadCancelAction
    DownloadCancelAction(NetworkController owner) {
    }
    
    // ACTION: execute
    public final void run() {
        GameEngine.closeDialog();
    }
    
}
