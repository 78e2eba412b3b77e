/*
 * When run, closes the ExtrasMenu whose reference was stored at construction.
 */
package app.game;

public final class CloseHandlerAction implements Action
{
    private ExtrasMenu panel;

    CloseHandlerAction(ExtrasMenu panel)
    {
        this.panel = panel;
    }

    public final void run()
    {
        panel.close();
    }
}
