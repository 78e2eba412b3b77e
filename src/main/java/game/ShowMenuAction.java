package game;

public final class ShowMenuAction implements Action
{
	private ItemShopScreen screen;
	private final MenuEntry primaryMenu;
	private final MenuEntry secondaryMenu;
	private final MenuEntry fallbackMenu;

    ShowMenuAction(ItemShopScreen screen,
			MenuEntry primaryMenu, MenuEntry secondaryMenu,
			MenuEntry fallbackMenu)
    {
        this.screen = screen;
        this.primaryMenu = primaryMenu;
        this.secondaryMenu = secondaryMenu;
        this.fallbackMenu = fallbackMenu;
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

		if (screen.current.altPrice != -1
				&& screen.current.price != -1)
		{
			screen.centerCommand = primaryMenu;
		}
		else if(screen.current.price == -1
				&& screen.current.altPrice != -1)
		{
			screen.centerCommand = secondaryMenu;
		}
		else
		{
			screen.centerCommand = fallbackMenu;
		}
		screen.rightCommand = null;
	}
}
