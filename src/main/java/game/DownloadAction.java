/*
 * Asks the platform to open the stored URL and then ends the MIDlet. If the platform cannot handle
 * the URL, the exception is swallowed, the MIDlet is not ended and the app keeps running.
 */
package game;

import game.coreLG.TerrainMidlet;

import javax.microedition.io.ConnectionNotFoundException;

public final class DownloadAction implements Action {
    
    // DATA members (private)
    private final String url;
    
    // CONSTRUCTOR: DownloadAction
    DownloadAction(NetworkController owner, String url) {
        this.url = url;
    }
    
    // ACTION: run
    public final void run() {
        try {
            TerrainMidlet.instance.platformRequest(url);
            TerrainMidlet.instance.notifyDestroyed();
        }
        catch (ConnectionNotFoundException ex) {   }
    }
    
}
