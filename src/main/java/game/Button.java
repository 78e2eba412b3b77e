/*
 * A MenuEntry under another name, built from a label and an action.
 */
package game;

public class Button extends MenuEntry {
    public Button(String label, Action action) {
        super(label, action);
    }
}
