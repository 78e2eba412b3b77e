package game.coreLG;

import javax.microedition.lcdui.Graphics;

/** Something the canvas updates and paints each frame: a dialog, a pop-up or an overlay. */
public interface Layer {
    void update();

    void paint(Graphics g);
}
