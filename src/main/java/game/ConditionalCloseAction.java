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
            GameCore.close(game, true);
        }
    }

    private GameCore game;
}
