package app.game;

import app.game.coreLG.TerrainMidlet;

public final class ExitAppAction implements Action
{
    ExitAppAction(ServerListScreen server)
    {
    }

    public final void run()
    {
        TerrainMidlet.exit();
    }
}
