package app.game;

import app.game.coreLG.TerrainMidlet;

import javax.microedition.io.ConnectionNotFoundException;

import lib.MIDlet;

public final class AcceptLinkAction implements Action {
    private final String url;

    AcceptLinkAction(PlatformAction owner, String url) {
        this.url = url;
    }

    public final void run() {
        try {
            ((MIDlet) TerrainMidlet.instance).platformRequest(url);
            ((MIDlet) TerrainMidlet.instance).notifyDestroyed();
        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();
        }
    }
}
