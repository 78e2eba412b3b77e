/*
 * Refreshes the owning slot screen, then rebuilds its commands after the refresh.
 */
package app.game;

public final class SaveAndReloadAction implements Action
{
    private SlotScreen owner;

    SaveAndReloadAction(final SlotScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.save();
        this.owner.reload();
    }
}
