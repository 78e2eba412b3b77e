package game;

public final class ItemInfo
{
	byte kind;
	byte itemIndex;
	int count;
	public String description;

	public ItemInfo(byte k, byte item, int c)
	{
		kind = k;
		itemIndex = item;
		count = c;
		if (k == 0)
			description = (new StringBuffer(String.valueOf(Strings.rewardPrefix()))).append(c).append(" item ").append(ShopItem.names[item]).append(".").toString();
		if (k == 1)
			description = (new StringBuffer(String.valueOf(Strings.rewardPrefix()))).append(c).append(Strings.currencyUnit()).append(".").toString();
		if (k == 2)
			description = (new StringBuffer(String.valueOf(Strings.rewardPrefix()))).append(c).append("XP.").toString();
		if (k == 3)
			description = Strings.rewardOther();
	}
}
