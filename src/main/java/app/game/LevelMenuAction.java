/*
 * Opens the same two-item popup as ItemMenuAction by delegating to one built without a screen.
 */
package app.game;

public final class LevelMenuAction implements Action {
    private final MenuItem first;
    private final MenuItem second;

    LevelMenuAction(LevelSelectScreen screen, MenuItem first, MenuItem second) {
        this.first = first;
        this.second = second;
    }

    public final void run() {
        new ItemMenuAction(null, first, second).run();
    }
}
