package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

import org.junit.Test;

/** The MIDlet started in MicroEmulator shows the server list of its setting first, and a key moves its selection. */
public class StartUpTest {
    @Test
    public void serverListFirstAndKeyMovesSelection() throws Exception {
        GameRun.start("127.0.0.1:8080 localhost:8081");
        assertNotNull(TerrainMidlet.instance);
        assertEquals(240, GameCanvas.screenWidth);
        assertEquals(320, GameCanvas.screenHeight);
        assertEquals("localhost", ServerListScreen.serverAddresses[1]);
        assertEquals(8081, ServerListScreen.serverPorts[1]);
        ServerListScreen list = (ServerListScreen) GameCanvas.currentScreen;
        assertEquals(0, list.selectedIndex);
        GameRun.key(GameRun.DOWN);
        assertEquals(1, list.selectedIndex);
        GameRun.key(GameRun.DOWN);
        assertEquals(0, list.selectedIndex);
    }
}
