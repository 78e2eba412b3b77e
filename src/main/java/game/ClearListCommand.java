package game;

public final class ClearListCommand implements Action {
    
    // DATA members (private)
    private ItemListScreen owner = null;
    
    // CONSTRUCTOR: ClearListCommand
    ClearListCommand(ItemListScreen owner) {
        this.owner = owner;
    }
    
    // ACTION: execute
    public final void run() {
        owner.items.removeAllElements();
    }
    
}
