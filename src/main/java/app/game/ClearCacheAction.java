/*
 * When run, clears the data that ByteUtil stores.
 */
package app.game;

public final class ClearCacheAction implements Action
{
    ClearCacheAction(LoginPageMenuAction screen)
    {
    }

    public final void run()
    {
        ByteUtil.clearData();
    }
}
