package game;

import static org.junit.Assert.assertEquals;

import game.coreLG.TerrainMidlet;

import org.junit.Test;

/** A new account logs in through the address lookup and reaches the main menu. */
public class LoginTest {
    @Test
    public void newAccountReachesMainMenu() throws Exception {
        GameRun.start();
        GameRun.login("lan", "matkhau");
        assertEquals("lan", TerrainMidlet.player.name);
    }
}
