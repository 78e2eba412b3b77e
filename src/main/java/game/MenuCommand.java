/*
 * A MenuEntry subtype that adds nothing beyond the label-and-action constructor.
 */
package game;

public class MenuCommand extends MenuEntry {
    public MenuCommand(String label, Action action) {
        super(label, action);
    }
}
