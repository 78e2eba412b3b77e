/*
 * Asks Network for page 8; the ShopDisplay argument is ignored.
 */
package game;

public final class RequestPage8Action implements Action
{

    RequestPage8Action(ShopDisplay shopdisplay)
    {
    }

    public final void run()
    {
        Network.getInstance().requestPage(8);
    }
}
