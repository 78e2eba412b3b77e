/*
 * Closes the canvas's open dialog; the shop display passed in is not kept.
 */
package game;

public final class ResetViewAltAction implements Action
{

    ResetViewAltAction(ShopDisplay shopdisplay)
    {
    }

    public final void run()
    {
        coreLG.canvas.closeDialog();
    }
}
