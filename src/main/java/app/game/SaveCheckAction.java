/*
 * Compares values with initialValues slot by slot; the first difference brings up a prompt
 * offering save-and-close or finish, and no difference closes the screen directly.
 */
package app.game;

public final class SaveCheckAction implements Action {

    SaveCheckAction(EditScreen editScreen) {
        owner = editScreen;
    }

    public final void run() {
        // Ask before leaving only when a value was changed
        for (int i = 0; i < owner.initialValues.length; i++)
            if (owner.values[i] != owner.initialValues[i]) {
                coreLG.canvas.showConfirm(Strings.changesPrompt(), new SaveAndCloseAction(this), new FinishAction(this));
                return;
            }

        owner.close();
    }

    final EditScreen owner;
}
