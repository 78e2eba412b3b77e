/*
 * Sends the owner's five selections first, so they reach the server before being zeroed. It then
 * copies the player's free points, clears selections and counts, and marks all five slots available
 * when there are free points. Finally it closes the dialog.
 */
package app.game;

import app.game.coreLG.GameCore;

import app.game.coreLG.TerrainMidlet;

public final class ClearSlotsAction implements Action
{
    private SlotScreen owner;

    ClearSlotsAction(final SlotScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        NetworkSender.getInstance().sendSlots(this.owner.allocated);
        this.owner.freePoints = TerrainMidlet.player.freePoints;
        for (int i = 0; i < 5; ++i) {
            this.owner.preview[i] = 0;
        }
        if (TerrainMidlet.player.freePoints > 0) {
            for (int j = 0; j < 5; ++j) {
                this.owner.canRaise[j] = 1;
            }
        }
        for (int k = 0; k < 5; ++k) {
            this.owner.allocated[k] = 0;
            this.owner.preview[k] = 0;
        }
        GameCore.closeDialog();
    }
}
