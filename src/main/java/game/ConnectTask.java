/*
 * Opens the server connection on its own thread while a TimeoutWatchdog thread runs alongside. It
 * looks up the address if none is set, opens the stream and, once opened, hands the connection to
 * a new PacketReader thread. The connecting flag decides the outcome, because a socket opened
 * after that flag was cleared is closed rather than used.
 */
package game;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

public final class ConnectTask implements Runnable {

    public ServerConnection connection;

    ConnectTask(ServerConnection connection) {
        this.connection = connection;
    }

    public final void run() {
        ServerConnection conn = connection;
        new Thread(new TimeoutWatchdog(this)).start();
        try {
            if (conn.url == null) { // no address yet: look it up here, under the watchdog
                NetworkController.getInstance().fetchServerAddress();
            }
            if (conn.url == null) {
                conn.connecting = false;
                return;
            }
            conn.socket = (StreamConnection) Connector.open(conn.url);
            // Connecting may be cleared elsewhere while Connector.open blocks, so the late socket
            // is discarded.
            if (!conn.connecting) {
                ServerConnection.closeConnection(conn);
                return;
            }
            conn.opened();
        } catch (Exception error) {
            error.printStackTrace();
            // Only a still-pending attempt is closed and its handler reset.
            if (conn.connecting) {
                conn.connecting = false;
                ServerConnection.closeConnection(conn);
                conn.handler.reset();
            }
            return;
        }
        // Reading starts only after a successful open, because every failure path returns earlier.
        new Thread(new PacketReader(conn)).start();
    }
}
