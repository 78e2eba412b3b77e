package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** An equipment piece: shop/list entry and the sprite part drawn on a character. */
public final class Tile
{
    public int id;
    public String name;
    public String author;
    public String description;
    public int price;
    public int altPrice;
    public int goldPrice;
    public int gemPrice;
    public int level;
    public int duration;
    public int stock;
    public int quantity;
    public int state;
    public int characterId;
    public boolean selected;
    public boolean highlighted;
    public boolean hasPreview;
    public Image icon;

    public byte groupId;
    public byte kind;
    public byte layer;
    public Image image;
    public int x, y, width, height, offsetX, offsetY, anchorX, anchorY, frameWidth, frameHeight, frameCount;

    public final String getDetails()
    {
        return this.description != null ? this.description : this.name;
    }

    // Draws the 16x16 icon with its top-left corner at (px, py).
    public final void draw(Graphics g, int px, int py)
    {
        if (this.icon != null) {
            g.drawImage(this.icon, px, py, Graphics.LEFT | Graphics.TOP);
        } else if (this.image != null && this.frameWidth > 0 && this.frameHeight > 0) {
            g.drawRegion(this.image, this.x, this.y, Math.min(16, this.frameWidth), Math.min(16, this.frameHeight), 0, px, py, Graphics.LEFT | Graphics.TOP);
        }
    }

    public final void paint(Graphics g, int px, int py)
    {
        draw(g, px, py);
    }

    // Draws frame `frame` of this part at the character's foot point (px, py); the sheet holds
    // frameCount frames of frameWidth x frameHeight stacked downwards from (x, y).
    public final void paint(Graphics g, int transform, int frame, int px, int py)
    {
        if (this.image == null || this.frameWidth <= 0 || this.frameHeight <= 0) {
            return;
        }
        int f = this.frameCount > 0 ? frame % this.frameCount : 0;
        int dx = transform == 0 ? this.offsetX : -this.offsetX;
        g.drawRegion(this.image, this.x, this.y + f * this.frameHeight, this.frameWidth, this.frameHeight, transform,
                px + dx, py + this.offsetY, Graphics.BOTTOM | Graphics.HCENTER);
    }
}
