/*
 * Closes the dialog, then asks the MIDlet platform to open the stored link.
 */
package game;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

import javax.microedition.io.ConnectionNotFoundException;

public final class LinkConfirmAction implements Action {
	private final String link;

	LinkConfirmAction(NetworkController owner, String text, String link) {
		this.link = link;
	}

	public final void run() {
		GameCanvas.closeDialog();
		try {
			// If the device cannot handle the request, the stack trace is printed and nothing else
			// happens.
			TerrainMidlet.instance.platformRequest(this.link);
		} catch (ConnectionNotFoundException e) {
			e.printStackTrace();
		}
	}
}
