package game;

import static org.junit.Assert.*;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

import java.io.*;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Shops, top-up and stat points, played by keys; every balance shown must be the server's. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ShopTest {
    static { System.setProperty("standin.menuMode", "1"); }
    static final int F = GameRun.FIRE, L = GameRun.SOFT_LEFT, R = GameRun.SOFT_RIGHT, RT = GameRun.RIGHT, DN = GameRun.DOWN;
    static PlayerStats p;

    static void keys(int... codes) throws Exception { for (int c : codes) GameRun.key(c); }

    static void until(final String what, final GameRun.Check c) throws Exception { GameRun.await(c, what); }

    static void dialog(final String part) throws Exception {
        until(part, () -> GameRun.dialogText() != null && GameRun.dialogText().contains(part));
    }

    /** Main menu item, then (row >= 0) that row of its sub-list. */
    static void go(int item, int row) throws Exception {
        GameRun.atMainMenu("t3shop");
        p = TerrainMidlet.player;
        GameRun.frames(15);
        while (GameMenu.menuId > 0) { keys(R); GameRun.frames(15); }
        java.lang.reflect.Field f = GameMenu.class.getDeclaredField("selectedItem");
        f.setAccessible(true);
        while (f.getInt(GameCanvas.menu) != item) keys(DN);
        keys(F);
        GameRun.frames(15);
        for (int i = 0; i < row; i++) keys(DN);
        if (row >= 0) { keys(F); GameRun.frames(15); }
    }

    static void row(ListView v, int i) throws Exception { while (v.selected != i) keys(DN); }

    static void shopItem(int i) throws Exception { while (ShopScreen.selector.selectedIndex != i) keys(RT); }

    @Test
    public void battleItemShopBuysTwoWithGold() throws Exception {
        go(0, 3);
        shopItem(0);
        final int gold = p.gold, gems = p.gems, owned = ShopScreen.getItem(0).owned;
        keys(L, RT, L, F);
        until("bought", () -> ShopScreen.getItem(0).owned == owned + 2);
        assertEquals(gold - 200, p.gold);
        assertEquals(gems, p.gems);
    }

    @Test
    public void battleItemShopChecksOnlyTheChosenCurrency() throws Exception {
        go(0, 3);
        final int gold = p.gold, gems = p.gems;
        shopItem(15); // 3000 gold or 60 gems: gems (50) are short, gold is not
        keys(L, L, F);
        until("gold buy", () -> ShopScreen.getItem(15).owned == 1);
        assertEquals(gold - 3000, p.gold);
        shopItem(16); // 15 gems only, two of them
        keys(L, RT, L);
        until("gem buy", () -> p.gems == gems - 30);
        shopItem(15);
        keys(L, RT, RT, RT, L, F);
        assertEquals(Strings.notEnough(), GameRun.dialogText());
        assertEquals(gold - 3000, p.gold);
    }

    @Test
    public void equipmentShopSellsForGoldAndRefusesTooLowLevel() throws Exception {
        go(0, 0);
        keys(DN, F);
        for (int i = 0; i < 5 && GameCanvas.currentScreen != GameCanvas.room; i++) { GameRun.frames(20); keys(L); }
        keys(F, DN, F);
        final int gold = p.gold, gems = p.gems;
        keys(R, F, F);
        dialog("(7 ngày)");
        assertEquals(gold - 500, p.gold);
        GameCanvas.closeDialog();
        keys(RT, R, F);
        dialog("Cần cấp 5");
        assertEquals(gems, p.gems);
    }

    @Test
    public void levelPackageBoughtWithCoinsOrRefused() throws Exception {
        go(5, 5);
        final int coins = p.coins;
        keys(L, F);
        until("level 3", () -> p.level == 3);
        assertEquals(coins - 20, p.coins);
        GameCanvas.closeDialog();
        keys(DN, DN, L);
        dialog("Không đủ xu");
        assertEquals(3, p.level);
    }

    @Test
    public void freeStatPointsAreSpent() throws Exception {
        go(1, 0);
        final int free = p.freePoints;
        keys(F, RT, RT, DN, RT, L);
        until("points spent", () -> p.freePoints == free - 3);
    }

    @Test
    public void exchangePackForGemsOrRefusedWithoutCoins() throws Exception {
        go(2, -1);
        row(GameCanvas.linkScreen, 0);
        keys(L);
        final int gold = p.gold, gems = p.gems, coins = p.coins;
        keys(F, F);
        until("pack", () -> p.gold == gold + 1000);
        assertEquals(gems - 5, p.gems);
        GameCanvas.closeDialog();
        keys(DN, DN, L, F);
        assertEquals(Strings.notEnoughMoneyMessage(), GameRun.dialogText());
        assertEquals(coins, p.coins);
        GameCanvas.closeDialog();
        keys(R, R);
        assertSame(GameCanvas.menu, GameCanvas.currentScreen);
    }

    @Test
    public void scratchCardStaysUnpaidGiftCodeCredits() throws Exception {
        go(2, -1);
        row(GameCanvas.linkScreen, 1);
        keys(L, L, F);
        GameRun.type("12345");
        keys(L, F);
        GameRun.type("999");
        final int gold = p.gold, gems = p.gems, coins = p.coins;
        keys(L);
        GameCanvas.closeDialog();
        row((ListView) GameCanvas.currentScreen, 3);
        keys(L, F);
        GameRun.type("quatang");
        keys(L);
        until("gift", () -> p.coins == coins + 20);
        assertEquals(gems + 50, p.gems);
        assertEquals(gold, p.gold);
    }

    @Test
    public void smsOfferIsRefusedOrConfirmed() throws Exception {
        GameRun.atMainMenu("t3shop");
        sms(false);
        assertEquals(Strings.smsNotAllowed(), GameRun.dialogText());
        sms(true);
        assertEquals("Gửi tin nhắn?", GameRun.dialogText());
    }

    static void sms(boolean allowed) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(b);
        d.writeUTF("NAP");
        d.writeBoolean(allowed);
        d.writeUTF("8000");
        d.writeUTF("Gửi tin nhắn?");
        MessageHandler.instance.dispatch(new Packet((byte) 60, b.toByteArray()));
    }
}
