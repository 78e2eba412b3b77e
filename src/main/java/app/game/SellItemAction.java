/*
 * Sells the current item by sending action kind 1 through UseItemAction.send.
 */
package app.game;

public final class SellItemAction implements Action {
    private ItemListScreen screen;

    SellItemAction(ItemListScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        UseItemAction.send(screen, (byte) 1);
    }
}
