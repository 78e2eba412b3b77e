/*
 * Reads the area number typed into the input dialog, sends a match request for it and shows the
 * waiting message.
 */
package app.game;

public final class AreaConfirmAction implements Action {
    private AreaEntryAction entry;

    AreaConfirmAction(AreaEntryAction entry) {
        this.entry = entry;
    }

    public final void run() {
        String text = game.coreLG.GameCanvas.inputDialog.textField.getText();
        // Empty text leaves the dialog open and sends nothing; non-numeric text makes parseInt
        // throw NumberFormatException.
        if (text == null || text.equals("")) {
            return;
        }
        entry.host.areaIndex = Integer.parseInt(text);
        // Room and area travel as one number, room*1000+area: room 3, area 12 sends "3012".
        NetworkSender.getInstance().findMatch((byte) 2, (byte) -1, String.valueOf(entry.host.roomIndex * 1000 + entry.host.areaIndex));
        app.game.coreLG.GameCanvas.closeDialog();
        app.game.coreLG.GameCanvas.showLoading(Strings.waitingMessage());
    }
}
