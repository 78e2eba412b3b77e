/*
 * The stat menu under an app name; its parent is shown again once it closes.
 */
package app.game;

public class SlotScreen extends game.ActionMenu {
    public SlotScreen(game.Screen parent) {
        super(parent);
    }
}
