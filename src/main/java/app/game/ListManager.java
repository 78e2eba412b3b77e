/*
 * Requests the list from NetworkManager, then shows the waiting message.
 */
package app.game;

public final class ListManager {
    public final void refresh() {
        NetworkManager.getInstance().requestList();
        app.game.coreLG.GameCanvas.showLoading(Strings.waitingMessage());
    }
}
