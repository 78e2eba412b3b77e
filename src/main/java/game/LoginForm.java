/*
 * A four-row login form: username, password, a remember toggle and a submit row, moved between
 * with keys or taps. run acts on the focused row, opening the text editor for the first two rows
 * or flipping the remember toggle. submit checks both fields, copies them to the login screen,
 * records the remember choice and sends the login request while a loading dialog shows.
 */
package game;

import game.coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

public final class LoginForm implements Action {
	public InputField usernameField = new InputField();
	public InputField passwordField = new InputField();
	public boolean active;
	public MenuEntry submitCommand;
	boolean remember = true;
	/**
	 * Index of the focused row, from 0 to 3; handleInput wraps it at both ends.
	 */
	int focus;

	public LoginForm() {
		// Values saved earlier under these two keys fill the fields; a missing value becomes an
		// empty string.
		String user = ByteUtil.loadString("caroun");
		String pass = ByteUtil.loadString("caropass");
		this.usernameField.setText(user == null ? "" : user);
		this.passwordField.setText(pass == null ? "" : pass);
		this.submitCommand = new MenuEntry(Strings.loginLabel(), new LoginAction(this));
	}

	public final void run() {
		if (this.focus == 0) {
			TextInputScreen.edit(Strings.usernameLabel(), this.usernameField, 0);
		} else if (this.focus == 1) {
			TextInputScreen.edit(Strings.passwordLabel(), this.passwordField, 2);
		} else if (this.focus == 2) {
			this.remember = !this.remember;
		}
	}

	final void submit() {
		String user = this.usernameField.getText();
		String pass = this.passwordField.getText();
		// A null or empty entry stops with an alert before any request is sent.
		if (user == null || user.equals("") || pass == null || pass.equals("")) {
			GameCanvas.showAlert(Strings.loginEmptyMessage());
			return;
		}
		GameCanvas.loginScreen.usernameField.setText(user);
		GameCanvas.loginScreen.passwordField.setText(pass);
		// Stores the remember choice in LoginOptions as 1 or 0.
		LoginOptions.rememberChoice = this.remember ? 1 : 0;
		GameCanvas.showLoading(Strings.waitingMessage());
		Network.getInstance().login(user, pass);
	}

	final void handleInput(int top) {
		if (GameCanvas.keys[2]) {
			GameCanvas.keys[2] = false;
			this.focus = this.focus > 0 ? this.focus - 1 : 3;
		} else if (GameCanvas.keys[8]) {
			GameCanvas.keys[8] = false;
			this.focus = this.focus < 3 ? this.focus + 1 : 0;
		}
		if (GameCanvas.pointerReleased && Math.abs(GameCanvas.pressY - GameCanvas.pointerY) < 10) {
			// Rows are 40 pixels tall, counted from top: with top 60, a tap at y 145 gives row 2.
			// Tapping the focused row activates it, and row 3 runs submit; tapping any other row
			// only moves the focus.
			int row = (GameCanvas.pointerY - top) / 40;
			if (row >= 0 && row <= 3) {
				if (row == this.focus) {
					if (row == 3) {
						this.submitCommand.action.run();
					} else {
						run();
					}
				}
				this.focus = row;
			}
		}
	}

	final void paint(Graphics g, int top) {
		int w = GameCanvas.screenWidth;
		String[] labels = { Strings.usernameLabel(), Strings.passwordLabel() };
		for (int i = 0; i < 4; i++) {
			int y = top + i * 40;
			if (i == this.focus) {
				g.setColor(0xFFD200);
				g.fillRect(8, y - 2, w - 16, 38);
			}
			if (i < 2) {
				Fonts.normal.drawString(g, labels[i], 12, y, 0);
				g.setColor(0x264B70);
				g.fillRect(12, y + 16, w - 24, 18);
				g.setColor(0xFFFFFF);
				g.drawRect(12, y + 16, w - 24, 18);
				String text = i == 0 ? this.usernameField.getText() : this.passwordField.getText();
				if (i == 1) {
					// Shows one star per character, so the password's length is visible but not
					// its content.
					StringBuffer stars = new StringBuffer();
					for (int k = 0; k < text.length(); k++) {
						stars.append('*');
					}
					text = stars.toString();
				}
				Fonts.normal.drawString(g, text, 15, y + 17, 0);
			} else if (i == 2) {
				Fonts.normal.drawString(g, (this.remember ? "[x] " : "[ ] ") + Strings.rememberLabel(), 12, y + 8, 0);
			} else {
				Fonts.bold.drawString(g, this.submitCommand.label, w / 2, y + 8, 2);
			}
		}
	}
}
