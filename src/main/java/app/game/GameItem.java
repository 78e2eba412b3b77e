package app.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** An item of the equipment shop and of the item list; prices are -1 where not sold for that currency. */
public final class GameItem
{
    public short itemId;
    public int pictureId;
    public String name;
    public String description;
    public int price;
    public int gemPrice;
    public int firstPrice;
    public int secondPrice;
    public int days;
    public int level;
    public int stock;
    public int category;
    public byte ownerSlot;
    public int amount;
    public int selectedCount;
    public int state;
    public boolean selected;
    public boolean marked;
    public boolean highlighted;
    public boolean hasDetails;
    public Image image;

    public final String getTitle()
    {
        return this.description != null ? this.description : this.name;
    }

    // Draws the 16x16 picture with its top-left corner at (x, y).
    public final void draw(Graphics g, int x, int y)
    {
        if (this.image != null) {
            g.drawImage(this.image, x, y, Graphics.LEFT | Graphics.TOP);
        } else {
            game.ShopDisplay.drawIcon(g, this.pictureId, x + 8, y + 8);
        }
    }

    public final void paint(Graphics g, int x, int y)
    {
        draw(g, x, y);
    }
}
