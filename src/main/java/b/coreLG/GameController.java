package b.coreLG;

import game.coreLG.GameCanvas;

/** Another name of GameCanvas. */
public class GameController extends GameCanvas {
}
