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
        callback.shop.purchase((byte)0, ShopScreen.getSelectedItem().typeId, (byte)ShopScreen.quantity);
    }
}
