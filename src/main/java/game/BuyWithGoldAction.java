/*
 * Calls the screen's buy with first argument 0, the selected index and the quantity, both narrowed
 * to byte.
 */
package game;

public final class BuyWithGoldAction implements Action {
    private ShowListCallback owner;

    BuyWithGoldAction(ShowListCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.screen.buy((byte) 0, (byte) ShopScreen.selector.selectedIndex, (byte) ShopScreen.quantity);
    }
}
