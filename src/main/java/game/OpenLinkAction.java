package game;

import game.coreLG.TerrainMidlet;

import javax.microedition.io.ConnectionNotFoundException;

import lib.MIDlet;

public final class OpenLinkAction implements Action {
	private final String url;

	OpenLinkAction(PurchaseConfirmAction owner, String url) {
		this.url = url;
	}

	public final void run() {
		try {
			((MIDlet) TerrainMidlet.midlet).platformRequest(this.url);
			((MIDlet) TerrainMidlet.midlet).notifyDestroyed();
		} catch (ConnectionNotFoundException e) {
			e.printStackTrace();
		}
	}
}
