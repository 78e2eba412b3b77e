/*
 * Calls the midlet's exit when run; the server list argument is unused.
 */
package game;

import game.coreLG.TerrainMidlet;

public final class ExitGameAction
    implements Action
{

    ExitGameAction(ServerListScreen serverList)
    {
    }

    @Override
	public final void run()
    {
        TerrainMidlet.exit();
    }
}
