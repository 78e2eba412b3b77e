/*
 * Clears the gift box slot under the cursor, reports the slot index to the session, and advances
 * the screen's selection.
 */
package app.game;

public final class LeftButtonAction implements Action {
    private GiftBoxScreen screen;
    LeftButtonAction(GiftBoxScreen parent) { this.screen = parent; }
    public final void run() {
        new StringBuffer().append("gift thu ").append(screen.cursor).append(" = ").append(screen.slotIds[screen.cursor]).toString();
        screen.flashing = true;
        // The flash is requested on every call, but while blinkTicks is nonzero nothing else
        // happens.
        if (screen.blinkTicks != 0) return;
        if (screen.slotIds[screen.cursor] != -1) {
            screen.slotIds[screen.cursor] = -1;
            screen.items[screen.cursor] = new Item();
            screen.items[screen.cursor].empty = true;
            Session.getInstance().selectGift((byte) screen.cursor);
        }
        // Advances even when the slot was already empty.
        screen.selectedIndex++;
    }
}
