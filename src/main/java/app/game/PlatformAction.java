/*
 * Handles a link by mode: 0 asks whether to open url, 1 opens it and ends the application, 2 opens
 * it and closes the dialog; any other mode does nothing.
 */
package app.game;

import app.game.coreLG.TerrainMidlet;

import javax.microedition.io.ConnectionNotFoundException;

public final class PlatformAction implements Action {
    private final byte mode;
    private final String url;

    PlatformAction(ServerLoader loader, byte mode, String url) {
        this.mode = mode;
        this.url = url;
    }

    public final void run() {
        AcceptLinkAction acceptAction = new AcceptLinkAction(this, url);

        if (mode == 0) {
            // In single-key mode the first slot is empty and no runs DeclineLinkAction; otherwise
            // yes fills the first two slots and no runs CancelLinkAction.
            if (app.game.coreLG.GameCanvas.singleKeyMode) {
                app.game.coreLG.GameCanvas.dialog.setContent(Strings.openLinkQuestion(), null, new MenuItem(Strings.yesLabel(), acceptAction), new MenuItem(Strings.noLabel(), new DeclineLinkAction(this, url)));
            } else {
                app.game.coreLG.GameCanvas.dialog.setContent(Strings.openLinkQuestion(), new MenuItem(Strings.yesLabel(), acceptAction), new MenuItem("", acceptAction), new MenuItem(Strings.noLabel(), new CancelLinkAction(this, url)));
            }
        } else if (mode == 1) {
            try {
                TerrainMidlet.instance.platformRequest(url);
                // If the platform request throws, notifyDestroyed is skipped and the application
                // keeps running.
                TerrainMidlet.instance.notifyDestroyed();
            } catch (ConnectionNotFoundException _ex) {
                _ex.printStackTrace();
            }
        } else if (mode == 2) {
            try {
                TerrainMidlet.instance.platformRequest(url);
            } catch (ConnectionNotFoundException _ex) {
                _ex.printStackTrace();
            }
            // The dialog closes whether or not the request succeeded.
            app.game.coreLG.GameCanvas.closeDialog();
        }
    }
}
