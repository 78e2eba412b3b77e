/*
 * Drives the running game with GameRun's key, type, frame and await helpers and with SocialTest's
 * menu walking, then checks the screens against the server's replies. It covers the quest list's
 * claim command, item purchases in quantities with either currency, a partial-name search that
 * lists players to add, the ranking's page prompt, and the gift boxes after a quick battle. All
 * tests share the global GameCanvas and TerrainMidlet.player state, so each one starts with
 * SocialTest.go. Balances are read just before an action and compared once the server's reply has
 * arrived.
 */
package game;

import static game.GameRun.*;
import static org.junit.Assert.*;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.Socket;

import org.junit.Test;

/** Screens the stand-in opens: quest detail, item list with quantities, the type-5 player list, the number prompt, the gift-box pick. */
public class ServerScreensTest {
    /** Logs accounts in straight on the stand-in's socket (it creates them), so that the ranking has two pages. */
    static void register(int n) throws Exception {
        // The game's cached "host:port" text is split on ':' so the raw socket reaches the same
        // server; a value without a port makes address[1] throw.
        String[] address = NetworkController.readCachedAddress().split(":");
        for (int i = 0; i < n; i++) {
            // Each account gets its own connection, closed by try-with-resources after one reply
            // byte, so n accounts mean n logins in sequence.
            try (Socket socket = new Socket(address[0], Integer.parseInt(address[1]))) {
                // The body is built in memory first because its length has to be written before
                // it.
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                DataOutputStream d = new DataOutputStream(b);
                // Names run trang0 to trang(n-1), all with the same second field "x"; for n = 11
                // that is trang0 to trang10.
                d.writeUTF("trang" + i);
                d.writeUTF("x");
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                // Frame layout is one type byte (1), a two-byte big-endian length, then the body;
                // writeUTF adds its own two-byte length, so "trang0" and "x" give a body of 8 + 3
                // = 11 bytes.
                out.writeByte(1);
                out.writeShort(b.size());
                out.write(b.toByteArray());
                out.flush();
                // Blocking for the first reply byte keeps the socket open until the server has
                // answered, so each login is done before the next one and before the ranking is
                // queried.
                socket.getInputStream().read();
            }
        }
    }

    @Test
    public void questDetailFlipsAndClaimsOnce() throws Exception {
        SocialTest.go(5, 0, 3);
        await(() -> GameCanvas.currentScreen instanceof ItemListScreen, "the quests");
        ItemListScreen quests = (ItemListScreen) GameCanvas.currentScreen;
        assertNull(quests.leftCommand); // 0 of the first quest's 10 points
        // The quest list gains its claim command only after the reward on the missions list (rows
        // 5, 3) has been claimed; the next visit to the quests waits for that command.
        SocialTest.go(5, 3);
        await(() -> GameCanvas.currentScreen == GameCanvas.taskListScreen, "the missions");
        key(SOFT_LEFT);
        SocialTest.dialog("Nhận thưởng: 500 vàng, 0 lượng, 10 kinh nghiệm");
        SocialTest.go(5, 0, 3);
        await(() -> GameCanvas.currentScreen == quests && quests.leftCommand != null, "the first quest done");
        assertEquals(3, quests.items.size());
        assertEquals("hotro", quests.itemAt(0).bonusItem.name);
        int gold = TerrainMidlet.player.gold;
        // Gold is read before the claim so the await can expect exactly the 300 the dialog
        // announces; for example, 1000 must become 1300.
        key(SOFT_LEFT);
        SocialTest.dialog("Nhận thưởng: 300 vàng, 1 lượng, 5 kinh nghiệm");
        await(() -> TerrainMidlet.player.gold == gold + 300, "the reward");
        // After the dialog closes the claim command must be gone, so the same quest is not claimed
        // twice, and its detail now wraps to two lines.
        key(FIRE);
        assertNull(quests.leftCommand);
        assertEquals(2, quests.itemAt(0).descriptionLines.length);
        // RIGHT flips to the second quest (index 1), which has no claim command either.
        key(RIGHT);
        assertEquals(1, quests.selectedItem);
        assertNull(quests.leftCommand);
        // A second client "ban" sends a type-22 packet addressed to the player's id, which raises
        // the inbox badge.
        new RoomTest.Other("ban").send(22, TerrainMidlet.player.id, "chao");
        await(() -> GameCanvas.inboxBadge.count > 0, "the mail");
        // Key 42 opens the inbox and SOFT_RIGHT leaves it; back must return to the quest list it
        // came from, and a second back must return to the menu.
        SocialTest.keys(42, SOFT_RIGHT);
        assertEquals(quests, GameCanvas.currentScreen);
        key(SOFT_RIGHT);
        assertEquals(GameCanvas.menu, GameCanvas.currentScreen);
    }

