package b.coreLG;

import game.ScrollTextPanel;
import game.coreLG.GameCanvas;
import game.Screen;

/** Another name of GameCanvas. */
public class GameController extends GameCanvas {
    public static ScrollTextPanel confirmDialog;
    public static Screen lobby, roomListScreen;

    private GameController() {
    }
}
