/*
 * Action that shows the notice text as an engine message; the InboxScreen passed to the
 * constructor is ignored.
 */
package game;

import game.coreLG.GameEngine;

public final class ShowMessageCommand implements Action {
    
    // CONSTRUCTOR: ShowMessageCommand
    ShowMessageCommand(InboxScreen owner) {
    }
    
    // ACTION: run
    public final void run() {
        GameEngine.showMessage(Strings.getNotice());
    }
    
}
