package app.game;

public final class ApplyStateAction implements Action {
    private Page owner;

    ApplyStateAction(Page screen) {
        owner = screen;
    }

    /**
     * Vuelve atras y activa el segundo panel de la pagina.
     */
    public final void run() {
        app.game.coreLG.GameCanvas.closeDialog();
        owner.state = 1;
        owner.loginForm.active = false;
        owner.registerForm.active = true;
        owner.savedTarget = owner.registerForm.submitCommand;
    }
}
