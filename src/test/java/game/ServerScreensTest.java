package game;

import static game.GameRun.*;
import static org.junit.Assert.*;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

import org.junit.Test;

/** Screens the stand-in opens: quest detail, item list with quantities, the type-5 player list, the number prompt, the gift-box pick. */
public class ServerScreensTest {
    @Test
    public void questDetailFlipsAndClaimsOnce() throws Exception {
        SocialTest.go(5, 0, 3);
        await(() -> GameCanvas.currentScreen instanceof ItemListScreen, "the quests");
        ItemListScreen quests = (ItemListScreen) GameCanvas.currentScreen;
        assertEquals(3, quests.items.size());
        assertEquals("hotro", quests.itemAt(0).bonusItem.name);
        int gold = TerrainMidlet.player.gold;
        key(SOFT_LEFT);
        SocialTest.dialog("Nhận thưởng: 300 vàng, 1 lượng, 5 kinh nghiệm");
        await(() -> TerrainMidlet.player.gold == gold + 300, "the reward");
        key(FIRE);
        assertNull(quests.leftCommand);
        assertEquals(2, quests.itemAt(0).descriptionLines.length);
        key(RIGHT);
        assertEquals(1, quests.selectedItem);
        assertNull(quests.leftCommand);
        key(SOFT_RIGHT);
        assertEquals(GameCanvas.menu, GameCanvas.currentScreen);
    }

    @Test
    public void itemListBuysInQuantitiesWithEitherCurrency() throws Exception {
        SocialTest.go(1, 2);
        await(() -> GameCanvas.currentScreen instanceof ListScreen2, "the item list");
        int gold = TerrainMidlet.player.gold, gems = TerrainMidlet.player.gems;
        SocialTest.keys(RIGHT, RIGHT, SOFT_RIGHT, RIGHT, RIGHT, FIRE);
        SocialTest.dialog("Mua 3 Bom nhỏ: 600" + Strings.getUnit() + "?");
        key(FIRE);
        SocialTest.dialog("Đã mua 3 Bom nhỏ: 600 vàng, 0 lượng");
        assertEquals(gold - 600, TerrainMidlet.player.gold);
        SocialTest.keys(FIRE, SOFT_LEFT, LEFT, LEFT, FIRE, DOWN, FIRE);
        SocialTest.dialog("Đã mua 1 Hồi máu: 0 vàng, 2 lượng");
        assertEquals(gems - 2, TerrainMidlet.player.gems);
    }

    @Test
    public void searchByPartOfANameListsPlayersToAdd() throws Exception {
        SocialTest.go(1, 0);
        SocialTest.keys(SOFT_LEFT, FIRE);
        type("otr");
        key(SOFT_LEFT);
        await(() -> GameCanvas.currentScreen == GameCanvas.roomList && GameCanvas.roomList.listType == 5, "the type-5 list");
        assertEquals("hotro", GameCanvas.roomList.current().name);
        key(SOFT_LEFT);
        await(() -> dialogText() != null && !dialogText().equals(Strings.waitingMessage()), "the answer");
        assertTrue(dialogText(), dialogText().equals(Strings.resultOk()) || dialogText().equals(Strings.resultFailed()));
        SocialTest.keys(FIRE, SOFT_RIGHT);
        assertEquals(GameCanvas.profileScreen, GameCanvas.currentScreen);
    }
}
