/*
 * Sends a full power of 100 for the current player and resets that player's local charge state and
 * redraw flag. This happens only during the local turn, while that player still holds the turn and
 * has not yet acted.
 */
package game;

public final class ResetPlayerAction implements Action
{

    ResetPlayerAction(GameCore game)
    {
    }

    public final void run()
    {
        Player p = PlayerManager.getCurrentPlayer();
        if(!PlayerManager.isLocalTurn() || !p.hasTurn || p.acted)
        {
            return;
        }
        Network.getInstance().sendPower((byte)100);
        PlayerManager.getCurrentPlayer().powerSent = true;
        PlayerManager.getCurrentPlayer().power = 100;
        PlayerManager.getCurrentPlayer().chargeTime = 0;
        PlayerManager.getCurrentPlayer().chargeStep = 0;
        PlayerManager.getCurrentPlayer().needsRedraw = true;
    }
}
