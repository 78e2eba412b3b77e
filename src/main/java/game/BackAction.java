package game;

import game.coreLG.GameCanvas;

public final class BackAction implements Action
{
	private Screen screen;

    BackAction(Screen screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        if(screen.localMode)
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
            Network.getInstance().sendAction((byte)-2);
        }
    }
}
