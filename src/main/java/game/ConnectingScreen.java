/*
 * Start screen holding two LoginForm objects: the shared login form and a register form. Whichever
 * form is active receives input and is painted at offset 60, and the register form wins when it is
 * active. Each update picks the centre command, which is the form's submit once focus reaches
 * index 3 or beyond and otherwise a select entry bound to the form.
 */
package game;

import game.coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

public class ConnectingScreen extends BaseMenu {
	public int state;
	public LoginForm loginForm;
	public LoginForm registerForm;
	public app.game.MenuItem savedTarget;

	public ConnectingScreen() {
		if (GameCanvas.loginScreen == null) {
			GameCanvas.loginScreen = new LoginForm();
		}
		this.loginForm = GameCanvas.loginScreen;
		this.registerForm = new LoginForm();
		// Relabels the register form's submit as sign-up while keeping its own action.
		this.registerForm.submitCommand = new MenuEntry(Strings.signUpText(), this.registerForm.submitCommand.action);
		this.loginForm.active = true;
		this.leftCommand = new MenuEntry("Menu", new PauseMenu(this));
		this.rightCommand = new MenuEntry(Strings.exitLabel(), new ExitGameAction(null));
		// Registering as startScreen lets logout return to this screen.
		GameCanvas.startScreen = this;
	}

	private LoginForm form() {
		return this.registerForm.active ? this.registerForm : this.loginForm;
	}

	public final void onShow() {
		// Every showing restarts on the login form.
		this.state = 0;
		this.registerForm.active = false;
		this.loginForm.active = true;
		super.onShow();
	}

	public final void update() {
		super.update();
		LoginForm f = form();
		if (f.focus >= 3) {
			this.centerCommand = f.submitCommand;
		} else if (this.centerCommand == null || this.centerCommand.action != f) {
			this.centerCommand = new MenuEntry(Strings.selectLabel(), f);
		}
	}

	public final void handleInput() {
		super.handleInput();
		form().handleInput(60);
	}

	public final void paint(Graphics g) {
		drawBackground(g);
		Fonts.title.drawString(g, this.registerForm.active ? Strings.signUpText() : Strings.loginLabel(), GameCanvas.screenWidth / 2, 20, 2);
		form().paint(g, 60);
		super.paint(g);
	}
}
