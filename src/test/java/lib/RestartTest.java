/*
 * Logs in, restarts the MIDlet through MicroEmulator in the same VM, and checks the program is
 * back at the server list with statics reset and can log in again.
 */
package lib;

import static org.junit.Assert.assertEquals;

import game.GameRun;
import game.Network;
import game.NetworkController;
import game.ServerConnection;
import game.ServerListScreen;
import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;

/** The MIDlet started again in the same VM (as the host does) resets the program's statics and starts clean. */
public class RestartTest {
    @Test
    public void restartStartsCleanAtServerListAndLogsInAgain() throws Exception {
        GameRun.atMainMenu("lai1");
        TerrainMidlet first = TerrainMidlet.instance;
        // Kept to check after the restart that the old connection stopped running.
        ServerConnection old = Network.connection;
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        GameRun.await(() -> GameCanvas.currentScreen instanceof ServerListScreen, "the server list again");
        // One string checks six facts at once, so a failure shows them all together.
        assertEquals("true false null null null false", (TerrainMidlet.instance != first) + " " + NetworkController.addressLoaded
                + " " + Network.connection + " " + GameCanvas.menu + " " + TerrainMidlet.player.name + " " + old.running);
        GameRun.login("lai2", "matkhau");
        assertEquals("lai2", TerrainMidlet.player.name);
    }
}
