/*
 * When run, closes the ExchangeScreen whose reference was stored at construction.
 */
package app.game;

public final class CloseExchangeAction implements Action
{
    private ExchangeScreen screen;

    CloseExchangeAction(ExchangeScreen screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        screen.close();
    }
}
