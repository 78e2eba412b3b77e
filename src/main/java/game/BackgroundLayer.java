package game;

import javax.microedition.lcdui.Graphics;

public class BackgroundLayer {
    public static void update() {
        Background.update();
    }

    // The sky, with the ground tile along the bottom.
    public static void paint(Graphics g) {
        Background.paint(g);
        for (int x = 0; x < BaseMenu.viewWidth; x += GameCore.tileImage.getWidth()) {
            g.drawImage(GameCore.tileImage, x, BaseMenu.viewHeight - GameCore.tileImage.getHeight(), 0);
        }
    }
}
