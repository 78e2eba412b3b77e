/*
 * Shows the list screen's parent when it has one; without a parent, back does nothing.
 */
package app.game;

public final class ListBackAction implements Action {
    private ScrollableListScreen screen;

    ListBackAction(ScrollableListScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        if (screen.parent != null) {
            screen.parent.show();
        }
    }
}
