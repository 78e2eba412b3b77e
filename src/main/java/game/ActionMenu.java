/*
 * Lets the player spread stat points over five rows before saving. run takes the player's free
 * points, clears the work arrays, builds the commands, makes itself the canvas overlay and shows
 * itself. Each input step edits allocated and calls save to refresh preview and canRaise, and
 * paint shows free points minus the points placed. resume hides the menu, and the next update
 * shows the parent.
 */
package game;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ActionMenu extends BaseMenu implements Action {
	public static Object[] handlers;
	public static Image[] icons;
	public static String[] items;

	/**
	 * Points placed this session per row; preview mirrors them for the labels, and canRaise holds
	 * 1 while points remain.
	 */
	public int[] allocated = new int[5];
	public int[] canRaise = new int[5];
	public int[] preview = new int[5];
	public int freePoints;
	public boolean visible;
	private int selected;
	private Screen parent;

	static {
		Static.regClass(34);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public ActionMenu(Screen parent) {
		this.parent = parent;
	}

	public final void run() {
		this.freePoints = TerrainMidlet.player.freePoints;
		for (int i = 0; i < 5; i++) {
			this.allocated[i] = 0;
			this.preview[i] = 0;
			this.canRaise[i] = this.freePoints > 0 ? 1 : 0;
		}
		this.visible = true;
		reload();
		GameCanvas.overlay = this;
		show();
	}

	public final void save() {
		int used = 0;
		for (int i = 0; i < 5; i++) {
			this.preview[i] = this.allocated[i];
			used += this.allocated[i];
		}
		int left = TerrainMidlet.player.freePoints - used;
		for (int i = 0; i < 5; i++) {
			// All rows share one flag: free points 3 with allocated 1,2,0,0,0 leaves 0, so no row
			// can rise.
			this.canRaise[i] = left > 0 ? 1 : 0;
		}
	}

	public final void reload() {
		for (int i = 0; i < 5; i++) {
			this.allocated[i] = 0;
		}
		save();
		this.leftCommand = new MenuEntry(Strings.saveLabel(), new ClearStatsAction(this));
		this.centerCommand = new MenuEntry(Strings.resetLabel(), new ResetStatsAction(this));
		this.rightCommand = new MenuEntry(Strings.backLabel(), new StopAction(this));
	}

	public final void resume() {
		this.visible = false;
	}

	public final void update() {
		super.update();
		if (!this.visible && this.parent != null) {
			this.parent.show();
		}
	}

	public final void handleInput() {
		super.handleInput();
		if (GameCanvas.keys[2]) {
			GameCanvas.keys[2] = false;
			// Adding 4 modulo 5 steps up with wrap, so row 0 moves to row 4.
			this.selected = (this.selected + 4) % 5;
		} else if (GameCanvas.keys[8]) {
			GameCanvas.keys[8] = false;
			this.selected = (this.selected + 1) % 5;
		}
		if (GameCanvas.pointerReleased && GameCanvas.pointerY > 30 && GameCanvas.pointerY < 30 + 5 * 30) {
			// Rows are 30 pixels tall from y 30, so a release at y 95 selects row 2. A tap right
			// of the label's middle raises the value; elsewhere it lowers it.
			this.selected = (GameCanvas.pointerY - 30) / 30;
			if (GameCanvas.pointerX > GameCanvas.screenWidth - 8 - Fonts.normal.getWidth("< +" + this.preview[this.selected] + " >") / 2) {
				GameCanvas.keys[6] = true;
			} else {
				GameCanvas.keys[4] = true;
			}
		}
		if (GameCanvas.keys[6] && this.canRaise[this.selected] != 0) {
			this.allocated[this.selected]++;
			save();
		} else if (GameCanvas.keys[4] && this.allocated[this.selected] > 0) {
			this.allocated[this.selected]--;
			save();
		}
		// Both step keys are cleared on every pass, so one press changes a value by exactly one.
		GameCanvas.keys[4] = GameCanvas.keys[6] = false;
	}

	public final void paint(Graphics g) {
		drawBackground(g);
		int w = GameCanvas.screenWidth;
		int used = 0;
		for (int i = 0; i < 5; i++) {
			used += this.allocated[i];
		}
		Fonts.title.drawString(g, Strings.statPointsLabel() + ": " + (TerrainMidlet.player.freePoints - used), w / 2, 6, 2);
		for (int i = 0; i < 5; i++) {
			int y = 30 + i * 30;
			if (i == this.selected) {
				g.setColor(0xFFD200);
				g.fillRect(0, y, w, 29);
			}
			Fonts.normal.drawString(g, Strings.statName(i), 8, y + 6, 0);
			Fonts.normal.drawString(g, "< +" + this.preview[i] + " >", w - 8, y + 6, 1);
		}
		super.paint(g);
	}
}
