/*
 * Shows the shop prompt, whose action sets the Res state to 2.
 */
package app.game;

import app.game.coreLG.GameCore;

public final class ShopOpenAction implements Action
{
    ShopOpenAction(final ShopScreen shopScreen) {
    }

    @Override
    public final void run() {
        GameCore.showMessage(Strings.shopPrompt(), new StateTwoAction(this));
    }
}
