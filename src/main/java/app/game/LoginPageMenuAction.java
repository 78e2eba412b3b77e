/*
 * Builds the login page's popup and opens it with the first entry highlighted. Each entry's action
 * receives this object, whose owner field gives it the page.
 */
package app.game;

import app.game.coreLG.GameCore;
import java.util.Vector;

// Displays the login page's menu
public final class LoginPageMenuAction implements Action {
	final Page owner;

	public LoginPageMenuAction(Page owner) {
		this.owner = owner;
	}

	public final void run() {
		Vector items = new Vector();
		// The five entries appear in this order: reset, sign up, call, clear cache, play; a new
		// list is built on every run.
		items.addElement(new MenuItem(Strings.resetText(), new ResetAction(this)));
		items.addElement(new MenuItem(Strings.signUpText(), new LoginAction(this)));
		items.addElement(new MenuItem(Strings.callText(), new CallOrDialCommand(this)));
		items.addElement(new MenuItem(Strings.clearCacheText(), new ClearCacheAction(this)));
		items.addElement(new MenuItem(Strings.playText(), new PlayAction(this)));
		GameCore.popupMenu.open(items, 0);
	}
}
