/*
 * Sends everything pending through the owning connect screen, and does nothing while the shared
 * static pending list is empty.
 */
package game;

public final class CheckAndSendCommand implements Action {
    
    // DATA members (private)
    private ConnectScreen owner = null;
    
    // CONSTRUCTOR: CheckAndSendCommand
    CheckAndSendCommand(ConnectScreen owner) {
        this.owner = owner;
    }
    
    // ACTION: run
    public final void run() {
        if (ConnectScreen.pending.size() == 0) return;

        owner.sendAll();
    }
    
}
