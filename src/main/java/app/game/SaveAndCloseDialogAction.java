/*
 * Refreshes the owning slot screen, then closes the current dialog.
 */
package app.game;

import app.game.coreLG.GameCore;

public final class SaveAndCloseDialogAction implements Action
{
    private SlotScreen owner;

    SaveAndCloseDialogAction(final SlotScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.save();
        GameCore.closeDialog();
    }
}
