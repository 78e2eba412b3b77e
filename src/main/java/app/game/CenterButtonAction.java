/*
 * Sends gift selection -2 to the session and clears the inventory screen's left and center
 * commands.
 */
package app.game;

public final class CenterButtonAction implements Action {
    private InventoryScreen2 screen;
    CenterButtonAction(InventoryScreen2 owner) { this.screen = owner; }
    public final void run() {
        Session.getInstance().selectGift((byte)-2);
        screen.leftCommand = null;
        screen.centerCommand = null;
    }
}
