package game;

public final class OpenScreen6Action implements Action
{

    OpenScreen6Action(ShopDisplay shopdisplay)
    {
    }

    public final void run()
    {
        Network.getInstance().requestPage(6);
    }
}
