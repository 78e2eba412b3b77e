package app.game;

/** An opened gift box whose content the server has not sent yet. */
public final class Item extends ItemSlot
{
    public Item()
    {
        this.itemId = -1;
    }
}
