/*
 * resetState resets the search screen held in the static field of app GameCore.
 */
package app.game;

public class SearchScreen extends game.ProfileScreen {
    public static void resetState() {
        app.game.coreLG.GameCore.searchScreen.reset();
    }
}
