/*
 * Re-shows the canvas start screen; the card screen argument is not kept.
 */
package game;

import game.coreLG.GameCanvas;

public final class ReloadAction implements Action
{
    ReloadAction(CardScreen cardScreen)
    {
    }

	@Override
	public final void run()
    {
        GameCanvas.startScreen.onShow();
    }
}
