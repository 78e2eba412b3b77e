package game;

public final class ClearListCommand implements Action {
    
    // DATA members (private)
    private InboxScreen owner = null;
    
    // CONSTRUCTOR: ClearListCommand
    ClearListCommand(InboxScreen owner) {
        this.owner = owner;
    }
    
    // ACTION: run
    public final void run() {
        owner.items.removeAllElements();
    }
    
}
