package game;

import game.coreLG.GameCanvas;

public final class UseItemAction implements Action {
	final ListScreen2 owner;

	UseItemAction(ListScreen2 owner) {
		this.owner = owner;
	}

	public final void run() {
		GameCanvas.showConfirm(Strings.useItemPrompt() + this.owner.getCurrent().name, new ConfirmSendAction(this));
	}
}
