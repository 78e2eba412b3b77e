/*
 * Handles the first password entry, which may not be empty, then reopens the dialog with labels[2]
 * for a repeated entry.
 */
package app.game;

public final class ChangePasswordAction implements Action {

	ChangePasswordAction(SaveNameAction saveNameAction, String values[], String labels[])
	{
		owner = saveNameAction;
		this.values = values;
		this.labels = labels;
	}

	public final void run()
	{
		if (coreLG.canvas.inputDialog.textField.getString().equals(""))
		{
			coreLG.canvas.showMessage(Strings.passwordEmpty(), new RetryPasswordAction(this));
			return;
		}
		// The values array is passed on to PasswordCheckAction, which compares this slot 1 against
		// the slot 2 it fills.
		values[1] = coreLG.canvas.inputDialog.textField.getString();
		// Ask for the same entry a second time before sending it
		coreLG.canvas.inputDialog.open(labels[2], new PasswordCheckAction(this, values), new CancelRepeatPasswordAction(this), 2);
	}

	final SaveNameAction owner;

	private final String[] values;

	private final String[] labels;
}
