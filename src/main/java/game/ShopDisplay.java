package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** Images and item-bar state shared by the shop, room and menu screens. */
public class ShopDisplay
{
    // icons: 0 item icons (16x16, stacked), 1 badges (square, stacked), 2 spare cell frame, 3 arrow (13x11)
    public static Image[] icons;
    public static Image groundTile;
    public static ItemMenu selector;
    public static int currentArea;

    public static int selectedTab, selectedItem, scrollOffset, itemCount, pageCount;
    public static String[] tabNames, itemNames, itemDescriptions, statNames;
    public static Image[] tabIcons, itemIcons, statIcons;
    public static int[] itemPrices, itemStats;
    public static boolean[] ownedFlags;
    public static Image frameImage, coinImage, arrowImage, buttonImage, previewImage, background;
    public static String priceText, balanceText;

    static
    {
        Static.regClass(41);
        cinitclone();
    }

    public static void cinitclone()
    {
        icons = new Image[] { load("/shopitems.png"), load("/badges.png"), load("/cell.png"), load("/arrow.png") };
        groundTile = load("/ground.png");
        currentArea = 0;
    }

    public static Image load(String path)
    {
        try {
            return Image.createImage(path);
        } catch (Exception e) {
            return null;
        }
    }

    // Draws the 16x16 icon of shop item `id`, centred on (x, y).
    public static void drawIcon(Graphics g, int id, int x, int y)
    {
        Image strip = icons[0];
        if (strip != null && id >= 0 && (id + 1) * 16 <= strip.getHeight()) {
            g.drawRegion(strip, 0, id * 16, 16, 16, 0, x, y, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    // Draws badge `badge` from the badge strip (square frames stacked downwards).
    public static void drawBadge(int badge, int x, int y, int anchor, Graphics g)
    {
        Image strip = icons[1];
        if (strip == null) {
            return;
        }
        int size = strip.getWidth();
        if (badge >= 0 && (badge + 1) * size <= strip.getHeight()) {
            g.drawRegion(strip, 0, badge * size, size, size, 0, x, y, anchor);
        }
    }

    // Id of the first item on the battle item bar, -1 when the bar is empty.
    public static int firstItem()
    {
        return selector != null && selector.ids.length > 0 ? selector.ids[0] : -1;
    }
}
