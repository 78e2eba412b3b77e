/*
 * Calls the screen's buy with first argument 1, the selected index and the quantity, both narrowed
 * to byte.
 */
package game;

public final class BuyWithGemsAction implements Action {
    private ShowListCallback owner;

    BuyWithGemsAction(ShowListCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.screen.buy((byte) 1, (byte) ShopScreen.selector.selectedIndex, (byte) ShopScreen.quantity);
    }
}
