/*
 * Replaces Network.connection with a fresh ServerConnection and starts a ConnectTask thread for
 * it. A url given to a connection still connecting with a null url is handed over instead.
 */
package game;

public final class SocketClient {

    private static SocketClient instance = new SocketClient();

    public static SocketClient getInstance() {
        return instance;
    }

    public final void connect(String url) {
        ServerConnection old = Network.connection;
        if (url != null && old != null && old.connecting && old.url == null) {
            old.url = url; // the address lookup's answer: its connect task goes on to it
            return;
        }
        // Any live or connecting connection is closed before it is replaced.
        if (old != null && (old.running || old.connecting)) {
            ServerConnection.closeConnection(old);
        }
        ServerConnection.timedOut = false;
        ServerConnection conn = new ServerConnection(url, MessageHandler.instance);
        // Marked connecting and published before the thread starts, so sends made meanwhile queue
        // in it; a null url leaves it waiting for a later connect call.
        conn.connecting = true;
        Network.connection = conn;
        new Thread(new ConnectTask(conn)).start();
    }
}
