/*
 * Applies the server chosen in ServerSelectMenu: it copies the host and port at the selected index
 * into TerrainMidlet, then builds a fresh login Page and enters it.
 */
package app.game;

import app.game.coreLG.GameCanvas;
import app.game.coreLG.TerrainMidlet;

public final class ConnectServerAction implements Action
{
    private ServerSelectMenu server;

    ConnectServerAction(ServerSelectMenu server)
    {
        this.server = server;
    }

    public final void run()
    {
        // Host and port arrays are read at the same index, so both need an entry for
        // selectedIndex.
        TerrainMidlet.host = ServerSelectMenu.serverHosts[server.selectedIndex];
        TerrainMidlet.port = ServerSelectMenu.serverPorts[server.selectedIndex];
        new StringBuffer("IP= ").append(TerrainMidlet.host).append(" PORT= ").append(TerrainMidlet.port).toString();
        // A new Page replaces any earlier login page before it is entered.
        GameCanvas.loginPage = new Page();
        GameCanvas.loginPage.onEnter();
    }
}
