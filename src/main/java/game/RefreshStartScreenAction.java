/*
 * Re-shows the canvas start screen; the login form argument is not kept.
 */
package game;

import game.coreLG.GameCanvas;

public final class RefreshStartScreenAction
    implements Action
{

    RefreshStartScreenAction(LoginForm form)
    {
    }

    @Override
	public final void run()
    {
        GameCanvas.startScreen.onShow();
    }
}
