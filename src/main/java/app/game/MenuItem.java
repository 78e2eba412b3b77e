/*
 * Pairs a display label with the game.Action it carries.
 */
package app.game;

public class MenuItem {

    public MenuItem(String label, game.Action action) {
        this.label = label;
        this.action = action;
    }

    public String label;
    public game.Action action;
}
