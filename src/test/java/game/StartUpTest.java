package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

import java.io.File;

import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** The MIDlet started in MicroEmulator shows the server list first, and a key moves its selection. */
public class StartUpTest {

    private static Object await(Check check, String what) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Object o = check.value();
            if (o != null) {
                return o;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    interface Check {
        Object value();
    }

    @Test
    public void serverListFirstAndKeyMovesSelection() throws Exception {
        Headless.main(new String[] {"--appclassloader", "system", "--device", "device240x320/device.xml",
                "game.coreLG.TerrainMidlet", "--propertiesjad", new File(getClass().getResource("/game.jad").toURI()).getPath()});
        final ServerListScreen list = (ServerListScreen) await(new Check() {
            public Object value() {
                return GameCanvas.currentScreen instanceof ServerListScreen ? GameCanvas.currentScreen : null;
            }
        }, "the server list");
        assertNotNull(TerrainMidlet.instance);
        assertEquals(240, GameCanvas.screenWidth);
        assertEquals(320, GameCanvas.screenHeight);
        assertNotNull(await(new Check() {
            public Object value() {
                return ServerListScreen.serverNames;
            }
        }, "the server names"));
        assertTrue("needs two servers to move between", ServerListScreen.serverNames.length > 1);

        final int before = list.selectedIndex;
        MIDletAccess access = MIDletBridge.getMIDletAccess(TerrainMidlet.instance);
        access.getDisplayAccess().keyPressed(Canvas.KEY_NUM8);
        access.getDisplayAccess().keyReleased(Canvas.KEY_NUM8);
        await(new Check() {
            public Object value() {
                return list.selectedIndex != before ? list : null;
            }
        }, "the selection to move");
        assertEquals((before + 1) % ServerListScreen.serverNames.length, list.selectedIndex);
    }

    @After
    public void stop() throws Exception {
        if (TerrainMidlet.instance != null) {
            MIDletBridge.getMIDletAccess(TerrainMidlet.instance).destroyApp(true);
        }
    }
}
