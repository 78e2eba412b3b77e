/*
 * Shows Screen.previousScreen if one is set; otherwise running this does nothing.
 */
package app.game;

public final class LevelBackAction implements Action {
    LevelBackAction(LevelSelectScreen screen) {
    }

    public final void run() {
        if (Screen.previousScreen != null) {
            Screen.previousScreen.show();
        }
    }
}
