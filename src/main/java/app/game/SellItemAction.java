package app.game;

public final class SellItemAction implements Action {
    private ItemListScreen screen;

    SellItemAction(ItemListScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        GameItem item = screen.getCurrentItem();
        NetworkSender.getInstance().sendItemAction((byte) 1, (byte) 1, (byte) item.itemId, (byte) screen.quantity);
        app.game.coreLG.GameCanvas.showLoading(Strings.waitMessage());
    }
}
