/*
 * Leaves a locked gift box screen for the previous screen, or for the menu if none is recorded.
 * An unlocked screen instead sends gift selection -2 to the session.
 */
package app.game;

public final class RightButtonAction implements Action {
    private GiftBoxScreen screen;
    RightButtonAction(GiftBoxScreen owner) {
        this.screen = owner;
    }
    public final void run() {
        if (this.screen.locked) {
            if (BaseScreen.previousScreen != null) {
                BaseScreen.previousScreen.show();
            } else {
                coreLG.canvas.menu.show();
            }
            return;
        }
        Session.getInstance().selectGift((byte) -2);
    }
}
