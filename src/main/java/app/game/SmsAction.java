/*
 * Stores an SMS title and address as an Action whose run passes them to TerrainMidlet.sendSms,
 * with confirm and cancel callbacks that both hold this action.
 */
package app.game;

import app.game.coreLG.TerrainMidlet;

public final class SmsAction
implements Action {
    private final String title;
    private final String address;

    SmsAction(ServerLoader serverLoader, String title, String address) {
        this.title = title;
        this.address = address;
    }

    @Override
    public final void run() {
        TerrainMidlet.sendSms(this.title, new StringBuffer().append("sms://").append(this.address).toString(), new SmsConfirmAction(this), new SmsCancelAction(this));
    }
}
