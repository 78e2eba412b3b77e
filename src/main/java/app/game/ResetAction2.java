/*
 * Sends the owning slot screen back through its onBack when run.
 */
package app.game;

public final class ResetAction2 implements Action
{
    private SlotScreen owner;

    ResetAction2(final SlotScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.resume();
    }
}
