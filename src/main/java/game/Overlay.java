package game;

import game.coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

public abstract class Overlay implements game.coreLG.Layer {

    public void activate() {
        GameCanvas.overlays.addElement(this);
    }

    public void update() {
        step();
    }

    public void step() {
    }

    public void paint(Graphics g) {
    }
}
