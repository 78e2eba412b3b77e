package game;

import game.coreLG.GameCanvas;

public final class ReloadAction implements Action
{
    ReloadAction(CardScreen cardScreen)
    {
    }

	@Override
	public final void perform()
    {
        GameCanvas.startScreen.onShow();
    }
}
