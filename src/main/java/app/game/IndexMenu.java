/*
 * Holds the list screen that the SetIndexAction entries built by ListMenuAction act on.
 */
package app.game;

public final class IndexMenu {
    final ScrollableListScreen target;

    IndexMenu(ScrollableListScreen target) {
        this.target = target;
    }
}
