/*
 * send reads the screen's current item and sends action 1 with the kind, item id and quantity,
 * each cast to byte, so an id of 200 wraps to -56. It then shows a waiting dialog; using an item
 * passes kind 0.
 */
package app.game;

public final class UseItemAction implements Action {
    private ItemListScreen screen;

    UseItemAction(ItemListScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        send(screen, (byte) 0);
    }

    static void send(ItemListScreen screen, byte kind) {
        GameItem item = screen.getCurrentItem();
        NetworkSender.getInstance().sendItemAction((byte) 1, kind, (byte) item.itemId, (byte) screen.quantity);
        app.game.coreLG.GameCanvas.showLoading(Strings.waitingMessage());
    }
}
