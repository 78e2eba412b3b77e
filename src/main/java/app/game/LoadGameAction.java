package app.game;

import app.game.coreLG.TerrainMidlet;

import javax.microedition.io.ConnectionNotFoundException;

import lib.MIDlet;

public final class LoadGameAction implements Action {
    LoadGameAction(HelpScreen screen) {
    }

    public final void run() {
        try {
            ((MIDlet) TerrainMidlet.instance).platformRequest(HelpScreen.message);
            ((MIDlet) TerrainMidlet.instance).notifyDestroyed();
        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();
        }
    }
}
