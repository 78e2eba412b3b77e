/*
 * Sends the stat points allocated in an ActionMenu to the server, then resets that menu's
 * allocation state and closes the dialog.
 */
package game;

import b.coreLG.GameController;
import b.coreLG.TerrainMidlet;

public final class ClearStatsAction
	implements Action
{
    private ActionMenu owner;

    ClearStatsAction(ActionMenu menu)
    {
        owner = menu;
    }

    public final void run()
    {
    	Network.getInstance().sendStats(owner.allocated);
    	// Free points are recomputed before allocated is cleared: with 10 free and 3 and 2
    	// allocated, 5 remain.
    	owner.freePoints = TerrainMidlet.player.freePoints;
        for (int i = 0; i < 5; i++)
        	owner.freePoints -= owner.allocated[i];
        for (int i = 0; i < 5; i++)
        	owner.preview[i] = 0;

        if (owner.freePoints > 0)
            for (int i = 0; i < 5; i++)
            	owner.canRaise[i] = 1;

        for (int i = 0; i < 5; i++)
        {
        	owner.allocated[i] = 0;
        	owner.preview[i] = 0;
        }
        GameController.closeDialog();
    }
}
