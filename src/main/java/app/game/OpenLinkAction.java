/*
 * Closes the current dialog, then asks the MIDlet to open the stored link through platformRequest.
 * If no handler is found, the ConnectionNotFoundException is printed and the game carries on.
 */
package app.game;

import app.game.coreLG.TerrainMidlet;

import javax.microedition.io.ConnectionNotFoundException;

public final class OpenLinkAction implements Action {
    private final String link;

    OpenLinkAction(ServerLoader loader, String text, String link) {
        this.link = link;
    }

    public final void run() {
        app.game.coreLG.GameCanvas.closeDialog();
        try {
            TerrainMidlet.instance.platformRequest(link);
        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();
        }
    }
}
