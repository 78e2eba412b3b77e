/*
 * Static shortcut returning the same singleton as Network.getInstance.
 */
package game;

public final class NetworkManager {

    public static Network getInstance() {
        return Network.getInstance();
    }
}
