/*
 * Prepares an ItemListScreen for its purchase dialog. It switches the dialog on, resets quantity
 * to 1, clears amount and marked on every visible item, chooses the center command from which
 * prices the current item has, and removes the right command.
 */
package app.game;

public final class ResetLevelAction implements Action
{
    private ItemListScreen screen;
    private final MenuItem bothCommand;
    private final MenuItem secondPriceOnlyCommand;
    private final MenuItem defaultCommand;

    ResetLevelAction(ItemListScreen screen, MenuItem bothCommand, MenuItem secondPriceOnlyCommand, MenuItem defaultCommand)
    {
        this.screen = screen;
        this.bothCommand = bothCommand;
        this.secondPriceOnlyCommand = secondPriceOnlyCommand;
        this.defaultCommand = defaultCommand;
    }

    public final void run()
    {
        screen.showDialog = true;
        screen.quantity = 1;

        for (int i = 0; i < screen.visibleItems.size(); ++i)
        {
            ((GameItem)screen.visibleItems.elementAt(i)).amount = 0;
            ((GameItem)screen.visibleItems.elementAt(i)).marked = false;
        }

        // -1 marks a missing price. With both prices set, bothCommand is used; with only the
        // second set, secondPriceOnlyCommand is used. Every other case, both missing included,
        // falls back to defaultCommand.
        if (screen.currentItem.secondPrice != -1 && screen.currentItem.firstPrice != -1)
        {
            screen.centerCommand = bothCommand;
        }
        else if (screen.currentItem.firstPrice == -1 && screen.currentItem.secondPrice != -1)
        {
            screen.centerCommand = secondPriceOnlyCommand;
        }
        else
        {
            screen.centerCommand = defaultCommand;
        }

        screen.rightCommand = null;
    }
}
