package app.game.coreLG;

import game.Action;

/** Another name of the MIDlet game.coreLG.TerrainMidlet. */
public class TerrainMidlet extends game.coreLG.TerrainMidlet {
    public static boolean[] usesAltSprite;
    public static app.game.PlayerInfo currentUser;
    public static app.game.CurrentPlayer currentPlayer;

    public static void shutdown() {
        exit();
    }

    public static void openUrl(String text, String url, Action onSent, Action onFailed) {
        sendSms(text, url, onSent, onFailed);
    }
}
