/*
 * Battle tests and their helpers. Each battle is reached from the main menu through RoomTest, and
 * the user's unit is played with keys through the emulator. The waits poll static game state, such
 * as PlayerManager, GameCore and the turn timer, until a turn, a screen or the end dialog appears.
 * The other players are socket clients from RoomTest.Other, or, in the two-window test, a second
 * MIDlet in its own JVM whose END and RECORD lines are read from its output. Several tests set
 * game fields directly, such as health, position or the timer, to reach an edge case quickly.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Battles from Play: training (row 4) and quick battle (row 2); turns, timer, skips, power, damage, the end. */
public class BattleTest {
    static Player[] ps() {
        return PlayerManager.players;
    }

    /** Play row 4; waits until both units stand on the terrain and it is the user's turn. */
    static void training() throws Exception {
        RoomTest.play(4);
        // A unit stands when the terrain collides one pixel below it; both units must stand, with
        // the user's unit past y 100, before the first turn.
        GameRun.await(() -> GameCanvas.currentScreen instanceof GameCore && ps()[0].y > 100 && GameCore.levelManager.collides(ps()[0].x, ps()[0].y + 1) && GameCore.levelManager.collides(ps()[1].x, ps()[1].y + 1), "the units on the ground");
        awaitTurn(0);
    }

    static void awaitTurn(final int slot) throws Exception {
        // Both must hold: the slot is current and that unit has its turn.
        GameRun.await(() -> PlayerManager.currentSlot == slot && ps()[slot].hasTurn, "turn of " + slot);
    }

    /** Labels of the battle's Menu, opened by the left soft key (and closed again). */
    static String menu() throws Exception {
        GameRun.key(GameRun.SOFT_LEFT);
        StringBuffer b = new StringBuffer();
        // Read while the popup is open; each label ends with '|', so an empty menu gives an empty
        // string.
        for (int i = 0; i < GameCanvas.popupMenu.items.size(); i++) {
            b.append(((app.game.MenuItem) GameCanvas.popupMenu.items.elementAt(i)).label).append('|');
        }
        GameRun.key(GameRun.SOFT_RIGHT);
        return b.toString();
    }

    static void menuRow(int row) throws Exception {
        GameRun.key(GameRun.SOFT_LEFT);
        // Rows count from the first item, with one DOWN each.
        for (int i = 0; i < row; i++) GameRun.key(GameRun.DOWN);
        GameRun.key(GameRun.FIRE);
    }

    /** Menu, last row (pause / leave), yes: back at the main menu; after an online battle, past the gift boxes (back ends the pick, back again leaves). */
    static void leave() throws Exception {
        // Read before leaving, while the battle's state is still current.
        boolean online = !GameCore.offline;
        GameRun.key(GameRun.SOFT_LEFT);
        // Up from the first row reaches the last; the second fire is the yes.
        GameRun.key(GameRun.UP);
        GameRun.key(GameRun.FIRE);
        GameRun.key(GameRun.FIRE);
        if (online) {
            GameRun.await(() -> GameCanvas.currentScreen instanceof app.game.GiftBoxScreen, "the gift boxes");
            passGifts();
        }
        RoomTest.await(GameCanvas.menu);
    }

    /** Waits for the user's next turn: a new turn clears the steps walked and the power. */
    static void awaitNextTurn(final Player me) throws Exception {
        // A shown dialog also ends the wait, so an ended battle does not stall it.
        GameRun.await(() -> me.hasTurn && me.stepCount == 0 && me.power == 0 || GameRun.dialogText() != null, "the next turn");
    }

    /** Waits up to a minute (the other window may still be starting). */
    static void awaitLong(GameRun.Check check, String what) throws Exception {
        // Up to four awaits: the first three timeouts are swallowed, and the loop stops as soon as
        // the check holds.
        for (int i = 0; i < 4 && !check.done(); i++) {
            try {
                GameRun.await(check, what);
            } catch (AssertionError slow) {
                if (i == 3) throw slow;
            }
        }
    }

    /** Play row 1, area 1, the first room (1 VS 1 on the snow map): the waiting room. */
    static void joinRoomOne() throws Exception {
        RoomTest.playFromMenu(1);
        // Each list is awaited by its title before the left soft key picks its first row.
        RoomTest.awaitList("Khu vực");
        GameRun.key(GameRun.SOFT_LEFT);
        RoomTest.awaitList("Phòng - Khu vực 1");
        GameRun.key(GameRun.SOFT_LEFT);
        RoomTest.await(GameCanvas.room);
    }

