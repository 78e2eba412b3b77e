/*
 * Sends the number typed into the shared input dialog to the server as amount type 1, then closes
 * the dialog.
 */
package game;

import b.coreLG.GameController;

public final class ConfirmNumberAction
	implements Action
{
	ConfirmNumberAction(MenuHost menuhost)
	{
	}

	public final void run()
	{
		// Null or empty text leaves the dialog open; text that is not an integer makes parseInt
		// throw NumberFormatException before anything is sent.
		if (GameController.inputDialog.textField.getText() != null
			&& !GameController.inputDialog.textField.getText().equals(""))
		{
			Network.getInstance().sendAmount((byte) 1, Integer.parseInt(GameController.inputDialog.textField.getText()));
			GameController.closeDialog();
		}
	}
}
