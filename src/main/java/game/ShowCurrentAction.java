/*
 * Closes the current canvas dialog; the card screen argument is not kept.
 */
package game;

import game.coreLG.GameCanvas;

public final class ShowCurrentAction implements Action
{
    ShowCurrentAction(CardScreen cardScreen)
    {
    }

	@Override
	public final void run()
    {
        GameCanvas.closeDialog();
    }
}
