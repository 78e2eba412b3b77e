package app.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** Images of the app copy's screens, taken from the shared store. */
public final class Images
{
    public static Image cellImage;
    public static Image groundTile;

    static
    {
        cellImage = game.ShopDisplay.icons[2];
        groundTile = game.ShopDisplay.groundTile;
    }

    // Id of the first item on the room's item bar, -1 when it is empty.
    public static int firstItem()
    {
        return ShopDisplay.itemMenu != null && ShopDisplay.itemMenu.ids.length > 0 ? ShopDisplay.itemMenu.ids[0] : -1;
    }

    public static void drawAvatar(int avatarId, int x, int y, int anchor, Graphics g)
    {
        game.ShopDisplay.drawBadge(avatarId, x, y, anchor, g);
    }
}
