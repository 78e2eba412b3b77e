/*
 * When run, enters the shared game screen held by GameCanvas.
 */
package app.game;

import app.game.coreLG.GameCanvas;

public final class PlayAction implements Action
{
    PlayAction(LoginPageMenuAction screen)
    {
    }

    public final void run()
    {
        GameCanvas.gameScreen.onEnter();
    }
}
