/*
 * Keeps a NetworkClient reference in a public, mutable field.
 */
package app.game;

public final class ConnectionHolder {

    public NetworkClient client;

    ConnectionHolder(NetworkClient client) {
        this.client = client;
    }
}
