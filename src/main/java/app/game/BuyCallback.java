/*
 * Buying on the shop screen runs ShowListCallback for the same shop.
 */
package app.game;

public final class BuyCallback implements Action {
    private ShopScreen shop;

    BuyCallback(ShopScreen shop) {
        this.shop = shop;
    }

    public final void run() {
        new ShowListCallback(shop).run();
    }
}
