/*
 * Refreshes the owning slot screen, then rebuilds its commands after the refresh.
 */
package app.game;

public final class RefreshAction3 implements Action
{
    private SlotScreen owner;

    RefreshAction3(final SlotScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.save();
        this.owner.reload();
    }
}
