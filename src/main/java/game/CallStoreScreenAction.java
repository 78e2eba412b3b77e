/*
 * Forwards a command to the stored store screen's confirm method when run.
 */
package game;

public final class CallStoreScreenAction
    implements Action
{
    private StoreScreen storeScreen;

    CallStoreScreenAction(StoreScreen storeScreen)
    {
        this.storeScreen = storeScreen;
    }

    @Override
	public final void run()
    {
        storeScreen.confirm();
    }
}
