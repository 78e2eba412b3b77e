package app.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** A cell of the gift grid: the gift's id and picture, or an opened box still waiting for its content. */
public class ItemSlot
{
    public int itemId;
    public Image image;
    public boolean empty;
    public int ticks;

    public final void update()
    {
        this.ticks++;
    }

    // Draws the cell centred on (x, y); an empty (opened, not yet known) cell blinks.
    public final void draw(Graphics g, int x, int y)
    {
        if (Images.cellImage != null && !(this.empty && this.ticks % 10 < 5)) {
            g.drawImage(Images.cellImage, x, y, Graphics.HCENTER | Graphics.VCENTER);
        }
        if (!this.empty && this.image != null) {
            g.drawImage(this.image, x, y, Graphics.HCENTER | Graphics.VCENTER);
        }
    }
}
