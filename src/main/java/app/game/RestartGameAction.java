/*
 * When run from the pause screen, re-enters the shared start screen held by GameCanvas.
 */
package app.game;

import app.game.coreLG.GameCanvas;

public final class RestartGameAction implements Action
{
    RestartGameAction(PauseScreen screen)
    {
    }

    public final void run()
    {
        GameCanvas.startScreen.onEnter();
    }
}
