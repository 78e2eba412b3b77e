/*
 * Builds a popup of four entries and opens it through GameCanvas.popupMenu. Each entry pairs a
 * Strings label with a command object created on the owning inbox screen.
 */
package game;

import game.coreLG.GameCanvas;

import java.util.Vector;

public final class InboxMenuAction implements Action {
	private InboxScreen owner;

	InboxMenuAction(InboxScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		Vector v = new Vector();
		v.addElement(new MenuEntry(Strings.replyText(), new ConfirmSelectionCommand(this.owner)));
		v.addElement(new MenuEntry(Strings.removeFriendLabel(), new DownloadSelectedCommand(this.owner)));
		v.addElement(new MenuEntry(Strings.clearAllLabel(), new ClearListCommand(this.owner)));
		v.addElement(new MenuEntry(Strings.helpLabel(), new ShowMessageCommand(this.owner)));
		GameCanvas.popupMenu.open(v, 0);
	}
}
