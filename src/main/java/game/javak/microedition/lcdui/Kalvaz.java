package game.javak.microedition.lcdui;

import javax.microedition.lcdui.Canvas;

public abstract class Kalvaz extends Canvas {
    protected Kalvaz() {
        setFullScreenMode(true);
    }
}
