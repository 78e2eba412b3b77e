/*
 * Buys the shop's selected item at the current quantity, passing 1 as the first argument to
 * buyItem.
 */
package app.game;

public final class ChoiceYesAction implements Action
{
    private ShowListCallback callback;

    ChoiceYesAction(ShowListCallback callback)
    {
        this.callback = callback;
    }

    public final void run()
    {
        callback.shop.buyItem((byte)1, ShopScreen.getSelectedItem().type, (byte)ShopScreen.quantity);
    }
}
