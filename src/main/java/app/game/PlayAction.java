package app.game;

import app.game.coreLG.GameCanvas;

public final class PlayAction implements Action
{
    PlayAction(MainMenuAction2 screen)
    {
    }

    public final void run()
    {
        GameCanvas.gameScreen.onEnter();
    }
}
