package app.game;

import app.game.coreLG.GameCanvas;
import app.game.coreLG.TerrainMidlet;

public final class ConnectServerAction implements Action
{
    private ServerListScreen server;

    ConnectServerAction(ServerListScreen server)
    {
        this.server = server;
    }

    public final void run()
    {
        TerrainMidlet.host = ServerListScreen.hosts[server.selectedIndex];
        TerrainMidlet.port = ServerListScreen.ports[server.selectedIndex];
        new StringBuffer("IP= ").append(TerrainMidlet.host).append(" PORT= ").append(TerrainMidlet.port).toString();
        GameCanvas.loginPage = new Page();
        GameCanvas.loginPage.onEnter();
    }
}
