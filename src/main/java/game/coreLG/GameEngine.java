package game.coreLG;

import game.InputScreen;
import game.ScrollTextPanel;

/** Another name of GameCanvas. */
public class GameEngine extends GameCanvas {
    public static boolean touchScreen;
    public static int screenCenterX;
    public static ScrollTextPanel scrollPanel;
    public static InputScreen promptScreen;

    public static void closeScreen() {
        closeDialog();
    }

    public static void showNotice(String msg) {
        showMessage(msg);
    }
}
