/*
 * Exercises the main menu's social and utility screens against the server: player search and
 * friends, the ranking and event lists, missions, the inbox and its badge, stat points, the popup
 * list, the input dialog, the ticker, sound volume, prompts and help. Its static helpers are also
 * used by the other test classes. go reaches the main menu, backs out to menu 0 and enters the
 * given rows in order, calling settle after each step to wait on the menu's private opening and
 * closing flags. get reads private fields by reflection, while dialog, list and search wait for
 * exact texts or title prefixes.
 */
package game;

import static game.GameRun.*;
import static org.junit.Assert.*;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import org.junit.Test;

/** Menu items 1-6: search and friends, server lists, status, missions, inbox, stat points, popups and the input dialog, ticker, sound, help. */
public class SocialTest {
    /**
     * Stays null until the first go records whether the inbox was the previous screen at login.
     */
    static Boolean inboxAtLogin;

    /**
     * The field is looked up only on the object's runtime class, so a field declared in a
     * superclass is not found; any failure is rethrown unchecked so callers inside lambdas need no
     * try.
     */
    static Object get(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void settle() throws Exception {
        // The casts unbox both fields, so they must hold booleans.
        await(() -> !(Boolean) get(GameCanvas.menu, "opening") && !(Boolean) get(GameCanvas.menu, "closing"), "the menu");
    }

    static void go(int... rows) throws Exception {
        atMainMenu("tuan");
        if (inboxAtLogin == null) {
            // The inbox being Screen.previousScreen is taken to mean that it opened at login.
            inboxAtLogin = Screen.previousScreen == GameCanvas.inbox;
        }
        // SOFT_RIGHT backs out, with a settle after each press, until menuId is 0.
        for (settle(); GameMenu.menuId != 0; settle()) key(SOFT_RIGHT);
        for (int r : rows) {
            while ((Integer) get(GameCanvas.menu, "selectedItem") != r) key(DOWN);
            key(FIRE);
            settle();
        }
    }

    static void keys(int... codes) throws InterruptedException {
        for (int c : codes) key(c);
    }

    static void dialog(String text) throws InterruptedException {
        // The whole dialog text must match exactly.
        await(() -> text.equals(dialogText()), text);
    }

    static PlayerListScreen list(String title) throws InterruptedException {
        // Titles match by prefix, so page counters such as (1/1) can be left off.
        await(() -> GameCanvas.currentScreen instanceof PlayerListScreen && ((PlayerListScreen) GameCanvas.currentScreen).title.startsWith(title), title);
        return (PlayerListScreen) GameCanvas.currentScreen;
    }

    /**
     * Opens the search input, types the name, submits it, waits for the exact answer and closes it
     * with FIRE.
     */
    static void search(String name, String answer) throws Exception {
        keys(SOFT_LEFT, FIRE);
        type(name);
        key(SOFT_LEFT);
        dialog(answer);
        key(FIRE);
    }

    @Test
    public void findPlayerAddAndRemoveFriend() throws Exception {
        go(1, 0);
        // The same name is tried twice: the first add succeeds and the second is reported as
        // failed; the player's own name is rejected and an unknown name is not found.
        search("hotro", Strings.resultOk());
        search("hotro", Strings.resultFailed());
        search("tuan", Strings.resultRejected());
        search("khongai", Strings.notFound());
        go(1, 1);
        PlayerListScreen friends = list(Strings.friendsTitle());
        assertEquals("hotro", friends.current().name);
        // SOFT_LEFT on the friend removes it, and the list refreshes to empty.
        key(SOFT_LEFT);
        await(() -> friends.players.size() == 0, "the refreshed list");
        assertEquals(Strings.cancelSuccessText(), dialogText());
        RoomTest.Other ban = new RoomTest.Other("ban");
        go(1, 0);
        search("ban", Strings.resultOk());
        keys(SOFT_LEFT, SOFT_RIGHT);
        // After the add, SOFT_LEFT then SOFT_RIGHT must land on the profile showing "ban".
        assertEquals("ban", GameCanvas.profileScreen.nameField.getText());
        go(3);
        PlayerListScreen board = list("Bảng xếp hạng");
        ban.send(22, TerrainMidlet.player.id, "chao");
        await(() -> GameCanvas.inboxBadge.count > 0, "the mail");
        // Key 42 opens the inbox, and UP moves to the first message.
        key(42);
        while (GameCanvas.inbox.selected != 0) key(UP);
        keys(FIRE, DOWN, FIRE);
        dialog(Strings.cancelSuccessText());
        keys(FIRE, SOFT_RIGHT);
        // The removed friend stays gone, and the ranking list keeps listType 1.
        assertEquals(0, friends.players.size());
        assertEquals(1, board.listType);
    }

    @Test
    public void serverListsWithAvatarsAndStatus() throws Exception {
        go(3);
        PlayerListScreen l = list("Bảng xếp hạng (1/1)");
        // The avatars load after the rows, so the last row's icon is the one awaited.
        await(() -> ((PlayerStats) l.players.lastElement()).icon != null, "the avatars");
        go(5, 0, 1);
        PlayerStats tuan = null;
        // The event list is scanned for the player's own row, whose score must equal the player's
        // gold.
        for (Object o : list("Sự kiện: Giàu nhất").players) if (((PlayerStats) o).name.equals("tuan")) tuan = (PlayerStats) o;
        assertNotNull("tuan's row", tuan);
        assertEquals(TerrainMidlet.player.gold, tuan.score);
        go(1, 3);
        assertEquals(3, list(Strings.playersMenuItem()).listType);
        go(5, 1);
        // The status text must start with the name and a newline.
        await(() -> ((String) get(GameCanvas.infoScreen, "text")).startsWith("tuan\n") && GameCanvas.currentScreen == GameCanvas.infoScreen, "the status");
    }

    @Test
    public void claimCompletedMission() throws Exception {
        go(5, 3);
        await(() -> GameCanvas.currentScreen == GameCanvas.taskListScreen, "the missions");
        // Two taps at this point select mission 1 and open no dialog; the tap higher up picks the
        // mission whose reward SOFT_LEFT then claims.
        AccountTest.tap(150, 140);
        assertEquals(1, get(GameCanvas.taskListScreen, "selectedMission"));
        AccountTest.tap(150, 140);
        assertNull(dialogText());
        AccountTest.tap(150, 75);
        int gold = TerrainMidlet.player.gold;
        key(SOFT_LEFT);
        dialog("Nhận thưởng: 500 vàng, 0 lượng, 10 kinh nghiệm");
        // The await expects exactly 500 more gold, and the claim command must be gone afterwards.
        await(() -> TerrainMidlet.player.gold == gold + 500, "the reward");
        assertNull(GameCanvas.taskListScreen.leftCommand);
    }

    @Test
    public void inboxBadgeReadReplyActClear() throws Exception {
        // This relies on an earlier go having found the inbox open at login.
        assertTrue(inboxAtLogin);
        go(5, 4);
        assertEquals("tuan", list("Bản thân").current().name);
        // FIRE twice on the player's own row opens a message input; sending to oneself raises the
        // badge to 1.
        keys(FIRE, FIRE);
        type("xin chao");
        key(SOFT_LEFT);
        await(() -> GameCanvas.inboxBadge.count == 1, "the badge");
        go();
        key(42);
        assertEquals(GameCanvas.inbox, GameCanvas.currentScreen);
        // Opening the inbox resets the badge to 0; n is the inbox size before the reply.
        assertEquals(0, GameCanvas.inboxBadge.count);
        int n = GameCanvas.inbox.items.size();
        key(SOFT_LEFT);
        dialog("xin chao");
        keys(SOFT_LEFT, FIRE);
        type("tra loi");
        key(SOFT_LEFT);
        // The reply must add exactly one item and bring up the sent dialog.
        await(() -> GameCanvas.inbox.items.size() == n + 1 && dialogText().startsWith("Đã gửi"), "the reply");
        // The FIRE and DOWN sequences act on the messages: one shows no dialog, one reports the
        // cancel-failed text, and the last leaves the inbox empty.
        keys(FIRE, FIRE, DOWN, FIRE);
        assertNull(dialogText());
        keys(UP, FIRE, DOWN, FIRE);
        dialog(Strings.cancelFailedText());
        keys(FIRE, FIRE, DOWN, DOWN, FIRE);
        assertEquals(0, GameCanvas.inbox.items.size());
    }

    /**
     * Backs out to the menu, takes the login entry, confirms on the connecting screen, waits for
     * the inbox and returns its size.
     */
    static int relogin() throws Exception {
        go();
        keys(SOFT_RIGHT, FIRE);
        await(() -> GameCanvas.currentScreen instanceof ConnectingScreen, "the login page");
        key(FIRE);
        await(() -> GameCanvas.currentScreen == GameCanvas.inbox, "the inbox");
        return GameCanvas.inbox.items.size();
    }

    @Test
    public void logInAgainShowsEachMailOnce() throws Exception {
        // Two logins in a row must give the same inbox size, so mail shown before is not added
        // again.
        assertEquals(relogin(), relogin());
    }

    /**
     * Paints the whole display into a 240x320 image and counts the pixels of exactly 0xE02020 in
     * the top 30 rows, skipping the first 31 columns of each row (i % 240 > 30).
     */
    static int badgePixels() {
        javax.microedition.lcdui.Image img = javax.microedition.lcdui.Image.createImage(240, 320);
        AccountTest.display().paint(img.getGraphics());
        int[] px = new int[240 * 30];
        img.getRGB(px, 0, 240, 0, 0, 240, 30);
        int n = 0;
        for (int i = 0; i < px.length; i++) n += i % 240 > 30 && (px[i] & 0xFFFFFF) == 0xE02020 ? 1 : 0;
        return n;
    }

    @Test
    public void statPointsResetSaveAndBadge() throws Exception {
        go();
        // The badge pixels must be present before the points are spent and gone afterwards.
        assertTrue(badgePixels() > 0);
        go(1, 0);
        await(() -> GameCanvas.profileScreen.centerCommand != null, "the profile");
        key(FIRE);
        ActionMenu stats = (ActionMenu) GameCanvas.currentScreen;
        keys(RIGHT, RIGHT, FIRE);
        assertEquals(0, stats.allocated[0]);
        // Further RIGHTs and then SOFT_LEFT save the points; the server's reply sets freePoints to
        // 0.
        keys(RIGHT, RIGHT, RIGHT, RIGHT, RIGHT, SOFT_LEFT);
        await(() -> TerrainMidlet.player.freePoints == 0, "the saved points");
        keys(FIRE, RIGHT);
        assertEquals(0, stats.allocated[0]);
        go();
        assertEquals(0, badgePixels());
    }

    @Test
    public void tapLongPopupAfterKeyScroll() throws Exception {
        go();
        Vector rows = new Vector();
        // Twelve entries make the popup scroll, so scrollOffset changes as DOWN is pressed.
        for (int i = 0; i < 12; i++) rows.addElement(new MenuEntry("Mục " + i, new NoOpAction((ShopScreen) null)));
        ScrollableList popup = GameCanvas.popupMenu;
        popup.open(rows, 0);
        keys(DOWN, DOWN, DOWN, DOWN, DOWN);
        // The tap's y is listY + 2 + 6 rows - scroll + half a row, which is the middle of row 6;
        // with a line height of 20, spacing of 4 and a scroll of 48, y = listY + 2 + 144 - 48 +
        // 12.
        int rowH = BaseMenu.lineHeight + popup.extraSpacing;
        AccountTest.tap(popup.listX + 20, popup.listY + 2 + 6 * rowH - ScrollableList.scrollOffset + rowH / 2);
        assertEquals(6, popup.selected);
        // With only 4 rows, two taps on the list's bottom pixel line must leave the selection at
        // 0.
        popup.open(new Vector(rows.subList(0, 4)), 0);
        AccountTest.tap(popup.listX + 20, popup.listY + popup.listHeight - 1);
        AccountTest.tap(popup.listX + 20, popup.listY + popup.listHeight - 1);
        assertEquals(0, popup.selected);
        // The popup is deactivated by hand so that later tests start without it.
        popup.active = false;
    }

    @Test
    public void inputDialogShowsTypedText() throws Exception {
        go(1, 0);
        keys(SOFT_LEFT, FIRE);
        type("hotro");
        javax.microedition.lcdui.Image img = javax.microedition.lcdui.Image.createImage(240, 320);
        AccountTest.display().paint(img.getGraphics());
        // Counts the non-white pixels in a 216x22 box at (12, 157); the dialog is closed before
        // the assertion, so a failure does not leave it open.
        int[] px = new int[216 * 22];
        img.getRGB(px, 0, 216, 12, 157, 216, 22);
        int n = 0;
        for (int p : px) n += (p & 0xFFFFFF) != 0xFFFFFF ? 1 : 0;
        key(SOFT_RIGHT);
        assertTrue(n > 0);
    }

    @Test
    public void tickerRunsBelowTitles() throws Exception {
        go(5, 3);
        push(89, "khach1 vua vao game");
        // 80 frames give the pushed text time to move.
        frames(80);
        javax.microedition.lcdui.Image img = javax.microedition.lcdui.Image.createImage(240, 320);
        javax.microedition.lcdui.Graphics g = img.getGraphics();
        // The fresh Graphics draws in its default black, so any nonzero pixel afterwards comes
        // from a ticker.
        g.fillRect(0, 0, 240, 320);
        for (Object o : GameCanvas.overlays) if (o instanceof ScrollingTicker) ((ScrollingTicker) o).paint(g);
        int[] px = new int[240 * 320];
        img.getRGB(px, 0, 240, 0, 0, 240, 320);
        int top = 0, bottom = 0;
        // Indexes below 240 * 25 = 6000 are the top 25 rows; the ticker must draw only below them.
        for (int i = 0; i < px.length; i++) if ((px[i] & 0xFFFFFF) != 0) { if (i < 240 * 25) top++; else bottom++; }
        assertEquals(0, top);
        assertTrue(bottom > 0);
    }

    /**
     * Strings are written with writeUTF and anything else must be a Byte, written as one byte; the
     * packet goes straight to the handler, and two frames let it take effect.
     */
    static void push(int type, Object... fields) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(b);
        for (Object f : fields) if (f instanceof String) d.writeUTF((String) f); else d.writeByte((Byte) f);
        MessageHandler.instance.dispatch(new Packet((byte) type, b.toByteArray()));
        frames(2);
    }

