/*
 * Plain data record for one item: identity, text, level and price, size, kind and rarity, icon,
 * sound, parallel label and value arrays, and three numbers.
 */
package game;

import javax.microedition.lcdui.Image;

public final class ItemDefinition {
	public short id;
	public String name;
	public String description;
	public int minLevel;
	public int price;
	public int width;
	public int height;
	public byte kindCode;
	public byte rarity;
	public String iconName;
	public Image icon;
	public String sound;
	public String[] labels;
	public int[] values;
	public int power;
	public int range;
	public int slots;

}
