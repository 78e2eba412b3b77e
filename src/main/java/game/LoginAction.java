/*
 * Submits the login form it was created for when the command runs.
 */
package game;

public final class LoginAction implements Action {
	private LoginForm form;

	LoginAction(LoginForm form) {
		this.form = form;
	}

	public final void run() {
		this.form.submit();
	}
}
