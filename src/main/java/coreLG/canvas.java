package coreLG;

import game.Action;
import game.coreLG.GameCanvas;

/** Another name of GameCanvas. */
public class canvas extends GameCanvas {

    public static boolean isPressedIn(int x, int y, int w, int h) {
        return isPointerIn(x, y, w, h);
    }

    public static void showAlert(String msg, Action onOk) {
        showMessage(msg, onOk);
    }

    public static void showJoining(String msg) {
        showLoading(msg);
    }

    public static void showNotice(String msg) {
        showMessage(msg);
    }
}
