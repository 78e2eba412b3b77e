/*
 * Encodes client requests as typed packets and sends them over the shared static connection. Each
 * public method creates a Packet with its own type byte, writes its fields in a fixed order to the
 * packet's DataOutputStream, and hands it to send, which silently drops it while connection is
 * null. The static initializer creates the single Network that getInstance returns. Null strings
 * are written as empty strings, and an IOException during writing is ignored, so whatever was
 * already written is still sent.
 */
package game;

import java.io.DataOutputStream;
import java.io.IOException;

public class Network {

    /**
     * The one instance, created by cinitclone from the static initializer; getInstance returns it
     * and NetworkManager forwards to it.
     */
    public static Network instance;
    /**
     * Server connection shared by all requests; while it is null, send discards packets and
     * disconnect does nothing.
     */
    public static ServerConnection connection;

    static {
        Static.regClass(21);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new Network();
    }

    protected Network() { }

    public static Network getInstance() {
        return instance;
    }

    /**
     * Reads connection once into a local so the null check and the send use the same reference
     * even if the field changes meanwhile.
     */
    private static void send(Packet packet) {
        ServerConnection conn = connection;
        if (conn != null) conn.send(packet);
    }

    /**
     * Writes each int as one byte, and writeByte keeps only the low eight bits, so 300 would go
     * out as 44; this suits packets made only of byte fields.
     */
    private static void send(int type, int[] bytes) {
        Packet packet = new Packet((byte) type);
        try {
            for (int i = 0; i < bytes.length; i++) packet.getOutput().writeByte(bytes[i]);
        } catch (IOException error) { }
        send(packet);
    }

    /**
     * writeUTF cannot encode null, so null becomes the empty string, which is written as just a
     * two-byte zero length.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    /**
     * Closing goes through the static ServerConnection.closeConnection; with no connection nothing
     * happens.
     */
    public final void disconnect() {
        ServerConnection conn = connection;
        if (conn != null) ServerConnection.closeConnection(conn);
    }

    /**
     * Starts a connection when none is live, then sends type 1 with user and password as UTF
     * strings; the packet reaches send only through the connection field, so it is dropped if that
     * field is still null at that moment.
     */
    public final void login(String user, String password) {
        connect();
        Packet packet = new Packet((byte) 1);
        try {
            packet.getOutput().writeUTF(text(user));
            packet.getOutput().writeUTF(text(password));
        } catch (IOException error) { }
        send(packet);
    }

    /** Connects to the game server, looking its address up first when none is saved, unless a connection runs. */
    public final void connect() {
        ServerConnection conn = connection;
        // Skips reconnecting while an existing connection is running or still connecting, so
        // repeated calls do not start another SocketClient connect.
        if (conn == null || !(conn.running || conn.connecting)) {
            String address = NetworkController.readCachedAddress();
            // Without a loaded, cached address the flag is cleared and SocketClient is given null
            // instead of a URL.
            if (!NetworkController.addressLoaded || address == null) {
                NetworkController.addressLoaded = false;
                SocketClient.getInstance().connect(null);
            } else {
                SocketClient.getInstance().connect("socket://" + address);
            }
        }
    }

    /**
     * Type 2: mode byte, filter byte, then the search text.
     */
    public final void requestRooms(byte mode, byte filter, String search) {
        Packet packet = new Packet((byte) 2);
        DataOutputStream out = packet.getOutput();
        try {
            out.writeByte(mode);
            out.writeByte(filter);
            out.writeUTF(text(search));
        } catch (IOException error) { }
        send(packet);
    }

    /**
     * Sends exactly the same type-2 packet as requestRooms; there is no separate create type.
     */
    public final void createRoom(byte mode, byte filter, String search) {
        requestRooms(mode, filter, search);
    }

    public final void requestMode(byte mode) {
        send(3, new int[] {mode});
    }

    /**
     * Type 4 carries area and room as four-byte big-endian ints plus a password; the one-argument
     * overload uses type 5 with only the room id.
     */
    public final void joinRoom(int areaId, int roomId, String password) {
        Packet packet = new Packet((byte) 4);
        DataOutputStream out = packet.getOutput();
        try {
            out.writeInt(areaId);
            out.writeInt(roomId);
            out.writeUTF(text(password));
        } catch (IOException error) { }
        send(packet);
    }

