package game;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

import java.io.File;
import java.io.PrintWriter;
import java.net.ServerSocket;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs the MIDlet headless in MicroEmulator against the stand-in server, and presses its keys as a user would. */
public final class GameRun {
    public interface Check {
        boolean done();
    }

    public static final int SOFT_LEFT = -6, SOFT_RIGHT = -7, UP = Canvas.KEY_NUM2, LEFT = Canvas.KEY_NUM4,
            FIRE = Canvas.KEY_NUM5, RIGHT = Canvas.KEY_NUM6, DOWN = Canvas.KEY_NUM8;

    private GameRun() {
    }

    /** A free port that fits the server list's short port numbers. */
    private static int freePort() throws Exception {
        for (int port = 20000 + (int) (Math.random() * 10000);; port++) {
            try {
                new ServerSocket(port).close();
                return port;
            } catch (java.io.IOException busy) {
                // try the next one
            }
        }
    }

    /** Starts the stand-in server and the MIDlet, with the servers of Server-Address; waits for the server list. */
    public static void start(String serverAddress) throws Exception {
        final String[] ports = { String.valueOf(freePort()), String.valueOf(freePort()) };
        Thread serverThread = new Thread(new Runnable() {
            public void run() {
                try {
                    server.StandInServer.main(ports);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        serverThread.setDaemon(true);
        serverThread.start();
        File jad = File.createTempFile("game", ".jad");
        jad.deleteOnExit();
        PrintWriter w = new PrintWriter(jad, "UTF-8");
        w.println("MIDlet-1: Terrain, , game.coreLG.TerrainMidlet");
        w.println("MIDlet-Name: Terrain");
        w.println("MIDlet-Vendor: Terrain");
        w.println("MIDlet-Version: 1.0.0");
        w.println("Server-Address: " + (serverAddress != null ? serverAddress : "127.0.0.1:" + ports[0]));
        w.close();
        Headless.main(new String[] { "--appclassloader", "system", "--rms", "memory", "--device",
                "device240x320/device.xml", "game.coreLG.TerrainMidlet", "--propertiesjad", jad.getPath() });
        await(new Check() {
            public boolean done() {
                return GameCanvas.currentScreen instanceof ServerListScreen;
            }
        }, "the server list");
    }

    public static void start() throws Exception {
        start(null);
    }

    public static void await(Check check, String what) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            if (check.done()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what + " (screen " + GameCanvas.currentScreen
                + ", dialog " + dialogText() + ")");
    }

    /** The text of the dialog that is showing, or null. */
    public static String dialogText() {
        Object dialog = GameCanvas.activeDialog;
        if (!(dialog instanceof ScrollTextPanel)) {
            return null;
        }
        try {
            java.lang.reflect.Field f = ScrollTextPanel.class.getDeclaredField("lines");
            f.setAccessible(true);
            String[] lines = (String[]) f.get(dialog);
            StringBuffer text = new StringBuffer();
            for (int i = 0; lines != null && i < lines.length; i++) {
                text.append(i > 0 ? " " : "").append(lines[i]);
            }
            return text.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(TerrainMidlet.instance).getDisplayAccess();
    }

    /** Presses and releases a key, then lets the game loop take it. */
    public static void key(int code) throws InterruptedException {
        display().keyPressed(code);
        display().keyReleased(code);
        frames(2);
    }

    /** Waits until the game loop has run n more frames. */
    public static void frames(int n) throws InterruptedException {
        final int frame = GameCanvas.frameCount + n;
        await(new Check() {
            public boolean done() {
                return GameCanvas.frameCount > frame;
            }
        }, "the next frames");
    }

    /** Types text into the phone's text box that is showing, and presses its OK. */
    public static void type(String text) throws InterruptedException {
        await(new Check() {
            public boolean done() {
                return display().getCurrent() instanceof TextBox;
            }
        }, "the text box");
        Displayable box = display().getCurrent();
        ((TextBox) box).setString(text);
        display().commandAction(new Command("OK", Command.OK, 1), box);
        await(new Check() {
            public boolean done() {
                return display().getCurrent() instanceof Canvas;
            }
        }, "the game screen back");
    }

    private static boolean loggedIn;

    /** Starts the game and logs in as name the first time; later, closes what is open and shows the main menu. */
    public static void atMainMenu(String name) throws Exception {
        if (!loggedIn) {
            start();
            login(name, "matkhau");
            loggedIn = true;
        } else {
            GameCanvas.closeDialog();
            GameCanvas.menu.show();
            frames(2);
        }
    }

    /** Chooses the first server and logs in from the login page, as a user; waits for the main menu. */
    public static void login(String name, String password) throws InterruptedException {
        key(FIRE);
        await(new Check() {
            public boolean done() {
                return GameCanvas.currentScreen instanceof ConnectingScreen;
            }
        }, "the login page");
        key(FIRE);
        type(name);
        key(DOWN);
        key(FIRE);
        type(password);
        key(DOWN);
        key(DOWN);
        key(FIRE);
        await(new Check() {
            public boolean done() {
                return GameCanvas.menu != null && GameCanvas.activeDialog == null
                        && (GameCanvas.currentScreen == GameCanvas.menu || GameCanvas.currentScreen == GameCanvas.inbox);
            }
        }, "the main menu");
        frames(3); // the menu shows a moment before the inbox that the same message opens over it
        if (GameCanvas.currentScreen == GameCanvas.inbox) {
            key(SOFT_RIGHT);
        }
        await(new Check() {
            public boolean done() {
                return GameCanvas.currentScreen == GameCanvas.menu;
            }
        }, "the main menu");
    }
}
