package game.coreLG;

import game.Action;
import game.Screen;

/** Command of the canvas's own dialogs: closes the dialog, then runs the follow-up action if there is one, else shows back again. */
final class DialogAction implements Action {
    private final Action next;
    private final Screen back;

    DialogAction(Action next) {
        this(next, null);
    }

    DialogAction(Action next, Screen back) {
        this.next = next;
        this.back = back;
    }

    public final void run() {
        GameCanvas.closeDialog();
        if (next != null) {
            next.run();
        } else if (back != null) {
            back.show();
        }
    }
}
