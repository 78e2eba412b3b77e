/*
 * Drives the MIDlet lifecycle. The first startApp() builds the player info, the flags, the display
 * and the canvas, shows a ServerListScreen and starts the loop and the sound; later calls, as
 * after a pause, only show the canvas again. destroyApp() stops the loop, disconnects and clears
 * started, so the next start builds everything anew.
 */
package game.coreLG;

import game.Action;
import game.PlayerStats;
import game.ServerListScreen;
import game.SoundPlayer;
import game.Static;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;

public class TerrainMidlet extends lib.MIDlet {
    public static TerrainMidlet instance;
    public static Display display;
    public static GameCanvas canvas;
    public static boolean started;
    public static app.game.PlayerInfo player;
    public static boolean[] characterFlags;
    public static String host;
    public static int port;

    static {
        Static.regClass(12);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public TerrainMidlet() {
        instance = this;
    }

    protected void startApp() {
        if (started) {
            display.setCurrent(canvas);
            return;
        }
        started = true;
        player = new app.game.PlayerInfo();
        characterFlags = new boolean[16];
        display = Display.getDisplay(this);
        canvas = GameCanvas.init();
        display.setCurrent(canvas);
        // The first screen is set before the loop thread starts ticking.
        new ServerListScreen().show();
        GameCanvas.start();
        SoundPlayer.start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        GameCanvas.stop();
        game.Network.getInstance().disconnect();
        started = false;
    }

    /** Quits: stops the loop and ends the MIDlet. */
    public static void exit() {
        instance.destroyApp(true);
        instance.notifyDestroyed();
    }

    /** Hands the SMS (url "sms://number", body text) to the platform in its own thread, then runs onSent or onFailed. */
    public static void sendSms(final String text, final String url, final Action onSent, final Action onFailed) {
        new Thread(new Runnable() {
            public void run() {
                Action next = onSent;
                try {
                    instance.platformRequest(url + "?body=" + text);
                } catch (ConnectionNotFoundException e) {
                    next = onFailed;
                }
                // onSent or onFailed runs on this new thread, not on the loop thread; only
                // ConnectionNotFoundException selects onFailed, and the action chosen must not be
                // null.
                next.run();
            }
        }).start();
    }
}
