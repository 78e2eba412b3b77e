package app.game;

public class SearchScreen extends game.ProfileScreen {
    public static void resetState() {
        game.ProfileScreen.reset();
    }
}
