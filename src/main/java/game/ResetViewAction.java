/*
 * Closes the canvas's open dialog; the shop display passed in is not kept.
 */
package game;

public final class ResetViewAction implements Action
{

    ResetViewAction(ShopDisplay shopdisplay)
    {
    }

    public final void run()
    {
        coreLG.canvas.closeDialog();
    }
}
