/*
 * Entry type for the game package; it passes its label and action straight to app.game.MenuItem.
 */
package game;

public class MenuEntry extends app.game.MenuItem {
    public MenuEntry(String label, Action action) {
        super(label, action);
    }
}
