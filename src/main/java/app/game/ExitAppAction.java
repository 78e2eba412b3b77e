/*
 * When run, exits the application through TerrainMidlet.exit.
 */
package app.game;

import app.game.coreLG.TerrainMidlet;

public final class ExitAppAction implements Action
{
    ExitAppAction(ServerSelectMenu server)
    {
    }

    public final void run()
    {
        TerrainMidlet.exit();
    }
}
