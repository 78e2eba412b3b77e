/*
 * Closes the current dialog; the screen passed in is not kept.
 */
package app.game;

import app.game.coreLG.GameCore;

public final class CoreCallAction implements Action
{
    CoreCallAction(final AmountScreen amountScreen) {
    }

    @Override
    public final void run() {
        GameCore.closeDialog();
    }
}
