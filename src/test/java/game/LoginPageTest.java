package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

import java.net.Socket;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The login page (its Menu, register panel, remember-me), log-out, clearing data, a server disconnect and quitting; in this order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LoginPageTest {
    /**
     * Captured in the first test; the later tests compare currentScreen with it to show they are
     * back on the login page.
     */
    private static ConnectingScreen page;

    private static String row(int i) {
        return ((MenuEntry) GameCanvas.popupMenu.items.elementAt(i)).label;
    }

    /**
     * After a login, the inbox opens over the new main menu. One right soft key closes it, and
     * eight more frames pass before the next key.
     */
    private static void awaitMainMenu() throws InterruptedException {
        GameRun.await(() -> GameCanvas.currentScreen == GameCanvas.inbox, "the inbox over the new main menu");
        GameRun.key(GameRun.SOFT_RIGHT);
        assertSame(GameCanvas.menu, GameCanvas.currentScreen);
        GameRun.frames(8);
    }

    @Test
    public void a_menuRowsByKeysAndPointer() throws Exception {
        GameRun.start();
        GameRun.key(GameRun.FIRE);
        GameRun.await(() -> GameCanvas.currentScreen instanceof ConnectingScreen, "the login page");
        page = GameCanvas.connectingScreen;
        GameRun.key(GameRun.SOFT_LEFT);
        assertEquals(Strings.signUpText() + Strings.clearCacheText() + Strings.topUpLabel() + Strings.nameCheckLabel() + Strings.callText() + Strings.backLabel(),
                row(0) + row(1) + row(2) + row(3) + row(4) + row(5));
        GameRun.key(GameRun.SOFT_RIGHT);
        assertFalse(GameCanvas.popupMenu.active);
        // When the popup is reopened, FIRE takes row 0, the sign-up row, which swaps the login
        // form for the register form. The DOWN counts in later tests assume each opening starts on
        // row 0.
        GameRun.key(GameRun.SOFT_LEFT);
        GameRun.key(GameRun.FIRE);
        assertTrue(page.registerForm.active && !page.loginForm.active);
        GameRun.key(GameRun.SOFT_LEFT);
        GameRun.key(GameRun.UP);
        GameRun.key(GameRun.FIRE);
        assertTrue(page.loginForm.active && !page.registerForm.active);
        // The bottom-left tap opens the popup. The first tap on row 2 only selects it, and the
        // same tap again activates it, which gives the login-required dialog.
        AccountTest.tap(20, 310);
        AccountTest.tap(50, 174);
        assertEquals(2, GameCanvas.popupMenu.selected);
        AccountTest.tap(50, 174);
        assertEquals(Strings.loginRequired(), GameRun.dialogText());
        GameRun.key(GameRun.FIRE);
        assertSame(page, GameCanvas.currentScreen);
    }

    @Test
    public void ab_menuChecksANameAndAsksForSupport() throws Exception {
        GameRun.key(GameRun.SOFT_LEFT);
        // Four DOWN presses reach row 4, the call row. Its dialog text comes back from the server,
        // so the test waits for it instead of checking at once.
        for (int i = 0; i < 4; i++) GameRun.key(GameRun.DOWN);
        GameRun.key(GameRun.FIRE);
        GameRun.await(() -> "Đã gửi yêu cầu tới hotro.".equals(GameRun.dialogText()), "the support answer");
        GameRun.key(GameRun.FIRE);
        GameRun.key(GameRun.SOFT_LEFT);
        for (int i = 0; i < 3; i++) GameRun.key(GameRun.DOWN);
        GameRun.key(GameRun.FIRE);
        GameRun.key(GameRun.FIRE);
        GameRun.type("hotro");
        GameRun.key(GameRun.SOFT_LEFT);
        GameRun.await(() -> "Tên hotro đã có người dùng".equals(GameRun.dialogText()), "the name check");
        GameRun.key(GameRun.FIRE);
        assertSame(page, GameCanvas.currentScreen);
    }

    @Test
    public void b_textBoxCancelKeepsText() throws Exception {
        GameRun.key(GameRun.FIRE);
        GameRun.type("an");
        GameRun.key(GameRun.FIRE);
        GameRun.await(() -> AccountTest.display().getCurrent() instanceof TextBox, "the text box");
        TextBox box = (TextBox) AccountTest.display().getCurrent();
        box.setString("bo");
        // Cancel must return to the game canvas, drop "bo" and keep the field's earlier "an".
        AccountTest.display().commandAction(new Command("Hủy", Command.CANCEL, 2), box);
        GameRun.frames(2);
        assertSame(TerrainMidlet.canvas, AccountTest.display().getCurrent());
        assertEquals("an", page.loginForm.usernameField.getText());
    }

    @Test
    public void c_registerTypedNameIsRemembered() throws Exception {
        // Row 0 opens the register form again. The keys then fill name and password as
        // GameRun.login does, and the last FIRE registers.
        GameRun.key(GameRun.SOFT_LEFT);
        GameRun.key(GameRun.FIRE);
        GameRun.key(GameRun.FIRE);
        GameRun.type("moiden");
        GameRun.key(GameRun.DOWN);
        GameRun.key(GameRun.FIRE);
        GameRun.type("pw");
        GameRun.key(GameRun.DOWN);
        GameRun.key(GameRun.DOWN);
        GameRun.key(GameRun.FIRE);
        awaitMainMenu();
        assertEquals("moiden", TerrainMidlet.player.name);
        assertEquals("moiden", ByteUtil.loadString("caroun"));
    }

    @Test
    public void d_logOutClearDataAndLogInNotRemembered() throws Exception {
        // From the main menu, the right then left soft key logs out: the page is back and the
        // connection no longer runs.
        GameRun.key(GameRun.SOFT_RIGHT);
        GameRun.key(GameRun.SOFT_LEFT);
        assertSame(page, GameCanvas.currentScreen);
        assertFalse(Network.connection.running);
        GameRun.key(GameRun.SOFT_LEFT);
        GameRun.key(GameRun.DOWN);
        GameRun.key(GameRun.FIRE);
        assertNull(NetworkController.readCachedAddress());
        assertEquals(Strings.dataClearedMessage(), GameRun.dialogText());
        GameRun.key(GameRun.FIRE);
        // The fields still hold moiden and pw, so these keys log in again. The test expects the
        // same player but an empty stored name.
        GameRun.key(GameRun.DOWN);
        GameRun.key(GameRun.DOWN);
        GameRun.key(GameRun.FIRE);
        GameRun.key(GameRun.DOWN);
        GameRun.key(GameRun.FIRE);
        awaitMainMenu();
        assertEquals("moiden", TerrainMidlet.player.name);
        assertEquals("", ByteUtil.loadString("caroun"));
    }

    @Test
    public void e_sameAccountElsewhereDisconnects() throws Exception {
        // A second client logging in as the same account must end this session, and the notice
        // then shows over the login page.
        Socket other = AccountTest.otherClient("moiden", "pw");
        GameRun.await(() -> Strings.disconnectedText().equals(GameRun.dialogText()), "the disconnect notice");
        assertSame(page, GameCanvas.currentScreen);
        other.close();
    }

    @Test
    public void f_exitQuitsTheApplication() throws Exception {
        // FIRE closes the notice. The right soft key goes straight to the display, because
        // GameRun.key waits for game frames that may not come once the MIDlet ends.
        GameRun.key(GameRun.FIRE);
        AccountTest.display().keyPressed(GameRun.SOFT_RIGHT);
        AccountTest.display().keyReleased(GameRun.SOFT_RIGHT);
        GameRun.await(() -> !TerrainMidlet.started, "the MIDlet to end");
    }
}
