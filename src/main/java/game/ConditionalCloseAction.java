/*
 * Starts charging on the shared game core, but only when the player manager reports that it is the
 * local player's turn.
 */
package game;

public final class ConditionalCloseAction implements Action
{

    ConditionalCloseAction(GameCore game)
    {
        this.game = game;
    }

    public final void run()
    {
        if(PlayerManager.isLocalTurn())
        {
            GameCore.setCharging(game, true);
        }
    }

    private GameCore game;
}
