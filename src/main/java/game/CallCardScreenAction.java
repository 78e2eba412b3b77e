/*
 * Forwards a command to the stored card screen's confirm method when run.
 */
package game;

public final class CallCardScreenAction implements Action
{
    private CardScreen cardScreen;

    CallCardScreenAction(CardScreen cardScreen)
    {
        this.cardScreen = cardScreen;
    }

    @Override
	public final void run()
    {
        cardScreen.confirm();
    }
}
