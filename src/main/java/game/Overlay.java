/*
 * Overlay base: activate appends it to GameCanvas.overlays; subclasses implement paint and may
 * override step.
 */
package game;

import game.coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

public abstract class Overlay {

    public void activate() {
        GameCanvas.overlays.addElement(this);
    }

    public void step() {
    }

    public abstract void paint(Graphics g);
}
