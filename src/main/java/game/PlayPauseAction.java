/*
 * While the game is paused, sends a resume and clears the pause flag. Otherwise it asks for
 * confirmation: leaving the game when the local player's state is 5, and surrendering in any other
 * state.
 */
package game;

public final class PlayPauseAction implements Action
{

    PlayPauseAction(GameCore game)
    {
        this.game = game;
    }

    public final void run()
    {
        if(GameCore.paused)
        {
            Network.getInstance().sendResume((byte)1);
            GameCore.paused = false;
            return;
        }
        if(PlayerManager.players[GameCore.localSlot].state == 5)
        {
            coreLG.canvas.showConfirm(Strings.leaveGameText(), new LeaveGameAction(this));
            return;
        } else
        {
            coreLG.canvas.showConfirm(Strings.surrenderText(), new SurrenderAction(this));
            return;
        }
    }

    private GameCore game;
}
