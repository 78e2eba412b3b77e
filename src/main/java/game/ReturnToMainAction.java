/*
 * Reactivates the shared input dialog after the empty second-value message, so the entry can be
 * retried.
 */
package game;

import game.coreLG.GameCanvas;

public final class ReturnToMainAction implements Action
{
    ReturnToMainAction(GiftcodeFinalAction giftcodefinalaction)
    {
    }

    @Override
	public final void run()
    {
        GameCanvas.activeDialog = GameCanvas.inputDialog;
    }
}
