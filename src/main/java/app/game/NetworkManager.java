/*
 * Holds one shared game.Network instance whose methods each pass their arguments to one inherited
 * method under another name. For example select goes to removeFriend, requestList to refresh, and
 * sendExchange to the two-argument sendPurchase with the index first. Nothing is kept between
 * calls.
 */
package app.game;

public final class NetworkManager extends game.Network {

    private static NetworkManager instance = new NetworkManager();

    public static NetworkManager getInstance() {
        return instance;
    }

    public final void addFriend(int id) {
        sendFriendRequest(id);
    }

    public final void buyItems(byte currency, byte index, byte count) {
        sendPurchase(currency, index, count);
    }

    public final void requestData(byte kind, int id, int extra) {
        requestImage(kind, id, extra);
    }

    public final void requestList() {
        refresh();
    }

    public final void select(int id) {
        removeFriend(id);
    }

    public final void sendExchange(byte index, byte currency) {
        sendPurchase(index, currency);
    }

    public final void sendItemRequest(byte op, String text, short itemId, byte currency) {
        buyItem(op, text, itemId, currency);
    }

    public final void sendMapLoaded(byte state) {
        sendMapReady(state);
    }
}
