package app.game;

import javax.microedition.io.Connection;

/**
 * Timeout de la conexion con el server
 */
public final class ConnectionTimeoutTask implements Runnable {
    ConnectionTimeoutTask(ConnectionHolder connection) {
        this.connection = connection;
    }

    private ConnectionHolder connection;

    /**
     * Si tras 20 segundos sigue conectando, cierra la conexion y marca el timeout.
     */
    public final void run() {
        try {
            Thread.sleep(20000L);
        } catch (InterruptedException e) {
        }
        if (connection.client.connecting) {
            try {
                ((Connection) NetworkClient.getConnection(connection.client)).close();
            } catch (Exception ignored) {
            }
            System.out.println("TIMEOUT");
            NetworkClient.timedOut = true;
            connection.client.connecting = false;
            connection.client.connected = false;
            connection.client.listener.onTimeout();
        }
    }
}
