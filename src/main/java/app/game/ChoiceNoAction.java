/*
 * Buys the shop's selected item at the current quantity, passing 0 as the first argument to
 * buyItem.
 */
package app.game;

public final class ChoiceNoAction implements Action
{
    private ShowListCallback callback;

    ChoiceNoAction(ShowListCallback callback)
    {
        this.callback = callback;
    }

    public final void run()
    {
        callback.shop.buyItem((byte)0, ShopScreen.getSelectedItem().type, (byte)ShopScreen.quantity);
    }
}
