package app.game;

public final class UseItemAction implements Action {
    private ItemListScreen screen;

    UseItemAction(ItemListScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        GameItem item = screen.getCurrentItem();
        NetworkSender.getInstance().sendItemAction((byte) 1, (byte) 0, (byte) item.itemId, (byte) screen.quantity);
        app.game.coreLG.GameCanvas.showLoading(Strings.waitMessage());
    }
}
