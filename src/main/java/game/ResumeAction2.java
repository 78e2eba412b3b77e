package game;

import game.coreLG.GameCanvas;

public final class ResumeAction2 implements Action {
	private ShowListCallback owner;

	ResumeAction2(ShowListCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.screen.buying = false;
		GameCanvas.closePopup();
	}
}
