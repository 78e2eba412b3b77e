/*
 * Opens the account page on TerrainMidlet.host over plain HTTP through the owning menu's
 * launchUrlAlt.
 */
package game;

import game.coreLG.TerrainMidlet;

public final class AccountAction implements Action {
	private GameMenu owner;

	AccountAction(GameMenu owner) {
		this.owner = owner;
	}

	public final void run() {
		GameMenu.launchUrlAlt(this.owner, "http://" + TerrainMidlet.host + "/account");
	}
}
