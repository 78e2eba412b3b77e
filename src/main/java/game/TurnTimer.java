/*
 * Counts down the seconds of a turn, taking one off each second of wall-clock time while running
 * and not paused. reset reloads the count from the value given to setInitial, and finish or stop
 * halt it. tick must be called regularly, and paint shows the count on the game or room screen.
 * Past zero, tick also clears the current player's power, and every ten seconds it wakes threads
 * waiting on the shared lock.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class TurnTimer
{

    public TurnTimer()
    {
        running = true;
        lastTick = now = System.currentTimeMillis();
    }

    public final void setInitial(byte initial)
    {
        this.initial = initial;
    }

    public final void reset()
    {
        remaining = initial;
        (new StringBuffer("second= ")).append(remaining).toString();
        running = true;
    }

    /**
     * Acts only during the local turn: it gives up the turn, tells the network and stops counting.
     * At other times nothing changes.
     */
    public final void finish()
    {
        if(PlayerManager.isLocalTurn())
        {
            PlayerManager.players[PlayerManager.currentSlot].hasTurn = false;
            Network.getInstance().sendEndTurn();
            running = false;
        }
    }

    public final void tick()
    {
        if(!running)
        {
            return;
        }
        if(GameCore.paused)
        {
            return;
        }
        now = System.currentTimeMillis();
        // At most one second is taken off per call, and lastTick moves to now rather than forward
        // by 1000. A late call therefore drops the extra time instead of catching up.
        if(now - lastTick >= 1000L)
        {
            remaining--;
            // every ten seconds past zero, wake the waiting thread
            if(remaining <= -10 && remaining % 10 == 0)
            {
                // The extra decrement moves the count off the multiple of ten, so -10 becomes -11
                // and the next wake comes at -20. The current player is also moved back to its
                // saved position.
                remaining--;
                synchronized(ThreadSync.lock)
                {
                    try
                    {
                        ThreadSync.lock.notifyAll();
                    }
                    catch(Exception exception)
                    {
                        exception.printStackTrace();
                    }
                }
                PlayerManager.getCurrentPlayer().x = PlayerManager.getCurrentPlayer().savedX;
                PlayerManager.getCurrentPlayer().y = PlayerManager.getCurrentPlayer().savedY;
            }
            // On the game screen, at exactly zero, or at any negative count when offline, the
            // current player's power is set to -1.
            if(coreLG.canvas.currentScreen == coreLG.canvas.gameScreen && (remaining == 0 || remaining < 0 && GameCore.offline))
            {
                if(PlayerManager.getCurrentPlayer() != null && PlayerManager.getCurrentPlayer().power != -1)
                {
                    PlayerManager.getCurrentPlayer().power = -1;
                }
                lastTick = now;
                return;
            }
            lastTick = now;
        }
    }

    public final void paint(Graphics g)
    {
        // Large screens draw the count 25 pixels lower. On the game screen the position is offset
        // by the camera, so the number stays near the right edge of the view.
        int offsetY = coreLG.canvas.largeScreen ? 25 : 0;
        if(running)
        {
            if(coreLG.canvas.currentScreen == coreLG.canvas.gameScreen)
            {
                Fonts.large.drawString(g, Integer.toString(remaining), Camera.camX + BaseMenu.viewWidth - 16, 2 + Camera.camY + offsetY, 2);
            }
            if(coreLG.canvas.currentScreen == coreLG.canvas.room)
            {
                Fonts.large.drawString(g, Integer.toString(remaining), BaseMenu.viewWidth - 16, 2, 2);
            }
        }
    }

    public final void stop()
    {
        running = false;
    }

    /**
     * Seconds left in the turn; the count goes negative once the time has run out.
     */
    public int remaining;
    private int initial;
    /**
     * Time in milliseconds of the last counted second; now holds the time read on the latest tick.
     */
    private long lastTick;
    private long now;
    private boolean running;
}
