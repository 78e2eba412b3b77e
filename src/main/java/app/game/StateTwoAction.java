/*
 * Sets the shared Res state to 2; the constructor argument is ignored.
 */
package app.game;

public final class StateTwoAction implements Action
{
    StateTwoAction(final ShopOpenAction shopOpenAction) {
    }

    @Override
    public final void run() {
        Res.mode = 2;
    }
}
