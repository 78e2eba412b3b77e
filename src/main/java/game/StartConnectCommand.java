package game;

public final class StartConnectCommand implements Action {
    
    // DATA members (private)
    private ConnectScreen owner = null;
    
    // CONSTRUCTOR: StartConnectCommand
    StartConnectCommand(ConnectScreen owner) {
        this.owner = owner;
    }
    
    // ACTION: run
    public final void run() {
        ConnectScreen.start(owner);
    }
    
}
