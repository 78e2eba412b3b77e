/*
 * Sends the text typed in the input dialog as a message to the selected inbox entry, then closes
 * the dialog and reports the request as sent.
 */
package game;

import game.coreLG.GameCanvas;

public final class ConfirmAcceptAction implements Action {
	private InboxScreen owner;

	ConfirmAcceptAction(InboxScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		String text = GameCanvas.inputDialog.textField.getText();
		// Empty text or an out-of-range selection does nothing and leaves the dialog open.
		if (text == null || text.equals("") || this.owner.selected < 0 || this.owner.selected >= this.owner.items.size()) {
			return;
		}
		ListEntry entry = (ListEntry) this.owner.items.elementAt(this.owner.selected);
		Network.getInstance().sendMessage(entry.id, text);
		GameCanvas.closeDialog();
		GameCanvas.showMessage(Strings.requestSentMessage());
	}
}
