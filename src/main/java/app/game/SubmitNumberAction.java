/*
 * Sends the number typed into the shared input list as a page request and closes the dialog. Null
 * or empty text does nothing, and non-numeric text makes parseInt throw before the dialog closes.
 */
package app.game;

import app.game.coreLG.GameCore;

public final class SubmitNumberAction implements Action
{
    SubmitNumberAction(final AmountScreen amountScreen) {
    }

    public final void run() {
        if (GameCore.inputDialog.textField.getText() != null && !GameCore.inputDialog.textField.getText().equals("")) {
            NetworkSender.getInstance().requestPage((byte) 1, Integer.parseInt(GameCore.inputDialog.textField.getText()));
            GameCore.closeDialog();
        }
    }
}
