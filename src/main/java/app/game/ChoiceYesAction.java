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
        callback.shop.purchase((byte)1, ShopScreen.getSelectedItem().typeId, (byte)ShopScreen.quantity);
    }
}
