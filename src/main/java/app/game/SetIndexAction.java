/*
 * Writes its fixed index into the menu target's selectedIndex before calling apply, so apply sees
 * the new value.
 */
package app.game;

public final class SetIndexAction implements Action {

    SetIndexAction(IndexMenu indexMenu, int i) {
        owner = indexMenu;
        index = i;
    }

    public final void run() {
        owner.target.selectedIndex = index;
        owner.target.apply();
    }

    private IndexMenu owner;
    private final int index;
}