    /** On each of the user's turns a shot straight up (up held, fire, fire) that falls back on the own unit, until the end dialog; its text and the hit points. */
    static String shootUntilTheEnd() throws Exception {
        while (GameRun.dialogText() == null) {
            Player me = ps()[GameCore.localSlot];
            // Acts only on the local turn with power still 0, that is, before this turn's shot.
            if (PlayerManager.isLocalTurn() && me.hasTurn && me.power == 0) {
                // UP is pressed and released directly on the display, so keyHeld stays set for all
                // 60 frames.
                AccountTest.display().keyPressed(GameRun.UP);
                GameRun.frames(60);
                AccountTest.display().keyReleased(GameRun.UP);
                GameRun.key(GameRun.FIRE);
                GameRun.frames(12);
                GameRun.key(GameRun.FIRE);
                // Power back at 0 marks the next turn; the end dialog also ends the wait.
                awaitLong(() -> me.power == 0 || GameRun.dialogText() != null, "the next turn");
            }
            GameRun.frames(2);
        }
        // The dialog text, then both hit points, so the two windows can compare the numbers after
        // '!'.
        return GameRun.dialogText() + " " + ps()[0].health + " " + ps()[1].health;
    }

    /** Ends the gift-box pick after an online battle without opening a box, and goes back. */
    static void passGifts() throws Exception {
        GameRun.key(GameRun.SOFT_RIGHT);
        // The first right soft key ends the pick; once the screen is locked, the second one
        // leaves.
        GameRun.await(() -> ((app.game.GiftBoxScreen) GameCanvas.currentScreen).locked, "the pick over");
        GameRun.key(GameRun.SOFT_RIGHT);
    }

    /** Games and wins of the user's record, from the status the main menu asks for. */
    static String record() throws Exception {
        // After an online battle the gift boxes may come first.
        GameRun.await(() -> GameCanvas.currentScreen == GameCanvas.menu || GameCanvas.currentScreen instanceof app.game.GiftBoxScreen, "the main menu or the gift boxes");
        if (GameCanvas.currentScreen != GameCanvas.menu) passGifts();
        GameRun.await(() -> GameCanvas.currentScreen == GameCanvas.menu, "the main menu");
        Network.getInstance().requestStatus();
        GameRun.await(() -> GameCanvas.currentScreen == GameCanvas.infoScreen, "the status");
        // InfoScreen keeps its text private, so it is read by reflection.
        java.lang.reflect.Field f = InfoScreen.class.getDeclaredField("text");
        f.setAccessible(true);
        String text = (String) f.get(GameCanvas.infoScreen);
        GameCanvas.menu.show();
        // Cuts the record line from its label to the end of that line.
        return text.substring(text.indexOf("Trận:"), text.indexOf("\n", text.indexOf("Trận:")));
    }

    /** Play row 1, area 2, room 2 (2 VS 2): the user, then the other players (sockets) join and are ready; the user's ready starts the battle. */
    static RoomTest.Other[] battleWithOthers(String... names) throws Exception {
        RoomTest.play(1);
        RoomTest.awaitList("Khu vực");
        RoomTest.keys(GameRun.DOWN, GameRun.SOFT_LEFT);
        RoomTest.awaitList("Phòng - Khu vực 2");
        RoomTest.keys(GameRun.DOWN, GameRun.SOFT_LEFT);
        RoomTest.await(GameCanvas.room);
        RoomTest.Other[] others = new RoomTest.Other[names.length];
        for (int i = 0; i < names.length; i++) {
            final String name = names[i];
            others[i] = new RoomTest.Other(name);
            // Each client joins and is awaited in the room before the next one, and only then
            // sends its ready.
            others[i].send(4, 2, 2, "");
            GameRun.await(() -> RoomTest.inRoom(name), name + " in the room");
            others[i].send(41, true);
        }
        // With the others ready, the user's left soft key starts the battle.
        GameRun.key(GameRun.SOFT_LEFT);
        GameRun.await(() -> GameCanvas.currentScreen instanceof GameCore, "the battle");
        awaitTurn(0);
        return others;
    }

