/*
 * Builds a popup with one entry per quest on the screen, opened at the current selection. Picking
 * an entry runs SetIndexAction with that entry's index.
 */
package app.game;

import java.util.Vector;

public final class ListMenuAction implements Action {
    private ScrollableListScreen screen;

    ListMenuAction(ScrollableListScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        IndexMenu indexMenu = new IndexMenu(screen);
        Vector items = new Vector();
        for (int i = 0; i < screen.items.size(); i++) {
            QuestInfo quest = screen.getItem(i);
            // Labels are 1-based: the third quest reads "3. " plus its giver's name, or the
            // missions title when there is no giver.
            items.addElement(new MenuItem((i + 1) + ". " + (quest.giver != null ? quest.giver.name : Strings.missionsTitle()), new SetIndexAction(indexMenu, i)));
        }
        app.game.coreLG.GameCanvas.popupMenu.open(items, screen.selectedIndex);
    }
}
