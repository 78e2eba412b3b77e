/*
 * Asks the network for page 4; the shop display passed in is not kept.
 */
package game;

public final class NavigateAction implements Action
{

    NavigateAction(ShopDisplay shopdisplay)
    {
    }

    public final void run()
    {
        Network.getInstance().requestPage(4);
    }
}
