/*
 * Second step of a password change reads the repeated entry, reopens input after a message if it
 * is empty, and stores it in values[2]. When it equals values[1], values[0] and values[1] go out
 * through NetworkSender, the dialog closes and a request notice shows. Otherwise only a mismatch
 * message appears.
 */
package app.game;

public final class PasswordCheckAction implements Action {

    PasswordCheckAction(ChangePasswordAction changePasswordAction, String values[]) {
        this.values = values;
    }

    public final void run() {
        if (coreLG.canvas.inputDialog.textField.getString().equals("")) {
            coreLG.canvas.showMessage(Strings.confirmEmpty(), new ReopenPasswordInputAction(this));
            return;
        }
        values[2] = coreLG.canvas.inputDialog.textField.getString();
        // The repeated entry has to match the first one
        if (values[2].equals(values[1])) {
            NetworkSender.getInstance().sendPasswordChange(values[0], values[1]);
            coreLG.canvas.closeDialog();
            coreLG.canvas.showMessage(Strings.requestNotice());
            return;
        } else {
            coreLG.canvas.showMessage(Strings.passwordMismatch());
            return;
        }
    }

    private final String values[];
}
