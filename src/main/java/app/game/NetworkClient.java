/*
 * Copies the shared game.Network connection into a fresh snapshot. current takes the running and
 * connecting flags and the handler; with no connection both flags are false and the listener falls
 * back to MessageHandler.instance. getConnection reads the same static connection whatever client
 * is passed.
 */
package app.game;

import game.MessageHandler;
import game.Network;
import game.ServerConnection;

public final class NetworkClient {

    public static boolean timedOut;

    public boolean connected;
    public boolean connecting;
    public MessageHandler listener;

    static NetworkClient current() {
        NetworkClient client = new NetworkClient();
        ServerConnection conn = Network.connection;
        client.connected = conn != null && conn.running;
        client.connecting = conn != null && conn.connecting;
        client.listener = conn == null ? MessageHandler.instance : conn.handler;
        return client;
    }

    public static Object getConnection(NetworkClient client) {
        ServerConnection conn = Network.connection;
        return conn == null ? null : ServerConnection.getConnection(conn);
    }
}
