package game;

import game.coreLG.TerrainMidlet;

/**
 * When executed, sends an SMS message to a given phone number.
 */
public final class SmsAction implements Action {

    private final String text;
    private final String number;

    /**
     * Creates an SMS action targeting the given phone number.
     *
     * @param owner  the owning network controller (unused)
     * @param text   the SMS message body
     * @param number the destination phone number
     */
    SmsAction(NetworkController owner, String text, String number) {
        this.text = text;
        this.number = number;
    }

    /**
     * Sends the SMS via the terrain midlet.
     */
    public final void run() {
        TerrainMidlet.sendSms(
            text,
            new StringBuffer("sms://").append(number).toString(),
            new SmsSentHandler(this),
            new SmsFailedHandler(this));
    }
}
