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
}
