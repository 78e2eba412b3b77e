/*
 * Static shortcut that returns NetworkClient.current().
 */
package app.game;

public final class ConnectionState {

    public static NetworkClient current() {
        return NetworkClient.current();
    }
}
