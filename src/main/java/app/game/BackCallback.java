/*
 * Back on the shop screen: if a confirmation is showing, the first press only clears it; otherwise
 * the screen is marked finished.
 */
package app.game;

public final class BackCallback implements Action
{
    private ShopScreen screen;

    BackCallback(ShopScreen screen)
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
