/*
 * Tests drive the running MIDlet through the emulator's DisplayAccess as a user would, with key
 * presses, taps and extra socket clients. They then wait on the static state of the canvas and the
 * menu, or compare painted pixels. The helpers here are used by other tests too.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.Socket;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

/** A logged-in player's main menu: lists, soft keys, password change, exit prompt, stat-point arrows, ticker. */
public class AccountTest {
    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(TerrainMidlet.instance).getDisplayAccess();
    }

    /**
     * Presses and releases at one point, then waits two frames so a tick consumes the release.
     */
    static void tap(int x, int y) throws InterruptedException {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
        GameRun.frames(2);
    }

    /** Soft-key bar pixels (x0..x1) off the bar colour in two paints 3 frames apart (snow moves). */
    static int labelPixels(int x0, int x1) throws InterruptedException {
        // Reads rows 299 to 319 of a 240 by 320 paint, the bottom 21 pixels, with one int per
        // pixel for each of the two paints.
        int[][] px = new int[2][(x1 - x0) * 21];
        for (int k = 0; k < 2; k++) {
            Image img = Image.createImage(240, 320);
            display().paint(img.getGraphics());
            img.getRGB(px[k], 0, x1 - x0, x0, 299, x1 - x0, 21);
            GameRun.frames(3);
        }
        int n = 0;
        for (int i = 0; i < px[0].length; i++) {
            // A pixel counts only when it is off the bar colour and equal in both paints, so
            // drifting snow drops out and only still label pixels remain.
            n += (px[0][i] & 0xFFFFFF) != 0x2E6E9E && px[0][i] == px[1][i] ? 1 : 0;
        }
        return n;
    }

    /** Another client logging in. */
    static Socket otherClient(String name, String password) throws Exception {
        String[] address = NetworkController.readCachedAddress().split(":");
        Socket s = new Socket(address[0], Integer.parseInt(address[1]));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(body);
        d.writeUTF(name);
        d.writeUTF(password);
        DataOutputStream out = new DataOutputStream(s.getOutputStream());
        // Frame: one byte, a two-byte body length, then a body of two writeUTF strings.
        out.writeByte(1);
        out.writeShort(body.size());
        out.write(body.toByteArray());
        out.flush();
        return s;
    }

    /** A fresh main menu, as after login, once it has opened. */
    private static void menu() throws Exception {
        GameRun.atMainMenu("thanh");
        // A new GameMenu each time, so no list or selection carries over from the previous test.
        GameCanvas.menu = new GameMenu();
        GameCanvas.menu.show();
        GameRun.frames(8);
    }

    /**
     * Waits for the list id pair, then 8 more frames so the list finishes opening before the next
     * key.
     */
    private static void awaitMenu(int id, int sub) throws InterruptedException {
        GameRun.await(() -> GameMenu.menuId == id && GameMenu.subMenuId == sub, "menu list " + id + "/" + sub);
        GameRun.frames(8);
    }

    @Test
    public void keysOpenSubListsAndStepBack() throws Exception {
        menu();
        GameRun.key(GameRun.UP);
        GameRun.key(GameRun.UP);
        GameRun.key(GameRun.FIRE);
        awaitMenu(1, 5);
        GameRun.key(GameRun.SOFT_RIGHT);
        awaitMenu(0, 5);
        GameRun.key(GameRun.DOWN);
        GameRun.key(GameRun.DOWN);
        GameRun.key(GameRun.SOFT_LEFT);
        awaitMenu(1, 0);
        assertTrue(labelPixels(0, 240) > 0);
        GameRun.key(GameRun.FIRE);
        awaitMenu(2, 0);
        GameRun.key(GameRun.SOFT_RIGHT);
        awaitMenu(1, 0);
    }

    @Test
    public void softKeysDrawnAndRunByPointer() throws Exception {
        menu();
        // The left and right thirds of the bar carry labels; the middle third has none.
        assertTrue(labelPixels(0, 80) > 0 && labelPixels(160, 240) > 0);
        assertEquals(0, labelPixels(80, 160));
        assertEquals(Strings.exitLabel(), GameCanvas.menu.rightCommand.label);
        // Two taps on the same row lead to sub-list 1/5.
        tap(120, 250);
        tap(120, 250);
        awaitMenu(1, 5);
        // Tapping the right soft-key region steps back to the top list.
        tap(220, 310);
        awaitMenu(0, 5);
        // At the top list the right soft key brings up the logout prompt.
        tap(220, 310);
        assertEquals(Strings.logoutPrompt(), GameRun.dialogText());
        assertTrue(labelPixels(0, 80) > 0);
        // Tapping the right soft key again closes the prompt and keeps the connection running.
        tap(220, 310);
        assertNull(GameRun.dialogText());
        assertTrue(Network.connection.running);
    }

    private static void passwordSteps(String[] typed) throws Exception {
        menu();
        // Five downs and a fire open sub-list 1/5; an up and a fire then open its password prompt.
        for (int i = 0; i < 5; i++) {
            GameRun.key(GameRun.DOWN);
        }
        GameRun.key(GameRun.FIRE);
        awaitMenu(1, 5);
        GameRun.key(GameRun.UP);
        GameRun.key(GameRun.FIRE);
        GameRun.await(() -> GameCanvas.activeDialog == GameCanvas.inputDialog, "the first password prompt");
        for (String text : typed) {
            // Fire starts editing before typing; an empty entry skips both, and every entry is
            // submitted with the left soft key.
            if (text.length() > 0) {
                GameRun.key(GameRun.FIRE);
                GameRun.type(text);
            }
            GameRun.key(GameRun.SOFT_LEFT);
        }
    }

    private static void awaitDialog(String text) throws InterruptedException {
        GameRun.await(() -> text.equals(GameRun.dialogText()), text);
    }

    @Test
    public void changePassword() throws Exception {
        passwordSteps(new String[] { "matkhau", "moi", "moi" });
        awaitDialog("Đã đổi mật khẩu");
    }

    @Test
    public void passwordEmptyMismatchWrongAndCancel() throws Exception {
        passwordSteps(new String[] { "" });
        awaitDialog(Strings.emptyInputMessage());
        // After the empty-input message, fire returns to the old-password prompt and the right
        // soft key cancels it.
        GameRun.key(GameRun.FIRE);
        assertEquals(Strings.oldPasswordPrompt(), GameCanvas.inputDialog.title);
        GameRun.key(GameRun.SOFT_RIGHT);
        assertNull(GameCanvas.activeDialog);
        passwordSteps(new String[] { "sai", "a", "b" });
        awaitDialog(Strings.passwordMismatch());
        passwordSteps(new String[] { "sai", "a", "a" });
        awaitDialog("Mật khẩu cũ không đúng");
    }

    @Test
    public void statPointArrowsByTaps() throws Exception {
        SocialTest.go(1, 0);
        GameRun.await(() -> GameCanvas.profileScreen.centerCommand != null, "the profile");
        GameRun.key(GameRun.FIRE);
        ActionMenu stats = (ActionMenu) GameCanvas.currentScreen;
        tap(230, 45);
        tap(230, 45);
        // Two taps on the arrow at x 230, then one on the arrow placed by the label's width to its
        // left, leave 2 - 1 = 1 point allocated.
        tap(234 - Fonts.normal.getWidth("< +2 >"), 45);
        assertEquals(1, stats.allocated[0]);
    }

    @Test
    public void tickerWhenOthersComeIn() throws Exception {
        menu();
        Socket a = otherClient("khach1", "x"), b = otherClient("khach2", "x");
        GameRun.await(() -> GameCanvas.overlays.size() > 0, "the ticker");
        GameRun.frames(10);
        int tickers = 0;
        for (Object o : GameCanvas.overlays) {
            tickers += o instanceof ScrollingTicker ? 1 : 0;
        }
        // Two logins arriving together must give one ScrollingTicker overlay, not one for each.
        assertEquals(1, tickers);
        a.close();
        b.close();
    }
}
