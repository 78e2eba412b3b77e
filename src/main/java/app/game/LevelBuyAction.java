/*
 * Buys the selected level with kind 1 through LevelPlayAction.buy.
 */
package app.game;

public final class LevelBuyAction implements Action {
    private LevelSelectScreen screen;

    LevelBuyAction(LevelSelectScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        LevelPlayAction.buy(screen, (byte) 1);
    }
}
