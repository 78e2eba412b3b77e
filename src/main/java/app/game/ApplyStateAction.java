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
        app.game.coreLG.GameCanvas.goBack();
        owner.state = 1;
        owner.panel.active = false;
        owner.menu.active = true;
        owner.savedTarget = owner.menu.submitCommand;
    }
}