    @Test
    public void itemListBuysInQuantitiesWithEitherCurrency() throws Exception {
        // Rows 1, 2 open the item shop, whose info line ends with the quantity.
        SocialTest.go(1, 2);
        await(() -> GameCanvas.currentScreen instanceof ItemShopScreen, "the item list");
        assertTrue(((String) SocialTest.get(GameCanvas.currentScreen, "currentInfo")).endsWith("(3 cái)"));
        int gold = TerrainMidlet.player.gold, gems = TerrainMidlet.player.gems;
        SocialTest.keys(RIGHT, RIGHT, SOFT_RIGHT, RIGHT, RIGHT, FIRE);
        // The prompt names 3 items for 600, that is 200 each, priced in the first currency from
        // Strings.
        SocialTest.dialog("Mua 3 Bom nhỏ: 600" + Strings.firstCurrency() + "?");
        key(FIRE);
        SocialTest.dialog("Đã mua 3 Bom nhỏ: 600 vàng, 0 lượng");
        assertTrue(((String) SocialTest.get(GameCanvas.currentScreen, "currentInfo")).endsWith("(3 cái)"));
        assertEquals(gold - 600, TerrainMidlet.player.gold);
        // Back in the list, a gem-priced item is bought; the dialog reports 0 gold and 2 gems, and
        // only the gems drop.
        SocialTest.keys(FIRE, SOFT_LEFT, LEFT, LEFT, FIRE, DOWN, FIRE);
        SocialTest.dialog("Đã mua 1 Hồi máu: 0 vàng, 2 lượng");
        assertEquals(gems - 2, TerrainMidlet.player.gems);
        SocialTest.keys(FIRE, LEFT, LEFT, LEFT, FIRE, DOWN, FIRE); // 60 gems for Ô thứ 8: refused
        SocialTest.dialog("Không đủ tiền");
        // A few frames pass to show that the refusal stays up and is not replaced.
        frames(5);
        assertEquals("Không đủ tiền", dialogText());
    }

    @Test
    public void searchByPartOfANameListsPlayersToAdd() throws Exception {
        SocialTest.go(1, 0);
        SocialTest.keys(SOFT_LEFT, FIRE);
        // Only part of a name is typed; the answer is list type 5 holding the matching players,
        // here "hotro".
        type("hotr");
        key(SOFT_LEFT);
        await(() -> GameCanvas.currentScreen == GameCanvas.roomList && GameCanvas.roomList.listType == 5, "the type-5 list");
        assertEquals("hotro", GameCanvas.roomList.current().name);
        assertEquals(Strings.searchResultsTitle(), GameCanvas.roomList.title);
        key(SOFT_LEFT);
        // The waiting message is skipped so that only the server's real answer to the add request
        // counts.
        await(() -> dialogText() != null && !dialogText().equals(Strings.waitingMessage()), "the answer");
        assertEquals(Strings.resultOk(), dialogText());
        // FIRE closes the answer and SOFT_RIGHT leaves the result list for the profile screen.
        SocialTest.keys(FIRE, SOFT_RIGHT);
        assertEquals(GameCanvas.profileScreen, GameCanvas.currentScreen);
    }

