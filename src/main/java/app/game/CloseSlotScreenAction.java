/*
 * Closes the owning slot screen through its resume, which hides it, when run.
 */
package app.game;

public final class CloseSlotScreenAction implements Action
{
    private SlotScreen owner;

    CloseSlotScreenAction(final SlotScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.resume();
    }
}
