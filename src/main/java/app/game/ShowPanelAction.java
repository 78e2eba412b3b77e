package app.game;

public final class ShowPanelAction implements Action {

    ShowPanelAction(SmsAction smsAction) {}

    public final void run() {
        coreLG.canvas.showMessage(Strings.panelInfo());
    }
}
