/*
 * Shows an empty-list message when EditScreen's shared entries are empty, otherwise asks the
 * menu's screen to show them.
 */
package app.game;

public final class ListCheckAction implements Action {

    ListCheckAction(ItemMenu itemMenu) {
        owner = itemMenu;
    }

    public final void run() {
        if (EditScreen.entries.size() == 0)
            coreLG.canvas.showMessage(Strings.listEmpty());
        else
            owner.screen.showEntries();
    }

    private ItemMenu owner;
}
