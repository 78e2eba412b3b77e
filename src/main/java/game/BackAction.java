/*
 * Returns from a screen. Offline, it re-shows the remembered previous screen, or the main menu
 * when none is stored. Online, it sends a gift selection of -2 over the network instead.
 */
package game;

import game.coreLG.GameCanvas;

public final class BackAction implements Action
{
	private GameCore screen;

    BackAction(GameCore screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        if(GameCore.offline)
        {
            if(BaseMenu.previousScreen != null)
            {
                BaseMenu.previousScreen.onShow();
            } else
            {
                GameCanvas.menu.onShow();
            }
        } else
        {
            Network.getInstance().selectGift((byte)-2);
        }
    }
}
