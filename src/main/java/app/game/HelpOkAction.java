/*
 * Shows BaseScreen.previousScreen if there is one; the help screen passed in is ignored.
 */
package app.game;

public final class HelpOkAction implements Action {
    HelpOkAction(HelpScreen screen) {
    }

    public final void run() {
        if (BaseScreen.previousScreen != null) {
            BaseScreen.previousScreen.show();
        }
    }
}
