package game;

import game.coreLG.GameCanvas;

public final class PauseAction implements Action {
    PauseAction(PauseMenu menu) {
    }

    @Override
    public final void run() {
        GameCanvas.mainMenu.open();
    }
}
