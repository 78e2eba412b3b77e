package game.coreLG;

/** Another name of GameCanvas. */
public class GameEngine extends GameCanvas {

    public static void closeScreen() {
        closeDialog();
    }

    public static void showNotice(String msg) {
        showMessage(msg);
    }
}
