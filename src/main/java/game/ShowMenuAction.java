package game;

public final class ShowMenuAction implements Action
{
	private TileScreen screen;
	private final MenuEntry primaryMenu;
	private final MenuEntry secondaryMenu;
	private final MenuEntry fallbackMenu;

    ShowMenuAction(TileScreen screen,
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
		screen.selecting = true;
		screen.selectMode = 1;
		Tile tmpTile;

		for (int index = 0; index < screen.tiles.size(); index++) {
			tmpTile = (Tile) screen.tiles.elementAt(index);
			tmpTile.state = 0;
			tmpTile.highlighted = false;
		}

		if (screen.target.y != -1
				&& screen.target.x != -1)
		{
			screen.leftCommand = primaryMenu;
		}
		else if(screen.target.x == -1
				&& screen.target.y != -1)
		{
			screen.leftCommand = secondaryMenu;
		}
		else
		{
			screen.leftCommand = fallbackMenu;
		}
		screen.centerCommand = null;
	}
}