    public final void joinRoom(int roomId) {
        sendInt(5, roomId);
    }

    /**
     * One four-byte big-endian int follows the type byte; for example, 258 is written as 00 00 01
     * 02.
     */
    private static void sendInt(int type, int value) {
        Packet packet = new Packet((byte) type);
        try {
            packet.getOutput().writeInt(value);
        } catch (IOException error) { }
        send(packet);
    }

    /**
     * Integer.MIN_VALUE means no kind byte, so joinByName and sendChat send only the string, while
     * sendQuery and request put the kind byte first. Example: kind 3 with "ab" writes 03, then 00
     * 02, then 'a', 'b'.
     */
    private static void sendText(int type, int kind, String s) {
        Packet packet = new Packet((byte) type);
        try {
            if (kind != Integer.MIN_VALUE) packet.getOutput().writeByte(kind);
            packet.getOutput().writeUTF(text(s));
        } catch (IOException error) { }
        send(packet);
    }

    public final void joinByName(String name) {
        sendText(6, Integer.MIN_VALUE, name);
    }

    public final void sendQuery(byte kind, String query) {
        sendText(7, kind, query);
    }

    /**
     * Requests with no payload consist of the type byte alone.
     */
    public final void requestBattle() {
        send(new Packet((byte) 8));
    }

    public final void requestTraining() {
        send(new Packet((byte) 9));
    }

    public final void requestStatus() {
        send(new Packet((byte) 10));
    }

    public final void requestPage(int page) {
        send(11, new int[] {page});
    }

    public final void requestMissions(byte page, byte filter) {
        send(12, new int[] {page, filter});
    }

    public final void requestGroup(int groupId) {
        sendInt(13, groupId);
    }

    public final void requestEvent(byte index, int page) {
        Packet packet = new Packet((byte) 14);
        try {
            packet.getOutput().writeByte(index);
            packet.getOutput().writeInt(page);
        } catch (IOException error) { }
        send(packet);
    }

    public final void requestFriends() {
        send(new Packet((byte) 15));
    }

    public final void requestMyItems(byte a, byte b, byte c, byte d) {
        send(16, new int[] {a, b, c, d});
    }

    public final void requestSorted(byte a, byte b, byte c) {
        send(17, new int[] {a, b, c});
    }

    /**
     * Kind as one byte, amount as a four-byte int.
     */
    public final void sendAmount(byte kind, int amount) {
        Packet packet = new Packet((byte) 18);
        try {
            packet.getOutput().writeByte(kind);
            packet.getOutput().writeInt(amount);
        } catch (IOException error) { }
        send(packet);
    }

    public final void sendFriendRequest(int playerId) {
        sendInt(19, playerId);
    }

    public final void refresh() {
        send(new Packet((byte) 20));
    }

    public final void removeFriend(int playerId) {
        sendInt(21, playerId);
    }

    public final void sendMessage(int playerId, String message) {
        Packet packet = new Packet((byte) 22);
        try {
            packet.getOutput().writeInt(playerId);
            packet.getOutput().writeUTF(text(message));
        } catch (IOException error) { }
        send(packet);
    }

    /**
     * This three-byte overload uses type 23; the two-argument overload below uses type 26 with
     * index before currency.
     */
    public final void sendPurchase(byte currency, byte index, byte count) {
        send(23, new int[] {currency, index, count});
    }

    /**
     * Field order: op byte, UTF text, two-byte item id, currency byte.
     */
    public final void buyItem(byte op, String text, short itemId, byte currency) {
        Packet packet = new Packet((byte) 24);
        DataOutputStream out = packet.getOutput();
        try {
            out.writeByte(op);
            out.writeUTF(text(text));
            out.writeShort(itemId);
            out.writeByte(currency);
        } catch (IOException error) { }
        send(packet);
    }

    public final void sendItemAction(byte op, byte currency, byte itemId, byte count) {
        send(25, new int[] {op, currency, itemId, count});
    }

