/*
 * Plays the shops and the link screen's exchange, top-up and code entries by key presses and taps.
 * It checks each balance change against the amount the server reports, and checks that refusals
 * leave balances untouched. The tests run in name order and share the static player p, which go
 * refreshes. go backs out of submenus, walks the main menu by reading GameMenu's private
 * selectedItem through reflection, then can enter a row. shopItem and row step the selection until
 * it reaches the wanted index, and dialog and until poll through GameRun.await.
 */
package game;

import static org.junit.Assert.*;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Shops, top-up and link codes, played by keys; every balance shown must be the server's. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ShopTest {
    static { System.setProperty("standin.menuMode", "1"); }
    /**
     * Short aliases for the key codes keep the long key sequences readable.
     */
    static final int F = GameRun.FIRE, L = GameRun.SOFT_LEFT, R = GameRun.SOFT_RIGHT, RT = GameRun.RIGHT, DN = GameRun.DOWN;
    /**
     * Set by go to TerrainMidlet.player, so balances are read from the player object that was
     * current when go ran.
     */
    static PlayerStats p;

    static void keys(int... codes) throws Exception { for (int c : codes) GameRun.key(c); }

    static void until(final String what, final GameRun.Check c) throws Exception { GameRun.await(c, what); }

    /**
     * Matches by substring, unlike SocialTest.dialog, which needs the whole text, so the varying
     * parts of a reply can be left out.
     */
    static void dialog(final String part) throws Exception {
        until(part, () -> GameRun.dialogText() != null && GameRun.dialogText().contains(part));
    }

    /** Main menu item, then (row >= 0) that row of its sub-list. */
    static void go(int item, int row) throws Exception {
        // Each call starts from the main menu as "t3shop", then takes a fresh reference to the
        // player.
        GameRun.atMainMenu("t3shop");
        p = TerrainMidlet.player;
        GameRun.frames(15);
        // SOFT_RIGHT backs out while menuId is above 0, with 15 frames after each press for the
        // menu to respond.
        while (GameMenu.menuId > 0) { keys(R); GameRun.frames(15); }
        // selectedItem is private, so it is read by reflection; item must be an index that DOWN
        // can reach, or the loop below never ends.
        java.lang.reflect.Field f = GameMenu.class.getDeclaredField("selectedItem");
        f.setAccessible(true);
        while (f.getInt(GameCanvas.menu) != item) keys(DN);
        keys(F);
        GameRun.frames(15);
        for (int i = 0; i < row; i++) keys(DN);
        // A row of -1 stops right after entering the item, for items that open a screen or a
        // dialog themselves; go(4, -1), for example, leaves the account prompt showing.
        if (row >= 0) { keys(F); GameRun.frames(15); }
    }

    /**
     * Index i must exist in the view, or this loop does not end.
     */
    static void row(ListView v, int i) throws Exception { while (v.selected != i) keys(DN); }

    /**
     * Shop selection moves with RIGHT, not DOWN.
     */
    static void shopItem(int i) throws Exception { while (ShopScreen.selector.selectedIndex != i) keys(RT); }

    @Test
    public void accountPromptAnsweredNoReturnsToTheMenu() throws Exception {
        go(4, -1);
        dialog(Strings.accountPrompt());
        // SOFT_RIGHT answers the prompt with no; the dialog must close and the menu must not stay
        // paused.
        keys(R);
        GameRun.frames(5);
        assertNull(GameRun.dialogText());
        assertFalse(GameCanvas.menu.paused);
    }

    @Test
    public void battleItemShopNamesTheCurrenciesAndCountsEveryItem() throws Exception {
        go(0, 3);
        shopItem(0);
        // The owned field of item 1 must match the count array the screen shows.
        assertEquals(ShopScreen.getItem(1).owned, ShopScreen.getCounts()[1]);
        // Two SOFT_LEFTs open the popup, whose first two entries must be the gold and gem buy
        // labels.
        keys(L, L);
        assertEquals(Strings.buyWithGoldLabel(), ((MenuEntry) GameCanvas.popupMenu.items.elementAt(0)).label);
        assertEquals(Strings.buyWithGemsLabel(), ((MenuEntry) GameCanvas.popupMenu.items.elementAt(1)).label);
    }

    @Test
    public void battleItemShopChecksOnlyTheChosenCurrency() throws Exception {
        go(0, 3);
        final int gold = p.gold, gems = p.gems;
        shopItem(15); // 3000 gold or 60 gems: gems (50) are short, gold is not
        // L, L, F takes the first popup entry (gold); item 15's owned count becoming 1 marks the
        // server's reply.
        keys(L, L, F);
        until("gold buy", () -> ShopScreen.getItem(15).owned == 1);
        assertEquals(gold - 3000, p.gold);
        shopItem(16); // 15 gems only, two of them
        // The wait expects 30 gems gone, which is two at 15.
        keys(L, RT, L);
        until("gem buy", () -> p.gems == gems - 30);
        shopItem(15);
        // Asking to pay in gems for item 15 (60 against 50) is checked right after the keys,
        // without waiting, and gold must not change.
        keys(L, RT, RT, RT, L, F);
        assertEquals(Strings.notEnoughMessage(), GameRun.dialogText());
        assertEquals(gold - 3000, p.gold);
    }

    @Test
    public void battleItemShopBackFirstClosesTheQuantityBox() throws Exception {
        go(0, 3);
        // SOFT_LEFT opens the quantity box, which sets buying.
        keys(L);
        assertTrue(GameCanvas.shopScreen.buying);
        // The first back only closes the box; the second one leaves the shop.
        keys(R);
        assertSame(GameCanvas.shopScreen, GameCanvas.currentScreen);
        assertFalse(GameCanvas.shopScreen.buying);
        keys(R);
        assertSame(GameCanvas.menu, GameCanvas.currentScreen);
    }

    @Test
    public void equipmentShopSellsForGoldAndRefusesTooLowLevel() throws Exception {
        go(0, 0);
        keys(DN, F);
        // SOFT_LEFT is retried up to five times, 20 frames apart, until the room screen is
        // showing.
        for (int i = 0; i < 5 && GameCanvas.currentScreen != GameCanvas.room; i++) { GameRun.frames(20); keys(L); }
        keys(F, DN, F);
        // The second equipment tile must already have its icon loaded.
        assertNotNull(((Tile) GameListScreen.items.elementAt(1)).icon);
        final int gold = p.gold, gems = p.gems;
        keys(RT, RT);
        // The selected tile and its price text are saved so the later waits can check that the
        // same tile stays selected and its price line comes back.
        final Tile chosen = GameCanvas.inventoryScreen.getSelected();
        final Object price = SocialTest.get(GameCanvas.inventoryScreen, "infoText");
        keys(R, F);
        assertEquals("Bạn có muốn mua bằng vàng không? 600 vàng", GameRun.dialogText());
        keys(F);
        dialog("(7 ngày)");
        assertEquals(gold - 600, p.gold);
        // After the purchase the tile gains the "(đã có)" suffix while keeping the same id.
        until("owned mark", () -> GameCanvas.inventoryScreen.getSelected().name.endsWith("(đã có)"));
        assertEquals(chosen.id, GameCanvas.inventoryScreen.getSelected().id);
        until("the price line", () -> price.equals(SocialTest.get(GameCanvas.inventoryScreen, "infoText")));
        // The dialog is closed directly so the next key presses act on the inventory screen.
        GameCanvas.closeDialog();
        // The next tile asks for level 5; its refusal leaves the gems unchanged.
        keys(RT, R, F);
        dialog("Cần cấp 5");
        assertEquals(gems, p.gems);
    }

    @Test
    public void levelPackageBoughtWithCoinsOrRefused() throws Exception {
        go(5, 5);
        AccountTest.tap(60, 75); // the last line of the first row
        assertEquals(0, SocialTest.get(GameCanvas.mapScreen, "selectedLevel"));
        final int coins = p.coins;
        // The package costs 20 coins and sets the level to 3; waiting on the level puts the coin
        // check after the server's reply.
        keys(L, F);
        until("level 3", () -> p.level == 3);
        assertEquals(coins - 20, p.coins);
        GameCanvas.closeDialog();
        // The package two rows down is refused, so the level stays 3.
        keys(DN, DN, L);
        dialog("Không đủ xu");
        assertEquals(3, p.level);
    }

    @Test
    public void exchangePackForGemsOrRefusedWithoutCoins() throws Exception {
        // go(2, -1) opens the link screen without choosing a sub-row.
        go(2, -1);
        row(GameCanvas.linkScreen, 0);
        keys(L);
        final int gold = p.gold, gems = p.gems, coins = p.coins;
        keys(F);
        // The confirmation is Strings.buyConfirmPrefix plus the price; the pack trades 5 gems for
        // 1000 gold.
        assertEquals(Strings.buyConfirmPrefix() + "5 lượng", GameRun.dialogText());
        keys(F);
        until("pack", () -> p.gold == gold + 1000);
        assertEquals(gems - 5, p.gems);
        GameCanvas.closeDialog();
        // The pack two rows down costs 100 coins; the refusal shows right away and the coins stay
        // the same.
        keys(DN, DN, L);
        assertEquals(Strings.buyConfirmPrefix() + "100 xu", GameRun.dialogText());
        keys(F);
        assertEquals(Strings.notEnoughMessage(), GameRun.dialogText());
        assertEquals(coins, p.coins);
        GameCanvas.closeDialog();
        // Two backs leave the exchange list and then the link screen, ending at the menu.
        keys(R, R);
        assertSame(GameCanvas.menu, GameCanvas.currentScreen);
    }

    @Test
    public void scratchCardOffersUnpaidSmsGiftCodeCreditsBackReturns() throws Exception {
        go(2, -1);
        row(GameCanvas.linkScreen, 1);
        keys(L);
        row((ListView) GameCanvas.currentScreen, 0);
        // Row 0 takes two inputs, typed here as "12345" and "999".
        keys(L, F);
        GameRun.type("12345");
        keys(L, F);
        GameRun.type("999");
        final int gold = p.gold, gems = p.gems, coins = p.coins;
        keys(L);
        dialog("NAP t3shop gửi 8785");
        keys(F);
        // Either the sent or the failed message is accepted, and neither outcome credits gold or
        // coins.
        until("sms handed on", () -> Strings.smsSentMessage().equals(GameRun.dialogText()) || Strings.smsFailedMessage().equals(GameRun.dialogText()));
        assertEquals(gold, p.gold);
        assertEquals(coins, p.coins);
        GameCanvas.closeDialog();
        // Row 3 takes a code; "quatang" credits 20 coins and 50 gems and no gold.
        row((ListView) GameCanvas.currentScreen, 3);
        keys(L, F);
        GameRun.type("quatang");
        keys(L);
        until("gift", () -> p.coins == coins + 20);
        assertEquals(gems + 50, p.gems);
        assertEquals(gold, p.gold);
        GameCanvas.closeDialog();
        keys(R);
        assertSame(GameCanvas.linkScreen, GameCanvas.currentScreen);
    }

    @Test
    public void linkCodesOpenThePushedDialogs() throws Exception {
        go(2, -1);
        row(GameCanvas.linkScreen, 1);
        keys(L);
        row((ListView) GameCanvas.currentScreen, 3);
        // Each code makes the server push a dialog; SOFT_RIGHT declines it so that the next code
        // can be typed.
        code("trangchu");
        dialog("Mở trang chủ của game?");
        keys(R);
        code("taikhoan");
        dialog("Xem tài khoản trên trang web");
        // Accepting this dialog leads to the open-link question from Strings.
        keys(L);
        assertEquals(Strings.openLinkQuestion(), GameRun.dialogText());
        keys(R);
        code("taigame");
        dialog("Có bản game mới. Tải về?");
    }

    @Test
    public void linkCodeOpensThePageAndReturnsToTheGame() throws Exception {
        final String[] opened = new String[1];
        // The listener keeps the text of each message it receives; the wait expects that text to
        // end with the code and the account name as a query.
        org.microemu.app.ui.Message.addListener((l, title, text, t) -> opened[0] = text);
        go(2, -1);
        row(GameCanvas.linkScreen, 1);
        keys(L);
        row((ListView) GameCanvas.currentScreen, 3);
        // The code screen is kept so the test can check that opening the page returns to it with
        // no dialog left.
        final Object codes = GameCanvas.currentScreen;
        code("diendan");
        dialog("Mở diễn đàn của game?");
        keys(F);
        until("the page", () -> opened[0] != null && opened[0].endsWith("diendan?u=t3shop"));
        assertNull(GameRun.dialogText());
        assertSame(codes, GameCanvas.currentScreen);
    }

    /**
     * SOFT_LEFT and FIRE open the input, the text is typed, and SOFT_LEFT submits it.
     */
    static void code(String text) throws Exception {
        keys(L, F);
        GameRun.type(text);
        keys(L);
    }
}
