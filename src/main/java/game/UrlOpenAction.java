/*
 * Asks the platform to handle the stored URL and then ends the MIDlet. On
 * ConnectionNotFoundException the stack trace is printed and the application keeps running.
 */
package game;

import game.coreLG.TerrainMidlet;

import javax.microedition.io.ConnectionNotFoundException;

public final class UrlOpenAction implements Action {
	private final String url;

	UrlOpenAction(LinkScreen callback, String url) {
		this.url = url;
	}

	@Override
	public final void run() {
		try {
			TerrainMidlet.instance.platformRequest(url);
			TerrainMidlet.instance.notifyDestroyed();
		} catch (ConnectionNotFoundException e) {
			e.printStackTrace();
		}
	}
}
