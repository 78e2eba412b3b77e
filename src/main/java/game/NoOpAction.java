/*
 * Action whose run does nothing; both constructors ignore their argument.
 */
package game;

public final class NoOpAction implements Action
{

    NoOpAction(GameCore game)
    {
    }

    NoOpAction(ShopScreen screen)
    {
    }

    public final void run()
    {
    }
}
