/*
 * Base of every screen: static layout sizes and shared icons, plus the show chain that makes a
 * screen current. show, onShow, enter and onEnter call one another in turn so that a subclass can
 * hook any step. onEnter records the screen being left in previousScreen, sets
 * GameCanvas.currentScreen and clears held keys. Static helpers hit-test pointer taps on the
 * soft-key bar and draw the background, frames, panels and a badge.
 */
package game;

import game.coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class Screen extends app.game.SoftKeyBar {

    public static int screenWidth;
    public static int screenHeight;
    public static int viewWidth;
    public static int viewHeight;
    public static int contentWidth;
    public static int barHeight = 21;
    public static int softKeyBarHeight = 21;
    public static int commandBarHeight = 21;
    public static int footerHeight = 21;
    public static int titleHeight = 20;
    public static int headerHeight = 20;
    public static int lineHeight = 20;
    public static int rowHeight = 20;
    public static boolean upHeld;
    public static boolean downHeld;
    public static boolean upRepeat;
    public static boolean downRepeat;
    public static Screen previousScreen;
    public static Image checkedIcon;
    public static Image uncheckedIcon;
    public static Image coinImage;
    public static Image coinIcon;

    public int listHeight;
    public boolean ready;

    protected Screen() {
        readCanvasSize();
        // Height left for a list after 25 and 21 pixels and the header, e.g. 320 - 25 - 21 - 20 =
        // 254.
        listHeight = screenHeight - 25 - 21 - headerHeight;
    }

    public static void readCanvasSize() {
        screenWidth = viewWidth = contentWidth = GameCanvas.screenWidth;
        screenHeight = viewHeight = GameCanvas.screenHeight;
        // The icons are built only on the first call; coinImage and coinIcon share one image.
        if (checkedIcon == null) {
            checkedIcon = icon(0x33CC33, true);
            uncheckedIcon = icon(0xFFFFFF, false);
            coinImage = coinIcon = icon(0xFFD200, false);
        }
    }

    /**
     * Builds a 12x12 opaque ARGB icon with a one-pixel grey border around the given fill color.
     */
    private static Image icon(int color, boolean check) {
        int[] px = new int[144];
        for (int i = 0; i < 144; i++) {
            int x = i % 12, y = i / 12;
            px[i] = x == 0 || y == 0 || x == 11 || y == 11 ? 0xFF404040 : 0xFF000000 | color;
            // Tick pixels: (2,5), (3,6), (4,7) going down, then (5,7) up to (9,3), drawn in black.
            if (check && ((x >= 2 && x <= 4 && y == x + 3) || (x > 4 && x <= 9 && y == 12 - x))) {
                px[i] = 0xFF000000;
            }
        }
        return Image.createRGBImage(px, 12, 12, true);
    }

    public void show() {
        onShow();
    }

    public void onShow() {
        enter();
    }

    public void enter() {
        onEnter();
    }

    /**
     * previousScreen changes only when switching away from another non-null screen, so showing the
     * current screen again keeps it; clearing keys stops the press that opened the screen from
     * acting on it.
     */
    public void onEnter() {
        Screen old = GameCanvas.currentScreen;
        if (old != this) {
            if (old != null) {
                previousScreen = old;
            }
            GameCanvas.currentScreen = this;
        }
        resetKeys();
    }

    public void open() {
        show();
    }

    /**
     * previousScreen is set after show so that back overrides the value onEnter recorded; in the
     * reverse order the old current screen would win.
     */
    public void open(Screen back) {
        show();
        previousScreen = back;
    }

    public void openFrom(Screen back) {
        open(back);
    }

    public boolean isShowing() {
        return GameCanvas.currentScreen == this;
    }

    public boolean isActive() {
        return isShowing();
    }

    public void onExit() {
    }

    public void onHide() {
    }

    protected void onBack() {
    }

    public void goBack() {
        onBack();
    }

    public void update() {
        onTick();
        tick();
    }

    public void onTick() {
    }

    public void tick() {
    }

    public void handleInput() {
        processSoftKeys();
    }

    public void paint(Graphics g) {
        // The soft-key bar is drawn only when this screen is on top and no dialog is open;
        // otherwise translation and clip are reset to the full screen for whatever draws next.
        if (GameCanvas.currentScreen == this && GameCanvas.activeDialog == null) {
            super.paint(g);
        } else {
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        }
    }

    public void reset() {
        resetKeys();
    }

    public static boolean isSoftKeyPressed(byte key) {
        // Both the press and the release must lie in the bottom barHeight + 10 pixels, e.g. y 289
        // or more on a 320-pixel screen with a 21-pixel bar.
        if (!GameCanvas.pointerReleased || GameCanvas.pointerY < GameCanvas.screenHeight - barHeight - 10
                || GameCanvas.pressY < GameCanvas.screenHeight - barHeight - 10) {
            return false;
        }
        // The width splits into thirds: key 0 is the left third, 1 the right third, and any other
        // value the middle. At width 240, x 50 matches 0, x 170 matches 1 and x 100 matches the
        // middle.
        int third = GameCanvas.screenWidth / 3;
        int x = GameCanvas.pointerX;
        if (key == 0) {
            return x < third;
        }
        if (key == 1) {
            return x >= GameCanvas.screenWidth - third;
        }
        return x >= third && x < GameCanvas.screenWidth - third;
    }

    public static void resetKeys() {
        for (int i = 0; i < GameCanvas.keys.length; i++) {
            GameCanvas.keys[i] = false;
        }
    }

    public void clearInput() {
        resetKeys();
    }

    public static void playSound() {
        SoundPlayer.queue(2);
    }

    public static void playMoveSound() {
        playSound();
    }

    public static void paintBackground(Graphics g) {
        // Resets translation and clip before filling, so the background covers the whole screen
        // whatever an earlier paint left behind.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        g.setColor(0x78D2FF);
        g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        g.setColor(0x2E6E9E);
        g.fillRect(0, GameCanvas.screenHeight - barHeight, GameCanvas.screenWidth, barHeight);
    }

    public static void drawBackground(Graphics g) {
        paintBackground(g);
    }

    /**
     * An outer rounded rectangle with a lighter one inset by 2 pixels, giving a 2-pixel border.
     */
    public static void drawFrame(int x, int y, int w, int h, Graphics g) {
        g.setColor(0x264B70);
        g.fillRoundRect(x, y, w, h, 10, 10);
        g.setColor(0x3A6D98);
        g.fillRoundRect(x + 2, y + 2, w - 4, h - 4, 8, 8);
    }

    public static void drawPanel(int x, int y, int w, int h, Graphics g) {
        drawFrame(x, y, w, h, g);
    }

    public static void paintPanel(int x, int y, int w, int h, Graphics g) {
        drawFrame(x, y, w, h, g);
    }

    public static void drawDialog(int x, int y, int w, int h, Graphics g) {
        drawFrame(x, y, w, h, g);
    }

    public static void drawPanel(Graphics g, int y, int margin, int h, Image image) {
        // The panel spans the width less margin on each side; the image is centered horizontally 2
        // pixels below the top.
        drawFrame(margin, y, GameCanvas.screenWidth - 2 * margin, h, g);
        if (image != null) {
            g.drawImage(image, GameCanvas.screenWidth / 2, y + 2, Graphics.TOP | Graphics.HCENTER);
        }
    }

    public static void paintPanel(Graphics g, int y, int margin, int h, Image image) {
        drawPanel(g, y, margin, h, image);
    }

    public static void paintBadge(Graphics g, int x) {
        // x is both the inset from the right edge and, plus 12, the top: x 4 on a 240-pixel screen
        // puts a 12-pixel red circle at (222, 16), with a white bar above a white dot inside it.
        int w = GameCanvas.screenWidth, y = x + 12;
        g.setColor(0xE02020);
        g.fillArc(w - x - 14, y, 12, 12, 0, 360);
        g.setColor(0xFFFFFF);
        g.fillRect(w - x - 9, y + 2, 2, 5);
        g.fillRect(w - x - 9, y + 8, 2, 2);
    }

    public void drawNotice(Graphics g, int x) {
        paintBadge(g, x);
    }
}
