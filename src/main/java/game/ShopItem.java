package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** A battle item of the shop catalogue; prices are -1 where the item is not sold for that currency. */
public final class ShopItem
{
    public static String[] names;
    public static int[] prices;
    public static Image[] icons;
    public static int selected, count;

    public int id;
    public String name;
    public int unitPrice;
    public int altPrice;
    public int step;
    public byte owned;
    public int pending;
    public int selectedCount;
    public boolean cashOnly;

    static
    {
        Static.regClass(40);
        cinitclone();
    }

    public static void cinitclone()
    {
        names = new String[0];
        selected = count = 0;
    }

    public final void paint(Graphics g, int x, int y)
    {
        ShopDisplay.drawIcon(g, this.id, x + 8, y + 8);
    }
}
