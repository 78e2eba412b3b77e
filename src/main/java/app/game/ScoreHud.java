/*
 * Draws a score badge with an icon near the top-right corner of the screen, using icons taken from
 * Res.hudIcons.
 */
package app.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScoreHud extends Sprite {

	public static Image[] icons;
	public int score;

	public ScoreHud() {
		// The icon array is static and shared; every construction refills it from Res.hudIcons.
		if (icons == null) {
			icons = new Image[2];
		}
		icons[0] = Res.hudIcons[0];
		icons[1] = Res.hudIcons[1];
	}

	public final void draw(Graphics g) {
		// Undoing the current translation and resetting the clip makes the badge draw in screen
		// coordinates, whatever the camera offset.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, coreLG.canvas.screenWidth, coreLG.canvas.screenHeight);
		g.setColor(0xD9E1F1);

		// Ve vong ngoai
		g.fillRoundRect(coreLG.canvas.screenWidth - 60, 5, 34, 20, 6, 6);

		// Ve vong trong
		g.setColor(0x4772D5);
		g.fillRect(coreLG.canvas.screenWidth - 60 + 2, 1 + 6, 30, 16);
		g.drawImage(icons[0], coreLG.canvas.screenWidth - 60 + 4, 9, 0);
		Fonts.small.drawString(g, new StringBuffer().append(this.score).toString(),
				coreLG.canvas.screenWidth - 60 + 28, 9, 2);
	}

    public static void cinitclone() {}

    static {
        Static.regClass(23);
        cinitclone();
    }
}
