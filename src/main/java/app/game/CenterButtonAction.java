/*
 * Sends gift selection -2 to the session and clears the inventory screen's left and center
 * commands.
 */
package app.game;

public final class CenterButtonAction implements Action {
    private GiftBoxScreen screen;
    CenterButtonAction(GiftBoxScreen owner) { this.screen = owner; }
    public final void run() {
        Session.getInstance().selectGift((byte)-2);
        screen.leftCommand = null;
        screen.centerCommand = null;
    }
}
