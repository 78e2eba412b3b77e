/*
 * Copies the chosen server's host and port into the midlet's static connection settings. It then
 * creates a new Page, stores it as both the connecting screen and the login page, and shows it.
 */
package game;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

public final class ConnectServerAction implements Action
{
    private ServerListScreen serverList;

    ConnectServerAction(ServerListScreen serverList)
    {
        this.serverList = serverList;
    }

	@Override
	public final void run()
	{
		// Both arrays are read with the same selection index, so address and port entries must
		// line up position by position.
		TerrainMidlet.host = ServerListScreen.serverAddresses[this.serverList.selectedIndex];
		TerrainMidlet.port = ServerListScreen.serverPorts[this.serverList.selectedIndex];
		new StringBuffer("IP= ")
				.append(TerrainMidlet.host).append(" PORT= ")
				.append(TerrainMidlet.port).toString();
		GameCanvas.connectingScreen = app.game.coreLG.GameCanvas.loginPage = new app.game.Page();
		GameCanvas.connectingScreen.onShow();
	}
}
