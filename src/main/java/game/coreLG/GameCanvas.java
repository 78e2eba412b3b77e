/*
 * Runs the game on one loop thread. Each tick moves buffered presses and pointer releases into the
 * one-tick keys array, dispatches received messages and steps overlays. It then gives input to the
 * open dialog, else the active popup, else the current screen, updates the screens and repaints.
 * Platform callbacks only write pendingKeys and the pointer fields, so each press lands in the
 * keys of one tick. Screens, dialogs and input flags are static and shared by the whole game.
 * init() must run before start(), and every dialog helper reuses one panel.
 */
package game.coreLG;

import b.coreLG.GameController;
import game.Action;
import game.ActionMenu;
import game.ConnectingScreen;
import game.GameCore;
import game.GameListScreen;
import game.GameMenu;
import game.InboxBadge;
import game.InboxScreen;
import game.InfoScreen;
import game.InputScreen;
import game.LevelSelectScreen;
import game.LinkScreen;
import game.LobbyScreen;
import game.LoginForm;
import game.MenuEntry;
import game.MissionListScreen;
import game.Overlay;
import game.Panel;
import game.PlayerListScreen;
import game.ProfileScreen;
import game.RoomListScreen;
import game.Screen;
import game.ScrollTextPanel;
import game.ScrollableList;
import game.ShopScreen;
import game.SoundScreen;
import game.Strings;
import game.Tutorial;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class GameCanvas extends Canvas implements Runnable {
    /**
     * Target milliseconds per tick; run() sleeps what is left of it, and at least 5 ms.
     */
    private static final int FRAME_TIME = 50;

    static GameCanvas instance;
    private static Thread thread;
    private static volatile boolean running;
    private static Random rand;
    /**
     * keyPressed() parks presses here until the next tick copies and clears them; the array is
     * also the lock for pendingRelease.
     */
    private static final boolean[] pendingKeys = new boolean[20];
    private static boolean pendingRelease;

    // geometry and timing (fixed at start)
    public static int screenWidth, screenHeight;
    public static int centerX, centerY;
    /**
     * init() sets both from hasPointerEvents(), so they start out equal.
     */
    public static boolean largeScreen, singleKeyMode;
    public static int frameCount, busyCount;

    // input
    public static boolean[] keys, keyHeld;
    /**
     * pressY keeps the y where the current press began, while pointerX and pointerY follow drags;
     * Tutorial scrolls by the difference.
     */
    public static int pressY, pointerY, pointerX;
    /**
     * dragging is true from the first drag event until the release; pointerReleased is true for
     * the one tick after a release.
     */
    public static boolean dragging, pointerReleased;

    // screens
    public static Screen currentScreen, startScreen, mainMenu;
    public static LoginForm loginScreen;
    public static ConnectingScreen connectingScreen;
    public static GameMenu menu;
    public static InboxScreen inbox;
    public static InboxBadge inboxBadge;
    public static LobbyScreen room;
    public static game.PlayerListScreen roomList;
    public static RoomListScreen modeScreen, lobby, roomListScreen;
    public static GameCore gameScreen, gameCore;
    public static PlayerListScreen playerList;
    public static ProfileScreen profileScreen;
    public static SoundScreen detailScreen;
    public static InfoScreen infoScreen;
    public static ShopScreen shopScreen;
    public static LevelSelectScreen mapScreen;
    public static LinkScreen linkScreen;
    public static GameListScreen inventoryScreen;
    public static MissionListScreen taskListScreen;
    public static Tutorial tutorial;
    public static ActionMenu overlay;
    /**
     * Holds Overlay objects: tick() steps them last-added first, and paint() draws them
     * first-added first, so later ones lie on top.
     */
    public static Vector overlays;

    // dialogs
    public static Panel activeDialog;
    /**
     * The single panel that showAlert, showMessage, showConfirm, showLoading and showWaiting all
     * fill, so opening one dialog replaces the content of the one before.
     */
    public static ScrollTextPanel dialog;
    public static InputScreen inputDialog;
    public static ScrollableList popupMenu;

    protected GameCanvas() {
        setFullScreenMode(true);
    }

    /** Creates the canvas and everything the screens only read; called by the MIDlet on every start. */
    static GameCanvas init() {
        // Ends any loop left by an earlier start before the statics are replaced; that thread sees
        // running false and exits after its current tick.
        stop();
        GameCanvas c = new GameCanvas();
        instance = c;
        screenWidth = c.getWidth();
        screenHeight = c.getHeight();
        centerX = screenWidth / 2;
        centerY = screenHeight / 2;
        largeScreen = c.hasPointerEvents();
        singleKeyMode = c.hasPointerEvents();
        frameCount = busyCount = 0;
        keys = new boolean[20];
        keyHeld = new boolean[20];
        pressY = pointerY = pointerX = 0;
        dragging = pointerReleased = pendingRelease = false;
        rand = new Random();
        overlays = new Vector();
        currentScreen = startScreen = mainMenu = null;
        activeDialog = null;
        loginScreen = null;
        connectingScreen = null;
        menu = null;
        roomList = null;
        gameScreen = gameCore = null;
        playerList = null;
        profileScreen = null;
        detailScreen = null;
        inventoryScreen = null;
        taskListScreen = null;
        tutorial = null;
        overlay = null;
        dialog = new ScrollTextPanel();
        inputDialog = new InputScreen();
        popupMenu = new ScrollableList();
        inbox = new InboxScreen();
        inboxBadge = new InboxBadge();
        room = new LobbyScreen();
        modeScreen = lobby = roomListScreen = new RoomListScreen();
        infoScreen = new InfoScreen();
        shopScreen = new ShopScreen();
        mapScreen = new LevelSelectScreen();
        linkScreen = new LinkScreen();
        return c;
    }

    static void start() {
        running = true;
        // Needs init() first, since the thread runs instance; a new thread replaces any earlier
        // one, whose loop then exits because thread no longer refers to it.
        thread = new Thread(instance);
        thread.start();
    }

    static void stop() {
        running = false;
        // Clearing thread as well as running makes an old loop exit even if a later start() sets
        // running true before it checks.
        thread = null;
    }

    public final void run() {
        Thread me = Thread.currentThread();
        while (running && thread == me) {
            long begin = System.currentTimeMillis();
            tick();
            repaint();
            serviceRepaints();
            // A tick and paint that take 30 ms sleep 20 ms; taking 48 ms gives rest 2, so the loop
            // sleeps the 5 ms minimum, and an overrun also sleeps 5 ms.
            long rest = FRAME_TIME - (System.currentTimeMillis() - begin);
            try {
                Thread.sleep(rest > 5 ? rest : 5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void tick() {
        // Copies and clears under the lock keyPressed() uses, so a press arriving now goes wholly
        // into this tick or the next; two presses of one key in one frame count once.
        synchronized (pendingKeys) {
            for (int i = 0; i < pendingKeys.length; i++) {
                keys[i] = pendingKeys[i];
                pendingKeys[i] = false;
            }
            pointerReleased = pendingRelease;
            pendingRelease = false;
        }
        frameCount++;
        game.MessageHandler.dispatchReceived();
        // Goes backwards and rechecks the size because a step may remove overlays; indices past
        // the new end are skipped.
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (i < overlays.size()) {
                ((Overlay) overlays.elementAt(i)).step();
            }
        }
        // An open dialog takes all input, else an active popup; their clearInput() means the
        // screen's update() below sees no keys.
        if (activeDialog != null) {
            activeDialog.update();
            clearInput();
        } else if (popupMenu.active) {
            popupMenu.update();
            clearInput();
        } else if (currentScreen != null) {
            currentScreen.handleInput();
        }
        if (currentScreen != null) {
            currentScreen.update();
        }
        if (gameScreen != null && currentScreen != gameScreen && game.Match.inProgress) {
            gameScreen.update(); // the battle goes on behind a screen opened from it
        }
        clearInput();
    }

    private static void clearInput() {
        for (int i = 0; i < keys.length; i++) {
            keys[i] = false;
        }
        pointerReleased = false;
    }

    protected final void paint(Graphics g) {
        if (currentScreen != null) {
            currentScreen.paint(g);
        }
        for (int i = 0; i < overlays.size(); i++) {
            // Moves the origin back to 0,0 and restores the full clip, since the previous painter
            // may have translated or clipped; Tutorial clips to its text area, for one.
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            g.setClip(0, 0, screenWidth, screenHeight);
            ((Overlay) overlays.elementAt(i)).paint(g);
        }
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, screenWidth, screenHeight);
        if (popupMenu.active) {
            popupMenu.paint(g);
        }
        if (activeDialog != null) {
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            g.setClip(0, 0, screenWidth, screenHeight);
            activeDialog.paint(g);
        }
    }

    // key codes to game-key indices: 0-9 digits, 2 up, 4 left, 5 fire, 6 right, 8 down, 10 '*', 11 '#', 12/13 soft keys
    private int keyIndex(int code) {
        if (code >= Canvas.KEY_NUM0 && code <= Canvas.KEY_NUM9) {
            return code - Canvas.KEY_NUM0;
        }
        if (code == Canvas.KEY_STAR) {
            return 10;
        }
        if (code == Canvas.KEY_POUND) {
            return 11;
        }
        if (code == -6 || code == -21) {
            return 12;
        }
        if (code == -7 || code == -22) {
            return 13;
        }
        int action;
        try {
            // getGameAction() throws IllegalArgumentException for a code that is not a valid key
            // code; such keys are ignored.
            action = getGameAction(code);
        } catch (IllegalArgumentException e) {
            return -1;
        }
        switch (action) {
        case Canvas.UP:
            return 2;
        case Canvas.LEFT:
            return 4;
        case Canvas.FIRE:
            return 5;
        case Canvas.RIGHT:
            return 6;
        case Canvas.DOWN:
            return 8;
        default:
            return -1;
        }
    }

    protected final void keyPressed(int code) {
        int i = keyIndex(code);
        if (i >= 0) {
            synchronized (pendingKeys) {
                // pendingKeys[i] reaches keys on the next tick; keyHeld[i] stays true until
                // keyReleased().
                pendingKeys[i] = true;
                keyHeld[i] = true;
            }
        }
    }

    protected final void keyReleased(int code) {
        int i = keyIndex(code);
        if (i >= 0) {
            keyHeld[i] = false;
        }
    }

    protected final void pointerPressed(int x, int y) {
        pointerX = x;
        pressY = pointerY = y;
        dragging = false;
    }

    protected final void pointerDragged(int x, int y) {
        pointerX = x;
        pointerY = y;
        dragging = true;
    }

    protected final void pointerReleased(int x, int y) {
        pointerX = x;
        pointerY = y;
        dragging = false;
        synchronized (pendingKeys) {
            // Flagged through pendingRelease so screens see pointerReleased in one tick, with
            // pointerX and pointerY at the release point.
            pendingRelease = true;
        }
    }

    public static boolean isPointerIn(int x, int y, int w, int h) {
        return pointerX >= x && pointerX <= x + w && pointerY >= y && pointerY <= y + h;
    }

    /** A number from lo up to hi - 1. */
    public static int random(int lo, int hi) {
        // >>> 1 drops the sign bit so % never gives a negative number: lo 3, hi 7 gives 3 + r % 4,
        // one of 3 to 6, and hi <= lo returns lo.
        return hi <= lo ? lo : lo + (rand.nextInt() >>> 1) % (hi - lo);
    }

    // dialogs
    public static void closeDialog() {
        activeDialog = null;
    }

    /** Closes a wait dialog (one with no centre command) once what it waited for is in; other dialogs stay. */
    public static void redraw() {
        if (activeDialog != null && activeDialog.centerCommand == null) {
            closeDialog();
        }
    }

    private static void open(String text, MenuEntry left, MenuEntry center, MenuEntry right) {
        dialog.setContent(text, left, center, right);
        activeDialog = dialog;
    }

    /** Message with one OK command. */
    public static void showAlert(String msg) {
        open(msg, null, new MenuEntry(Strings.closeLabel(), new DialogAction(null)), null);
    }

    public static void showMessage(String msg) {
        showMessage(msg, null);
    }

    /** Message whose OK closes it and then runs onOk. */
    public static void showMessage(String msg, Action onOk) {
        open(msg, null, new MenuEntry(Strings.closeLabel(), new DialogAction(onOk)), null);
    }

    public static void showConfirm(String question, Action onYes) {
        showConfirm(question, onYes, null);
    }

    public static void showConfirm(String question, Action onYes, Action onNo) {
        DialogAction yes = new DialogAction(onYes);
        // currentScreen is captured now: when onNo is null, No closes the dialog and shows that
        // screen again.
        MenuEntry no = new MenuEntry(Strings.noLabel(), new DialogAction(onNo, currentScreen));
        // In singleKeyMode Yes is the centre command; otherwise Yes is the left command and an
        // empty-labelled centre entry also runs Yes, so fire confirms in both layouts.
        if (singleKeyMode) {
            open(question, null, new MenuEntry(Strings.yesLabel(), yes), no);
        } else {
            open(question, new MenuEntry(Strings.yesLabel(), yes), new MenuEntry("", yes), no);
        }
    }

    /** Wait dialog shown while a request is answered; closed by closeDialog() or replaced by the answer. */
    public static void showLoading(String msg) {
        // With no centre command, this is the kind of dialog redraw() closes.
        open(msg, null, null, null);
    }

    /** Wait dialog the player may leave with Cancel. */
    public static void showWaiting(String msg) {
        // The centre command is still null, so redraw() closes this one too.
        open(msg, null, null, new MenuEntry(Strings.cancelLabel(), new DialogAction(null)));
    }
}
