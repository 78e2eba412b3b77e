/*
 * A MenuItem under another name, built from a label and an action.
 */
package app.game;

public class Button extends MenuItem {
    public Button(String label, game.Action action) {
        super(label, action);
    }
}
