package app.game;

import javax.microedition.lcdui.Graphics;

/** A battle item of the shop catalogue; prices are -1 where the item is not sold for that currency. */
public final class ShopItem
{
    public static String[] names = new String[0];

    public int id;
    public byte type;
    public String name;
    public int price;
    public int goldPrice;
    public int step;
    public int count;
    public int maxQuantity;
    public byte owned;
    public int ordered;
    public int equipped;
    public int equipSlot;
    public int altSlot;
    public boolean locked;

    public final void paint(Graphics g, int x, int y)
    {
        game.ShopDisplay.drawIcon(g, this.id, x + 8, y + 8);
    }
}
