/*
 * Switches an item shop screen into quantity choice. It sets the quantity to 1, resets every
 * tile's state and highlight, picks the centre command from the current item's prices, and clears
 * the right command.
 */
package game;

public final class ShowMenuAction implements Action
{
	private ItemShopScreen screen;
	private final MenuEntry currencyChoice;
	private final MenuEntry buyWithGems;
	private final MenuEntry buyWithGold;

    ShowMenuAction(ItemShopScreen screen,
			MenuEntry currencyChoice, MenuEntry buyWithGems,
			MenuEntry buyWithGold)
    {
        this.screen = screen;
        this.currencyChoice = currencyChoice;
        this.buyWithGems = buyWithGems;
        this.buyWithGold = buyWithGold;
    }

	@Override
	public final void run() {
		screen.choosingQuantity = true;
		screen.quantity = 1;
		Tile tile;

		for (int index = 0; index < screen.entries.size(); index++) {
			tile = (Tile) screen.entries.elementAt(index);
			tile.state = 0;
			tile.highlighted = false;
		}

		// -1 marks a missing price. Both prices give the currency choice, only altPrice gives the
		// gems entry, and every other case gives the gold entry.
		if (screen.current.altPrice != -1
				&& screen.current.price != -1)
		{
			screen.centerCommand = currencyChoice;
		}
		else if(screen.current.price == -1
				&& screen.current.altPrice != -1)
		{
			screen.centerCommand = buyWithGems;
		}
		else
		{
			screen.centerCommand = buyWithGold;
		}
		screen.rightCommand = null;
	}
}
