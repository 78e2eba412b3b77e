/*
 * Volume screen: up/down-style keys and taps on the bar row change SoundPlayer's shared volume
 * within 0..5, and paint draws five rising bars filled up to that level. open builds a back
 * command from the screen passed in before handing over to BaseMenu.
 */
package game;

import game.coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SoundScreen extends BaseMenu {
	public Image avatar;

	public final void open(Screen back) {
		this.rightCommand = new MenuEntry(Strings.backLabel(), new ShowAction(back));
		super.open(back);
	}

	/**
	 * Keys 4 or 2 lower the volume by one and keys 6 or 8 raise it, clamped to 0..5. The flags are
	 * cleared here, so one press moves exactly one step.
	 */
	public final void handleInput() {
		super.handleInput();
		if (GameCanvas.keys[4] || GameCanvas.keys[2]) {
			GameCanvas.keys[4] = GameCanvas.keys[2] = false;
			SoundPlayer.setVolume(SoundPlayer.volume > 0 ? SoundPlayer.volume - 1 : 0);
		} else if (GameCanvas.keys[6] || GameCanvas.keys[8]) {
			GameCanvas.keys[6] = GameCanvas.keys[8] = false;
			SoundPlayer.setVolume(SoundPlayer.volume < 5 ? SoundPlayer.volume + 1 : 5);
		}
		if (GameCanvas.pointerReleased && GameCanvas.pointerY > 60 && GameCanvas.pointerY < 100) {
			// Maps the tap's x to a bar using the same cell width that paint uses. On a 240-wide
			// screen each cell is (240-20)/5 = 44, so a tap at x 100 gives 90/44 + 1 = 3. Math.min
			// caps taps past the last bar at 5.
			SoundPlayer.setVolume(Math.min(5, (GameCanvas.pointerX - 10) / ((GameCanvas.screenWidth - 20) / 5) + 1));
		}
	}

	public final void paint(Graphics g) {
		drawBackground(g);
		int w = GameCanvas.screenWidth;
		Fonts.title.drawString(g, Strings.soundLabel(), w / 2, 4, 2);
		if (this.avatar != null) {
			g.drawImage(this.avatar, w / 2, 110, Graphics.TOP | Graphics.HCENTER);
		}
		// The last bar's top is at y 90 - 4*6 = 66, and bar i is 10 + 6i tall with its bottom at y
		// 100. That keeps every bar inside the 60..100 band that handleInput accepts as a tap.
		int cell = (w - 20) / 5;
		for (int i = 0; i < 5; i++) {
			// Bar i is filled green when i < volume, so volume 3 fills bars 0, 1 and 2.
			g.setColor(i < SoundPlayer.volume ? 0x2E8B2E : 0xFFFFFF);
			g.fillRect(10 + i * cell, 90 - i * 6, cell - 4, 10 + i * 6);
			g.setColor(0x264B70);
			g.drawRect(10 + i * cell, 90 - i * 6, cell - 4, 10 + i * 6);
		}
		Fonts.normal.drawString(g, Strings.volumeLabel() + ": " + SoundPlayer.volume, w / 2, 40, 2);
		super.paint(g);
	}
}
