package game;

import game.coreLG.TerrainMidlet;

import javax.microedition.io.ConnectionNotFoundException;

import lib.MIDlet;

public final class DownloadAction implements Action {
    
    // DATA members (private)
    private final String url;
    
    // CONSTRUCTOR: DownloadAction
    DownloadAction(NetworkController owner, String url) {
        this.url = url;
    }
    
    // ACTION: execute
    public final void run() {
        try {
            ((MIDlet)TerrainMidlet.midlet).platformRequest(url);
            ((MIDlet)TerrainMidlet.midlet).notifyDestroyed();
        }
        catch (ConnectionNotFoundException ex) {   }
    }
    
}
