/*
 * Sends a claim request for the slot of the task screen's current task, then shows the waiting
 * message as a loading screen.
 */
package app.game;

public final class ClaimMissionAction implements Action {
    private TaskListScreen screen;

    ClaimMissionAction(TaskListScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        NetworkSender.getInstance().claimMission(screen.currentTask().slotIndex);
        app.game.coreLG.GameCanvas.showLoading(Strings.waitingMessage());
    }
}
