/*
 * Shows BaseScreen.previousScreen when one is recorded; otherwise running this does nothing.
 */
package app.game;

public final class CloseTaskListAction implements Action {
    CloseTaskListAction(TaskListScreen screen) {
    }

    public final void run() {
        if (BaseScreen.previousScreen != null) {
            BaseScreen.previousScreen.show();
        }
    }
}