    /** Menu flakes (particles of kind 0) still falling. */
    static int menuFlakes() throws Exception {
        // Effects keeps private parallel arrays indexed by particle; life > 0 marks a live one.
        java.lang.reflect.Field life = Effects.class.getDeclaredField("life"), kind = Effects.class.getDeclaredField("kind");
        life.setAccessible(true);
        kind.setAccessible(true);
        int n = 0;
        for (int i = 0; i < ((int[]) life.get(null)).length; i++) if (((int[]) life.get(null))[i] > 0 && ((int[]) kind.get(null))[i] == 0) n++;
        return n;
    }

    /** The second window of the two-player battle: a MIDlet in its own JVM against the first one's stand-in. */
    public static final class SecondWindow {
        public static void main(String[] args) throws Exception {
            // args[0] is the server address the test passes in.
            GameRun.start(args[0]);
            GameRun.login("doithu", "matkhau");
            joinRoomOne();
            GameRun.key(GameRun.SOFT_LEFT);
            awaitLong(() -> GameCanvas.currentScreen instanceof GameCore, "the battle");
            System.out.println("END " + shootUntilTheEnd());
            new java.io.BufferedReader(new java.io.InputStreamReader(System.in)).readLine();
            GameRun.key(GameRun.FIRE);
            System.out.println("RECORD " + record());
            System.exit(0);
        }
    }

