package game.coreLG;

/** Another name of GameCanvas. */
public class GameEngine extends GameCanvas {
}
