package game;

public abstract class Panel extends app.game.SoftKeyBar implements game.coreLG.Layer {

    public void update() {
        processSoftKeys();
    }
}
