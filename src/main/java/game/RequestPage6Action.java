/*
 * Asks Network for page 6; the ShopDisplay argument is ignored.
 */
package game;

public final class RequestPage6Action implements Action
{

    RequestPage6Action(ShopDisplay shopdisplay)
    {
    }

    public final void run()
    {
        Network.getInstance().requestPage(6);
    }
}
