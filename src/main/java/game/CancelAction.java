/*
 * Closes the current canvas dialog; the constructor argument is not kept.
 */
package game;

import game.coreLG.GameCanvas;

public final class CancelAction implements Action
{
    CancelAction(GiftcodeConfirmAction confirmAction)
    {
    }

	@Override
	public final void run()
    {
        GameCanvas.closeDialog();
    }
}
