package coreLG;

import game.coreLG.GameCanvas;

/** Another name of GameCanvas. */
public class canvas extends GameCanvas {
}
