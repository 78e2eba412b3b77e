/*
 * Sends a purchase of kind 0 for the selected level and shows the purchasing message.
 */
package app.game;

public final class LevelPlayAction implements Action {
    private LevelSelectScreen screen;

    LevelPlayAction(LevelSelectScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        buy(screen, (byte) 0);
    }

    /**
     * LevelBuyAction also uses this, with kind 1; the request is sent before the loading screen
     * appears.
     */
    static void buy(LevelSelectScreen screen, byte kind) {
        NetworkSender.getInstance().buyLevel(screen.selectedLevel().index, kind);
        app.game.coreLG.GameCanvas.showLoading(Strings.purchasingMessage());
    }
}