    public final void sendPurchase(byte index, byte currency) {
        send(26, new int[] {index, currency});
    }

    /**
     * Forwards to the two-byte sendPurchase, so a card purchase goes out as a type-26 packet.
     */
    public final void buyCard(byte index, byte currency) {
        sendPurchase(index, currency);
    }

    /**
     * Three UTF strings in type, serial, pin order.
     */
    public final void sendCard(String type, String serial, String pin) {
        Packet packet = new Packet((byte) 27);
        DataOutputStream out = packet.getOutput();
        try {
            out.writeUTF(text(type));
            out.writeUTF(text(serial));
            out.writeUTF(text(pin));
        } catch (IOException error) { }
        send(packet);
    }

    public final void sendPasswordChange(String oldPassword, String newPassword) {
        Packet packet = new Packet((byte) 28);
        try {
            packet.getOutput().writeUTF(text(oldPassword));
            packet.getOutput().writeUTF(text(newPassword));
        } catch (IOException error) { }
        send(packet);
    }

    /**
     * Writes exactly the first five entries as two-byte shorts, ten bytes in all; points needs at
     * least five elements, and an ArrayIndexOutOfBoundsException is not caught by the IOException
     * handler.
     */
    public final void sendStats(int[] points) {
        Packet packet = new Packet((byte) 29);
        try {
            for (int i = 0; i < 5; i++) packet.getOutput().writeShort(points[i]);
        } catch (IOException error) { }
        send(packet);
    }

    public final void request(byte kind, String message) {
        sendText(30, kind, message);
    }

    /**
     * Two shorts, x then y; writeShort keeps the low sixteen bits.
     */
    public final void sendPosition(short x, short y) {
        Packet packet = new Packet((byte) 31);
        try {
            packet.getOutput().writeShort(x);
            packet.getOutput().writeShort(y);
        } catch (IOException error) { }
        send(packet);
    }

    public final void sendEndTurn() {
        send(new Packet((byte) 32));
    }

    public final void sendPower(byte power) {
        send(33, new int[] {power});
    }

    /**
     * Type 44: x and y as shorts, then facing, angle and power as single bytes, seven payload
     * bytes in all.
     */
    public final void sendShot(short x, short y, byte facing, byte angle, byte power) {
        Packet packet = new Packet((byte) 44);
        try {
            packet.getOutput().writeShort(x);
            packet.getOutput().writeShort(y);
            packet.getOutput().writeByte(facing);
            packet.getOutput().writeByte(angle);
            packet.getOutput().writeByte(power);
        } catch (IOException error) { }
        send(packet);
    }

    public final void sendDeath(byte slot) {
        send(45, new int[] {slot});
    }

    public final void sendResume(byte value) {
        send(34, new int[] {value});
    }

    public final void leaveGame(byte value) {
        send(35, new int[] {value});
    }

    public final void sendMapReady(byte state) {
        send(36, new int[] {state});
    }

    public final void requestImage(byte kind, int id, int extra) {
        Packet packet = new Packet((byte) 37);
        try {
            packet.getOutput().writeByte(kind);
            packet.getOutput().writeInt(id);
            packet.getOutput().writeInt(extra);
        } catch (IOException error) { }
        send(packet);
    }

    public final void selectGift(byte slot) {
        send(38, new int[] {slot});
    }

    public final void claimMission(int missionId) {
        sendInt(39, missionId);
    }

    public final void buyLevel(int level, byte currency) {
        Packet packet = new Packet((byte) 40);
        try {
            packet.getOutput().writeInt(level);
            packet.getOutput().writeByte(currency);
        } catch (IOException error) { }
        send(packet);
    }

    /**
     * writeBoolean sends one byte, 1 for ready and 0 otherwise.
     */
    public final void sendReady(boolean ready) {
        Packet packet = new Packet((byte) 41);
        try {
            packet.getOutput().writeBoolean(ready);
        } catch (IOException error) { }
        send(packet);
    }

    public final void leaveRoom() {
        send(new Packet((byte) 42));
    }

    public final void sendChat(String text) {
        sendText(43, Integer.MIN_VALUE, text);
    }
}
