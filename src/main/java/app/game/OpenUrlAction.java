/*
 * Asks the platform through the MIDlet to open the stored URL, then destroys the MIDlet. If the
 * platform reports no handler, the exception is printed, the destroy call is skipped and the app
 * keeps running.
 */
package app.game;

import app.game.coreLG.TerrainMidlet;

import javax.microedition.io.ConnectionNotFoundException;

public final class OpenUrlAction implements Action
{
    private final String url;

    OpenUrlAction(ExtrasMenu menu, String url)
    {
        this.url = url;
    }

    public final void run()
    {
        try
        {
            TerrainMidlet.instance.platformRequest(url);
            TerrainMidlet.instance.notifyDestroyed();
            return;
        }
        catch (ConnectionNotFoundException e)
        {
            e.printStackTrace();
        }
    }
}