    @Test
    public void soundVolumeSteps() throws Exception {
        go(0, 5);
        // Six RIGHTs stop at 5 and six LEFTs stop at 0, so the volume is clamped at both ends.
        keys(RIGHT, RIGHT, RIGHT, RIGHT, RIGHT, RIGHT);
        assertEquals(5, SoundPlayer.volume);
        // A tap on the volume bar sets the level directly, here to 2.
        AccountTest.tap(77, 95);
        assertEquals(2, SoundPlayer.volume);
        keys(LEFT, LEFT, LEFT, LEFT, LEFT, LEFT);
        assertEquals(0, SoundPlayer.volume);
        // Even at volume 0, a queued sound must be taken by the sound thread, which leaves
        // pendingIndex at -1.
        SoundPlayer.queue(2);
        await(() -> SoundPlayer.pendingIndex == -1, "the sound thread");
    }

    @Test
    public void promptsLevelsAndHelp() throws Exception {
        go(2);
        // Item 2 shows the launch prompt; SOFT_RIGHT declines it and leaves no dialog.
        dialog(Strings.launchPrompt());
        key(SOFT_RIGHT);
        assertNull(GameCanvas.activeDialog);
        go(5, 5);
        assertEquals(GameCanvas.mapScreen, GameCanvas.currentScreen);
        go(6);
        // DOWN scrolls the help text by one.
        key(DOWN);
        assertEquals(1, get(GameCanvas.tutorial, "scroll"));
    }
}
