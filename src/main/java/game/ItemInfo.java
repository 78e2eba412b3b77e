/*
 * Holds one reward (kind, item index, amount) and builds its display text once, in the
 * constructor.
 */
package game;

public final class ItemInfo
{
	byte kind;
	byte itemIndex;
	int count;
	public String description;

	public ItemInfo(byte rewardKind, byte item, int amount)
	{
		kind = rewardKind;
		itemIndex = item;
		count = amount;
		// Kind 0 names the item from ShopItem.names, 1 uses the currency unit, 2 XP, 3 a fixed
		// text; other kinds leave description null.
		if (rewardKind == 0)
			description = (new StringBuffer(String.valueOf(Strings.rewardPrefix()))).append(amount).append(" item ").append(ShopItem.names[item]).append(".").toString();
		if (rewardKind == 1)
			description = (new StringBuffer(String.valueOf(Strings.rewardPrefix()))).append(amount).append(Strings.currencyUnit()).append(".").toString();
		if (rewardKind == 2)
			description = (new StringBuffer(String.valueOf(Strings.rewardPrefix()))).append(amount).append("XP.").toString();
		if (rewardKind == 3)
			description = Strings.rewardOther();
	}
}
