package game;

public final class OpenScreen8Action implements Action
{

    OpenScreen8Action(ShopDisplay shopdisplay)
    {
    }

    public final void run()
    {
        Network.getInstance().requestPage(8);
    }
}
