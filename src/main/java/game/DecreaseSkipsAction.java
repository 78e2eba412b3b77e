/*
 * Ends the turn through the shared turn timer, then takes one from the game's remaining skips. The
 * skip count drops even when finish does nothing because it is not the local turn.
 */
package game;

public final class DecreaseSkipsAction implements Action
{

    DecreaseSkipsAction(GameCore game)
    {
        this.game = game;
    }

    public final void run()
    {
        GameCore.turnTimer.finish();
        game.skipsLeft--;
    }

    private GameCore game;
}