    @Test
    public void twoWindowsShowTheSameBattleAndOneWinnerWhoseRecordCountsIt() throws Exception {
        GameRun.atMainMenu("phong");
        // The record before the battle, to compare against afterwards.
        String before = record();
        joinRoomOne();
        // Uses the same java binary and class path as this JVM, so the second window runs the same
        // code.
        Process other = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                SecondWindow.class.getName(), TerrainMidlet.instance.getAppProperty("Server-Address")).redirectErrorStream(true).start();
        // A synchronized Vector, since the reader thread adds lines while the test reads them.
        final java.util.List<String> lines = new java.util.Vector<String>();
        Thread reader = new Thread(() -> {
            try {
                java.io.BufferedReader r = new java.io.BufferedReader(new java.io.InputStreamReader(other.getInputStream(), "UTF-8"));
                // Keeps only the END and RECORD lines and drops all other output.
                for (String line; (line = r.readLine()) != null;) if (line.matches("(END|RECORD) .*")) lines.add(line);
            } catch (java.io.IOException closed) {
            }
        });
        // A daemon, so a hanging output stream cannot keep the test JVM alive.
        reader.setDaemon(true);
        reader.start();
        try {
            awaitLong(() -> RoomTest.inRoom("doithu"), "the other window in the room");
            GameRun.key(GameRun.SOFT_LEFT);
            awaitLong(() -> GameCanvas.currentScreen instanceof GameCore, "the battle");
            // The other window's player takes slot 1.
            assertEquals("doithu", ps()[1].name);
            Image screen = Image.createImage(240, 320);
            GameCanvas.currentScreen.paint(screen.getGraphics());
            int[] px = new int[240 * 320];
            screen.getRGB(px, 0, 240, 0, 0, 240, 320);
            int flakes = 0;
            // Pixels of this colour count as snow, and at least one must be painted.
            for (int i = 0; i < px.length; i++) if ((px[i] & 0xFFFFFF) == 0xA3EBCB) flakes++;
            assertTrue("snow on the snow map", flakes > 0);
            String mine = shootUntilTheEnd();
            awaitLong(() -> lines.size() > 0, "the other window's end");
            // The newline lets the other window close its end dialog and read its record.
            other.getOutputStream().write('\n');
            other.getOutputStream().flush();
            GameRun.key(GameRun.FIRE);
            String after = record();
            assertTrue(other.waitFor(90, java.util.concurrent.TimeUnit.SECONDS));
            assertEquals(2, lines.size());
            // Drops the END prefix and its space.
            String theirs = lines.get(0).substring(4);
            boolean won = mine.startsWith("Chiến thắng!");
            // From '!' on, the texts hold the two hit points, which both windows must agree on.
            assertEquals(mine.substring(mine.indexOf('!')), theirs.substring(theirs.indexOf('!')));
            // Exactly one of the two windows won.
            assertTrue(won ? theirs.startsWith("Thất bại! ") : theirs.startsWith("Chiến thắng! "));
            // The other account's record counts one game, won exactly when this window lost.
            assertEquals(won ? "RECORD Trận: 1 - Thắng: 0" : "RECORD Trận: 1 - Thắng: 1", lines.get(1));
            // A record of 'Trận: 5 - Thắng: 2' before gives 5 and 2; a win then expects 6 and 3
            // afterwards, a loss 6 and 2.
            int games = Integer.parseInt(before.replaceAll("Trận: (\\d+) - Thắng: (\\d+)", "$1"));
            int wins = Integer.parseInt(before.replaceAll("Trận: (\\d+) - Thắng: (\\d+)", "$2"));
            assertEquals("Trận: " + (games + 1) + " - Thắng: " + (wins + (won ? 1 : 0)), after);
        } finally {
            // Ends the second JVM in every case, even when an assertion fails.
            other.destroy();
        }
    }

    @Test
    public void trainingTurnOnKeys() throws Exception {
        training();
        assertTrue(GameCore.offline);
        // No menu flakes are still falling in the battle.
        assertEquals(0, menuFlakes());
        assertEquals("Enemy", ps()[1].name);
        Player me = ps()[0];
        Image shot = Image.createImage(240, 320);
        GameCanvas.currentScreen.paint(shot.getGraphics());
        int[] px = new int[1];
        // Unit coordinates minus the camera give screen coordinates; the pixel 8 above the unit
        // must not be that colour.
        shot.getRGB(px, 0, 1, me.x - Camera.camX, me.y - 8 - Camera.camY, 1, 1);
        assertNotEquals(0x78B4F0, px[0] & 0xFFFFFF);
        int x = me.x, angle = me.angle;
        GameRun.key(GameRun.RIGHT);
        GameRun.key(GameRun.UP);
        assertTrue(me.x > x);
        // One UP press, held in keys for one tick, raises the angle by exactly one.
        assertEquals(angle + 1, me.angle);
        GameRun.key(GameRun.FIRE);
        GameRun.key(GameRun.FIRE);
        awaitNextTurn(me);
        // facing is 0 when the user stands left of the enemy, and 2 otherwise.
        assertTrue("the enemy fired toward the user", ps()[1].power > 0 && ps()[1].facing == (me.x < ps()[1].x ? 0 : 2));
        menuRow(3);
        // Row 3 of the menu shows the overlay.
        assertTrue(GameCore.overlayVisible);
        leave();
    }

    @Test
    public void quickBattleSkipAndFullPowerOnlyOnOwnTurnThenSurrender() throws Exception {
        RoomTest.play(2);
        awaitTurn(0);
        assertFalse(GameCore.offline);
        assertTrue(ps()[1].name.startsWith("Máy"));
        // On the user's own turn the menu has all seven rows.
        assertEquals("Bỏ lượt|Lực 100|Vật phẩm|Bản đồ|Tạm dừng|Hướng dẫn|Thoát|", menu());
        menuRow(5);
        GameRun.await(() -> GameCanvas.currentScreen instanceof Tutorial, "the help");
        GameRun.key(GameRun.SOFT_RIGHT);
        assertTrue(GameCanvas.currentScreen instanceof GameCore);
        // Row 0 skips the turn and passes it to slot 1.
        menuRow(0);
        awaitTurn(1);
        // The camera follows the bot's unit, so its x lies within the 240-pixel view.
        GameRun.await(() -> ps()[1].x >= Camera.camX && ps()[1].x < Camera.camX + 240, "the camera on the bot's unit");
        // On another unit's turn the first three rows are gone.
        assertEquals("Bản đồ|Tạm dừng|Hướng dẫn|Thoát|", menu());
        leave();
        // after the surrender the help leads back to the main menu, not to the battle
        while (GameMenu.menuId > 0) { GameRun.key(GameRun.SOFT_RIGHT); GameRun.frames(15); }
        while ((Integer) SocialTest.get(GameCanvas.menu, "selectedItem") != 6) GameRun.key(GameRun.DOWN);
        GameRun.key(GameRun.FIRE);
        GameRun.await(() -> GameCanvas.currentScreen instanceof Tutorial, "the help");
        GameRun.key(GameRun.SOFT_RIGHT);
        RoomTest.await(GameCanvas.menu);
        while ((Integer) SocialTest.get(GameCanvas.menu, "selectedItem") != 0) GameRun.key(GameRun.UP);
    }

    @Test
    public void skipsRunOutThenFullPowerShot() throws Exception {
        training();
        GameCore game = (GameCore) GameCanvas.currentScreen;
        ps()[0].health = 1000; // the enemy's shots on the skipped turns don't end the battle
        // Three skips use them all up, each time waiting for the turn to come back.
        for (int i = 0; i < 3; i++) {
            menuRow(0);
            awaitTurn(0);
        }
        assertEquals(0, game.skipsLeft);
        // With no skips left the first row is the full-power one, so row 0 now sets power 100.
        assertTrue(menu().startsWith("Lực 100|Vật phẩm|Bản đồ"));
        menuRow(0);
        assertEquals(100, ps()[0].power);
        awaitNextTurn(ps()[0]);
        leave();
    }

    @Test
    public void timerRunOutPassesTheTurn() throws Exception {
        training();
        Player me = ps()[0];
        GameRun.key(GameRun.RIGHT);
        // Remaining 1 makes the turn time out on the next count.
        GameCore.turnTimer.remaining = 1;
        awaitNextTurn(me);
        // The new turn restarts the timer at 30.
        assertEquals(30, GameCore.turnTimer.remaining);
        menuRow(5); // the help, while the time runs out: the turn passes once the battle shows again
        GameCore.turnTimer.remaining = 1;
        GameRun.await(() -> GameCore.turnTimer.remaining < 0, "the clock past zero behind the help");
        assertTrue(me.hasTurn);
        GameRun.key(GameRun.SOFT_RIGHT);
        awaitTurn(1);
        leave();
    }

    @Test
    public void aDroppedConnectionStopsTheTrainingAndTheUserLogsInAgain() throws Exception {
        training();
        Thread.sleep(600); // a drop, not a refused connection
        // Closing the input stream ends the connection from the client side.
        Network.connection.input.close();
        GameRun.await(() -> Strings.disconnectedText().equals(GameRun.dialogText()) && GameCanvas.currentScreen == GameCanvas.startScreen, "the drop");
        int elapsed = GameCore.elapsed;
        GameRun.frames(10);
        // elapsed stays fixed over 10 frames, so the training has stopped.
        assertEquals(elapsed, GameCore.elapsed);
        assertFalse(GameCore.offline); // the next battle, online, is played through the server
        GameCanvas.closeDialog();
        GameRun.key(GameRun.FIRE); // the login row of the login page
        GameRun.await(() -> GameCanvas.currentScreen == GameCanvas.menu || GameCanvas.currentScreen == GameCanvas.inbox, "the main menu again");
    }

    @Test
    public void ownShotsCostHitPointsUntilTheBattleIsLostThenMenu() throws Exception {
        training();
        Player me = ps()[0];
        int hp = me.health;
        while (GameRun.dialogText() == null) {
            GameRun.key(GameRun.FIRE);
            GameRun.key(GameRun.FIRE);
            awaitNextTurn(me);
            // Each round costs between 10 and 80 hit points, or ends at 0.
            assertTrue(me.health <= hp - 10 && me.health >= hp - 80 || me.health == 0); // the own shot, and the enemy's
            hp = me.health;
        }
        assertEquals(0, me.health);
        assertEquals("Thất bại!", GameRun.dialogText());
        GameRun.key(GameRun.FIRE);
        RoomTest.await(GameCanvas.menu);
    }

    @Test
    public void aUnitFallingOffTheMapEndsTheBattle() throws Exception {
        training();
        // Setting the enemy's y past the map's height is enough for the user to win.
        ps()[1].y = (short) (LevelManager.mapHeight + 41);
        GameRun.await(() -> GameRun.dialogText() != null, "the end of the battle");
        assertEquals("Chiến thắng!", GameRun.dialogText());
        GameRun.key(GameRun.FIRE);
        RoomTest.await(GameCanvas.menu);
    }

    @Test
    public void anotherWindowsTurnEndsOnlyByTheStandInAndItsShotFiresOnceBehindTheHelp() throws Exception {
        RoomTest.Other[] others = battleWithOthers("bantu");
        final Player them = ps()[1];
        // Opens the menu on the user's own turn; it stays open while the timer hands the turn to
        // slot 1.
        GameRun.key(GameRun.SOFT_LEFT);
        GameCore.turnTimer.remaining = 1;
        awaitTurn(1);
        GameRun.key(GameRun.DOWN);
        GameRun.key(GameRun.FIRE); // Lực 100, from the Menu opened on the user's turn
        GameRun.frames(10);
        // The row chosen after the turn passed did nothing for their unit.
        assertFalse(them.acted);
        GameCore.turnTimer.remaining = 1;
        // The clock is past zero here, yet the turn stays with slot 1, whose own window alone ends
        // it.
        GameRun.await(() -> GameCore.turnTimer.remaining < -1, "this window's clock past zero");
        assertTrue(PlayerManager.currentSlot == 1 && them.hasTurn);
        menuRow(2);
        GameRun.await(() -> GameCanvas.currentScreen instanceof Tutorial, "the help");
        final int hp = them.health;
        // The socket client's two messages, after which the turn returns to slot 0 and their unit
        // loses health.
        others[0].send(44, them.x, them.y, (byte) 2, (byte) 90, (byte) 30);
        others[0].send(32);
        awaitTurn(0);
        GameRun.await(() -> them.health < hp, "their shot on their own unit behind the help");
        int hit = them.health;
        GameRun.key(GameRun.SOFT_RIGHT);
        GameRun.frames(60);
        // 60 frames after the help closes the health is unchanged, so the shot hit only once.
        assertEquals(hit, them.health);
        menuRow(0); // their next turn starts with the power bar empty, as in their own window
        awaitTurn(1);
        assertEquals(0, them.power);
        leave();
        others[0].send(42);
    }

    @Test
    public void aFallIsSentToTheOtherWindowsAsItHappens() throws Exception {
        RoomTest.Other[] others = battleWithOthers("xemroi");
        Player me = ps()[0];
        GameRun.await(() -> GameCore.levelManager.collides(me.x, me.y + 1), "the unit on the ground");
        GameRun.key(GameRun.RIGHT);
        me.y = (short) (LevelManager.mapHeight + 1); // a step past the edge of the ground
        GameRun.await(() -> GameRun.dialogText() != null, "the end of the battle");
        assertEquals("Thất bại!", GameRun.dialogText());
        // A received frame matches on bytes 0, 1 and 5, and on bytes 8 and 9 combined high-first
        // into a value above mapHeight.
        GameRun.await(() -> java.util.Arrays.stream(others[0].received.toArray(new byte[0][])).anyMatch(f -> f[0] == 79 && f[1] == 2 && f[5] == 0 && ((f[8] << 8) | (f[9] & 0xFF)) > LevelManager.mapHeight), "the fall sent to the room");
        GameRun.key(GameRun.FIRE);
        GameRun.await(() -> GameCanvas.currentScreen instanceof app.game.GiftBoxScreen, "the gift boxes");
        passGifts();
        others[0].send(42);
    }

    @Test
    public void aDeadUnitsTurnPassesOnlineWhileItsSideFights() throws Exception {
        RoomTest.Other[] others = battleWithOthers("doiban", "dongdoi");
        // Health 0 passes the turn to slot 1 and shows no end dialog.
        ps()[0].health = 0;
        awaitTurn(1);
        assertEquals(null, GameRun.dialogText());
        leave();
        for (RoomTest.Other o : others) o.send(42);
    }

    @Test
    public void pauseFromAnotherWindowStopsTheTimerUntilResumed() throws Exception {
        RoomTest.Other[] others = battleWithOthers("tamdung");
        // A pause message from the other client.
        others[0].send(34, 0);
        GameRun.await(() -> GameCore.paused, "the pause");
        final int left = GameCore.turnTimer.remaining;
        // 2.5 seconds later the timer has not moved.
        Thread.sleep(2500);
        assertEquals(left, GameCore.turnTimer.remaining);
        // The paused menu has six rows, and row 5, the last one, resumes.
        assertEquals("Bỏ lượt|Lực 100|Vật phẩm|Bản đồ|Hướng dẫn|Tiếp tục|", menu());
        menuRow(5);
        assertFalse(GameCore.paused);
        // Once resumed, the timer counts down again.
        GameRun.await(() -> GameCore.turnTimer.remaining < left, "the timer running");
        leave();
        others[0].send(42);
    }
}
