package app.game;

import javax.microedition.lcdui.Image;

/** The app copy's name for the shared shop/room image store, with the room's item bar and mode. */
public final class ShopDisplay extends game.ShopDisplay
{
    public static Image footerTile;
    public static ItemMenu itemMenu;
    public static int mode;

    static
    {
        footerTile = groundTile;
    }

    public static void init()
    {
        game.ShopDisplay.cinitclone();
        footerTile = groundTile;
    }

    public final void exit()
    {
        game.Network.getInstance().leaveRoom();
    }

    public final void restart()
    {
        game.Network.getInstance().sendReady(true);
    }
}
