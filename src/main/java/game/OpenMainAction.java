/*
 * Makes the shared input dialog the active dialog again, so an empty serial can be re-entered.
 */
package game;

import game.coreLG.GameCanvas;

public final class OpenMainAction implements Action
{
    OpenMainAction(GiftcodeConfirmAction giftcodeconfirmaction)
    {
    }

    @Override
	public final void run()
    {
        GameCanvas.activeDialog = GameCanvas.inputDialog;
    }
}
