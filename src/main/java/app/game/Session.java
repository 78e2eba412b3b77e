/*
 * Holds one shared game.Network instance, created when the class loads.
 */
package app.game;

public final class Session extends game.Network {

    private static Session instance = new Session();

    public static Session getInstance() {
        return instance;
    }
}
