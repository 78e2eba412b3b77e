/*
 * Opens the host's root web page through GameMenu.launchUrl, passing the menu that created this
 * action.
 */
package game;

import game.coreLG.TerrainMidlet;

public final class LaunchAction implements Action {
	private GameMenu owner;

	LaunchAction(GameMenu owner) {
		this.owner = owner;
	}

	public final void run() {
		GameMenu.launchUrl(this.owner, "http://" + TerrainMidlet.host + "/");
	}
}
