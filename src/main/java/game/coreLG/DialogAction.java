package game.coreLG;

import game.Action;

/** Command of the canvas's own dialogs: closes the dialog, then runs the follow-up action if there is one. */
final class DialogAction implements Action {
    private final Action next;

    DialogAction(Action next) {
        this.next = next;
    }

    public final void run() {
        GameCanvas.closeDialog();
        if (next != null) {
            next.run();
        }
    }
}
