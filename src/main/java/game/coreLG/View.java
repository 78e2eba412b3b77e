package game.coreLG;

/** A full screen: the canvas gives it the input when no dialog or pop-up is open. */
public interface View extends Layer {
    void handleInput();
}
