/*
 * Opens the main card screen while the network connection exists and is running; otherwise shows
 * the login-required alert.
 */
package game;

import game.coreLG.GameCanvas;

public final class PauseAction implements Action {
    PauseAction(PauseMenu menu) {
    }

    @Override
    public final void run() {
        if (Network.connection == null || !Network.connection.running) {
            GameCanvas.showAlert(Strings.loginRequired());
            return;
        }
        // The card screen is created on first use and reused by later runs.
        if (GameCanvas.mainMenu == null) {
            GameCanvas.mainMenu = new CardScreen();
        }
        GameCanvas.mainMenu.open();
    }
}
