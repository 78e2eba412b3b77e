package game;

public final class OpenScreen2Action implements Action
{

    OpenScreen2Action(ShopDisplay shopdisplay)
    {
    }

    public final void run()
    {
        Network.getInstance().requestPage(2);
    }
}
