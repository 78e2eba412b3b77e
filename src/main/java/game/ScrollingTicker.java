/*
 * Scrolls queued messages right to left, one at a time, 2 pixels per step. enqueue appends a
 * message; for the first, it sets the start at the right edge and the end at minus its width minus
 * 10. step moves the text; past the end it drops the head message and measures the next. When the
 * queue empties, step removes the overlay from the canvas list. paint draws the head message near
 * the bottom, or near the top on the game screen.
 */
package game;

import game.coreLG.GameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ScrollingTicker extends Overlay
{

    private Vector messages;
    private int tickerX;
    /**
     * Left-edge X at which the head message has fully left the screen.
     */
    private int tickerMinX;

    public ScrollingTicker()
    {
        messages = new Vector();
    }

    public final void activate()
    {
        // only one ticker may be shown at a time
        boolean found = false;
        // Scans the canvas overlay list for any ticker, this one included.
        for(int i = 0; i < GameCanvas.overlays.size(); i++)
        {
            if(GameCanvas.overlays.elementAt(i) instanceof ScrollingTicker)
            {
                found = true;
                break;
            }
        }

        if(!found)
        {
            super.activate();
        }
    }

    public final void enqueue(String message)
    {
        // The limit only tracks the head message; later messages are measured when they reach the
        // front.
        if(messages.size() == 0)
        {
            tickerMinX = -Fonts.normal.getWidth(message) - 10;
        }
        messages.addElement(message);
        if(messages.size() == 1)
        {
            tickerX = GameCanvas.screenWidth;
        }
    }

    public final void step()
    {
        tickerX -= 2;
        if(tickerX < tickerMinX)
        {
            tickerX = GameCanvas.screenWidth;
            // Example: a 100-pixel message on a 240 screen ends at -110, so it travels 350 pixels,
            // or 175 steps.
            messages.removeElementAt(0);
            if(messages.size() <= 0)
            {
                GameCanvas.overlays.removeElement(this);
                return;
            }
            tickerMinX = -Fonts.normal.getWidth((String)messages.elementAt(0)) - 10;
        }
    }

    @Override
	public final void paint(Graphics g)
    {
        // Clears any translation left by earlier painting, then clips off the bottom bar before
        // shifting by tickerX.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight - Screen.barHeight);
        g.translate(tickerX, 0);
        String message = (String)messages.elementAt(0);
        if(GameCanvas.currentScreen != GameCanvas.gameScreen)
        {
            Fonts.normal.drawString(g, message, 10, GameCanvas.screenHeight - Screen.barHeight - Fonts.normal.getHeight(), 0);
            return;
        } else
        {
            Fonts.normal.drawString(g, message, 10, 20, 0);
            return;
        }
    }
}
