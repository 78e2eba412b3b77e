package app.game;

import app.game.coreLG.TerrainMidlet;

import javax.microedition.io.ConnectionNotFoundException;

import lib.MIDlet;

public final class OpenUrlAction2 implements Action {
    private final String url;

    OpenUrlAction2(ServerLoader loader, String s) {
        this.url = s;
    }

    public final void run() {
        try {
            ((MIDlet) TerrainMidlet.instance).platformRequest(url);
            ((MIDlet) TerrainMidlet.instance).notifyDestroyed();
        } catch (ConnectionNotFoundException ex) {
        }
    }
}