    @Test
    public void boardAsksForAPageNumber() throws Exception {
        // The menu is reached first, before register reads the cached server address.
        SocialTest.go();
        // Eleven more accounts push the ranking to two pages; page 2 is expected to start at rank
        // 11.
        register(11);
        SocialTest.go(3);
        await(() -> GameCanvas.activeDialog == GameCanvas.inputDialog && "Bảng xếp hạng (1/2)".equals(GameCanvas.roomList.title), "the page prompt");
        // FIRE opens the number prompt, "2" is typed and SOFT_LEFT confirms; the title then reads
        // (2/2) and the prompt is offered again.
        key(FIRE);
        type("2");
        key(SOFT_LEFT);
        await(() -> GameCanvas.activeDialog == GameCanvas.inputDialog && "Bảng xếp hạng (2/2)".equals(GameCanvas.roomList.title), "page 2 and the prompt");
        // This Graphics subclass overrides only drawString, so it records each string the row
        // draws, followed by '|'.
        final StringBuffer drawn = new StringBuffer();
        GameCanvas.roomList.paintRow(new javax.microedition.lcdui.Graphics() {
            public void drawString(String text, int x, int y, int anchor) { drawn.append(text).append('|'); }
        }, 0, 0);
        assertTrue(drawn.toString(), drawn.toString().startsWith("11. "));
        // SOFT_RIGHT dismisses the prompt but must stay on the ranking list.
        key(SOFT_RIGHT);
        assertNull(GameCanvas.activeDialog);
        assertEquals(GameCanvas.roomList, GameCanvas.currentScreen);
    }

    @Test
    public void giftBoxesAfterAnOnlineBattle() throws Exception {
        // Rows 0, 2 start a quick online battle; the wait needs both GameCore and a player list.
        SocialTest.go(0, 2);
        await(() -> GameCanvas.currentScreen instanceof GameCore && PlayerManager.players != null, "the quick battle");
        BattleTest.awaitTurn(0);
        // These keys are pressed on the player's own turn, and the next await expects them to lead
        // to the gift box screen.
        SocialTest.keys(SOFT_LEFT, UP, FIRE, FIRE);
        await(() -> GameCanvas.currentScreen instanceof app.game.GiftBoxScreen, "the gift boxes");
        app.game.GiftBoxScreen boxes = (app.game.GiftBoxScreen) GameCanvas.currentScreen;
        // Coins are read before opening so the reward check is exact: 3 coins more, with titles[1]
        // then reporting 0 boxes left.
        int coins = TerrainMidlet.player.coins;
        SocialTest.keys(RIGHT, RIGHT, SOFT_LEFT);
        SocialTest.dialog("Hộp quà: 3 xu");
        await(() -> TerrainMidlet.player.coins == coins + 3 && "Được mở 0 hộp".equals(app.game.GiftBoxScreen.titles[1]), "the coins and the boxes left");
        assertNotNull(boxes.items[2]);
        // FIRE closes the dialog, and 25 frames let the screen run before more input.
        key(FIRE);
        frames(25);
        SocialTest.keys(DOWN, SOFT_LEFT);
        SocialTest.dialog("Bạn đã mở hết hộp quà");
        key(FIRE);
        frames(25);
        AccountTest.tap(195, 145);
        AccountTest.tap(195, 145); // the box under the cursor again asks to open it (none left), it does not end the pick
        SocialTest.dialog("Bạn đã mở hết hộp quà");
        // After the last refusal, two FIRE presses end the pick, which leaves the screen locked
        // with no center command.
        SocialTest.keys(FIRE, FIRE);
        await(() -> boxes.locked && boxes.centerCommand == null, "the pick over");
        // Back from an ended pick returns to the main menu.
        key(SOFT_RIGHT);
        assertEquals(GameCanvas.menu, GameCanvas.currentScreen);
    }
}
