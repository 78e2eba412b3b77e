/*
 * Flips the screen's multiSelect flag; turning it on leaves existing marks alone.
 */
package app.game;

public final class ToggleAction implements Action {

    ToggleAction(ItemMenu itemMenu) {
        owner = itemMenu;
    }

    public final void run() {
        owner.screen.multiSelect = !owner.screen.multiSelect;
        // Leaving the mode clears every mark
        if (!owner.screen.multiSelect) {
            // Each element of items is cast to GameItem, so any other type in the list would throw
            // here.
            for (int i = 0; i < owner.screen.items.size(); i++)
                ((GameItem) owner.screen.items.elementAt(i)).marked = false;

            return;
        }
    }

    private ItemMenu owner;
}
