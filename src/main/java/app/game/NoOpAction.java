/*
 * Action whose run does nothing, for a command that should have no effect.
 */
package app.game;

public final class NoOpAction implements Action
{
    NoOpAction(ShopScreen shop)
    {
    }

    public final void run()
    {
    }
}
