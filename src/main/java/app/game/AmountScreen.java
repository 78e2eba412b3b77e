/*
 * Opens the shared input dialog with the page-number prompt, SubmitNumberAction and
 * CoreCallAction, and makes it the active dialog.
 */
package app.game;

import app.game.coreLG.GameCore;

public final class AmountScreen implements Action {
    public final void run() {
        GameCore.inputDialog.open("Nh\u1eadp s\u1ed1 trang", new SubmitNumberAction(this), new CoreCallAction(this), 1);
        GameCore.activeDialog = GameCore.inputDialog;
    }
}
