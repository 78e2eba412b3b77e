/*
 * Holds one shared game.Network instance whose methods each pass their arguments to one inherited
 * method. Several pairings cross names, such as requestFriends calling requestPage, requestShop
 * calling requestFriends, and requestMatchList calling requestBattle.
 */
package app.game;

public final class NetworkSender extends game.Network {

    private static NetworkSender instance = new NetworkSender();

    public static NetworkSender getInstance() {
        return instance;
    }

    /**
     * get and getInstance both return the one instance created when the class loads.
     */
    public static NetworkSender get() {
        return instance;
    }

    public final void findMatch(byte mode, byte filter, String search) {
        requestRooms(mode, filter, search);
    }

    public final void requestBoard(byte kind, String query) {
        sendQuery(kind, query);
    }

    public final void sendSelection(int id) {
        joinRoom(id);
    }

    public final void requestMatchList() {
        requestBattle();
    }

    public final void requestProfile() {
        requestStatus();
    }

    public final void requestFriends(byte page) {
        requestPage(page);
    }

    /**
     * The two requestPage overloads are chosen by the type of the second argument: a byte filter
     * goes to requestMissions, an int amount goes to sendAmount.
     */
    public final void requestPage(byte page, byte filter) {
        requestMissions(page, filter);
    }

    public final void requestPage(byte kind, int amount) {
        sendAmount(kind, amount);
    }

    public final void requestDetails(int id) {
        requestGroup(id);
    }

    public final void requestShop() {
        requestFriends();
    }

    public final void requestItems(byte a, byte b, byte c, byte d) {
        requestMyItems(a, b, c, d);
    }

    public final void requestEquipment(byte a, byte b, byte c) {
        requestSorted(a, b, c);
    }

    public final void requestHistory(byte index, int page) {
        requestEvent(index, page);
    }

    public final void sendSlots(int[] points) {
        sendStats(points);
    }

    /**
     * The three-argument form keeps the argument order and fills a fourth byte with 0 before
     * calling the inherited four-argument sendItemAction.
     */
    public final void sendItemAction(byte itemId, byte kind, byte index) {
        sendItemAction(itemId, kind, index, (byte) 0);
    }

    public final void send(byte op, String text, short itemId, byte currency) {
        buyItem(op, text, itemId, currency);
    }
}
