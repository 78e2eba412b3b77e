/*
 * Waits 20 seconds. If the connection is still connecting, it closes it, sets the shared timeout
 * flag, clears the connecting and running flags and resets the handler.
 */
package game;

import javax.microedition.io.Connection;

public final class TimeoutWatchdog implements Runnable {
    
    // DATA members (private)
    private ConnectTask owner = null;
    
    // CONSTRUCTOR: TimeoutWatchdog
    TimeoutWatchdog(ConnectTask owner) {
        this.owner = owner;
    }
    
    // PUBLIC METHOD: run
    public final void run() {
        
        // An interrupt ends the wait early, and the check below still runs.
        try { Thread.sleep(20000L); }
        catch (InterruptedException error) { }

        if (owner.connection.connecting) {
            
            // Any error while closing is ignored, so the state changes below always happen.
            try { ((Connection)ServerConnection.getConnection(
                owner.connection)).close(); }
            catch (Exception error) { }

            System.out.println("TIMEOUT");
            ServerConnection.timedOut = true;
            owner.connection.connecting = false;
            owner.connection.running = false;
            owner.connection.handler.reset();
        }
    }
    
}
