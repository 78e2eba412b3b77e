/*
 * Abstract SoftKeyBar whose update only delegates to processSoftKeys.
 */
package game;

public abstract class Panel extends app.game.SoftKeyBar {

    public void update() {
        processSoftKeys();
    }
}
