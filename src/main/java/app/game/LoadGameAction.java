/*
 * Opens HelpScreen.message as a URL through OpenUrlAndExitAction.
 */
package app.game;

public final class LoadGameAction implements Action {
    LoadGameAction(HelpScreen screen) {
    }

    public final void run() {
        new OpenUrlAndExitAction(null, HelpScreen.message).run();
    }
}
