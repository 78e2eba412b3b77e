package b.coreLG;

import game.LobbyScreen;
import game.ScrollTextPanel;
import game.coreLG.GameCanvas;

/** Another name of GameCanvas. */
public class GameController extends GameCanvas {
    public static ScrollTextPanel confirmDialog;
    public static LobbyScreen lobby;
}
