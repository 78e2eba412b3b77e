/*
 * Plain holder for one item, with public fields and no behavior: id, level, name, label and
 * description texts, icon image and icon name, type, rarity and slot, arrays of option strings and
 * option values, x, y and z, price and count.
 */
package app.game;

import javax.microedition.lcdui.Image;

public final class ItemData
{
    public short id;
    public int level;
    public String name;
    public String label;
    public String description;
    public Image icon;
    public byte type;
    public int rarity;
    public byte slot;
    public String[] options;
    public int[] optionValues;
    public int x;
    public int y;
    public int z;
    public int price;
    public String iconName;
    public int count;
}
