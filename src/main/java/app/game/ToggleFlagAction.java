package app.game;

public final class ToggleFlagAction implements Action
{
    private ShopScreen screen;

    ToggleFlagAction(ShopScreen screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        if (screen.confirming)
        {
            screen.confirming = false;
            return;
        }
        else
        {
            screen.finished = true;
            return;
        }
    }
}
