package b.coreLG;

import game.ScrollTextPanel;
import game.coreLG.GameCanvas;
import game.coreLG.View;

/** Another name of GameCanvas. */
public class GameController extends GameCanvas {
    public static ScrollTextPanel confirmDialog;
    public static View lobby, roomListScreen;

    private GameController() {
    }
}
