/*
 * Opens a popup menu of six entries for a connecting screen, pairing each label from Strings with
 * an action bound to this menu, the owner, or the owner's login form.
 */
package game;

import game.coreLG.GameCanvas;

import java.util.Vector;

public final class PauseMenu implements Action {
	final ConnectingScreen owner;

	PauseMenu(ConnectingScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		Vector v = new Vector();
		v.addElement(new MenuEntry(Strings.signUpText(), new ContinueCommand(this.owner)));
		v.addElement(new MenuEntry(Strings.clearCacheText(), new CloseAction(this)));
		v.addElement(new MenuEntry(Strings.topUpLabel(), new PauseAction(this)));
		// Both app.game entries share this one row object built on the owner, which must be an
		// app.game.Page or the cast throws ClassCastException.
		app.game.LoginPageMenuAction rows = new app.game.LoginPageMenuAction((app.game.Page) this.owner);
		v.addElement(new MenuEntry(Strings.nameCheckLabel(), new app.game.LoginAction(rows)));
		v.addElement(new MenuEntry(Strings.callText(), new app.game.CallOrDialCommand(rows)));
		v.addElement(new MenuEntry(Strings.backLabel(), new RefreshStartScreenAction(this.owner.loginForm)));
		GameCanvas.popupMenu.open(v, 0);
	}
}
