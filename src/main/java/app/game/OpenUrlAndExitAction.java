/*
 * Asks the MIDlet to open the stored URL, then ends the MIDlet with notifyDestroyed. If
 * platformRequest throws, the exception is dropped, notifyDestroyed is skipped and the MIDlet
 * keeps running.
 */
package app.game;

import app.game.coreLG.TerrainMidlet;

import javax.microedition.io.ConnectionNotFoundException;

public final class OpenUrlAndExitAction implements Action {
    private final String url;

    OpenUrlAndExitAction(ServerLoader loader, String url) {
        this.url = url;
    }

    public final void run() {
        try {
            TerrainMidlet.instance.platformRequest(url);
            TerrainMidlet.instance.notifyDestroyed();
        } catch (ConnectionNotFoundException ex) {
        }
    }
}
