/*
 * getInstance returns game.SocketClient's own shared instance, not an app type.
 */
package app.game;

public final class SocketClient {

    public static game.SocketClient getInstance() {
        return game.SocketClient.getInstance();
    }
}
