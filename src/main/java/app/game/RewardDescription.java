/*
 * Builds the display text for one reward from its type: 0 is an item named from
 * ShopItem.names[index], 1 currency, 2 experience and 3 a fixed text. Any other type leaves
 * description null. Example: type 2 with amount 50 gives the reward prefix followed by "50XP.".
 */
package app.game;

public final class RewardDescription
{
    byte type;
    byte index;
    int amount;
    public String description;

    public RewardDescription(final byte type, final byte index, final int amount) {
        this.type = type;
        this.index = index;
        this.amount = amount;
        if (type == 0) {
            this.description = new StringBuffer(String.valueOf(Strings.rewardPrefix())).append(amount).append(" item ").append(ShopItem.names[index]).append(".").toString();
        }
        if (type == 1) {
            this.description = new StringBuffer(String.valueOf(Strings.rewardPrefix())).append(amount).append(Strings.currencyUnit()).append(".").toString();
        }
        if (type == 2) {
            this.description = new StringBuffer(String.valueOf(Strings.rewardPrefix())).append(amount).append("XP.").toString();
        }
        if (type == 3) {
            this.description = Strings.rewardOther();
        }
    }
}
