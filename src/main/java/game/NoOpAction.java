package game;

public final class NoOpAction implements Action
{

    NoOpAction(GameCore game)
    {
    }

    public final void run()
    {
    }
}
