/*
 * Sends the owner's five selections first, so they reach the server before being zeroed. It then
 * copies the player's offset, clears selections and counts, and marks all five slots available
 * when the offset is positive. Finally it closes the dialog.
 */
package app.game;

import app.game.coreLG.TerrainMidlet;

public final class ClearSlotsAction implements Action
{
    private SlotScreen owner;

    ClearSlotsAction(final SlotScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        NetworkSender.getInstance().sendSlots(this.owner.selected);
        this.owner.offset = TerrainMidlet.currentPlayer.offset;
        for (int i = 0; i < 5; ++i) {
            this.owner.counts[i] = 0;
        }
        if (TerrainMidlet.currentPlayer.offset > 0) {
            for (int j = 0; j < 5; ++j) {
                this.owner.available[j] = 1;
            }
        }
        for (int k = 0; k < 5; ++k) {
            this.owner.selected[k] = 0;
            this.owner.counts[k] = 0;
        }
        GameCore.closeDialog();
    }
}
