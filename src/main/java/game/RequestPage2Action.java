/*
 * Asks Network for page 2; the ShopDisplay argument is ignored.
 */
package game;

public final class RequestPage2Action implements Action
{

    RequestPage2Action(ShopDisplay shopdisplay)
    {
    }

    public final void run()
    {
        Network.getInstance().requestPage(2);
    }
}
