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
        owner.mode = 1;
        owner.firstPanel.active = false;
        owner.secondPanel.active = true;
        owner.activeCommand = owner.secondPanel.command;
    }
}
