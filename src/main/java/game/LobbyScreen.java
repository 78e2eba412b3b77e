/*
 * The room lobby: up to eight player slots painted in a two-column grid, each showing name, level,
 * a ready mark and a chat bubble that expires after a tick count. Network callbacks find a player
 * by id in the players vector and update the per-slot arrays at that same position, so the
 * vector's order must stay in step with the slots. The static block registers the class with
 * Static and runs cinitclone, which creates the chat log and sets the slot count to 8.
 */
package game;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LobbyScreen extends BaseMenu {
	public static String[] playerNames;
	public static int[] playerLevels;
	public static String roomTitle;
	public static Image[] slotImages;
	public static int selectedSlot;
	public static int slotCount;
	public static int readyCount;
	public static int mapIndex;
	public static int modeIndex;
	public static int countdown;
	public static boolean isHost;
	public static boolean allReady;
	public static Vector chatLog;

	public Vector players = new Vector();
	public Vector bosses = new Vector();
	public Vector messages = new Vector();
	/**
	 * Indexed by a player's position in players, so that position must stay below 8.
	 */
	private boolean[] ready = new boolean[8];
	private byte[] slotStates = new byte[8];
	private String[] bubbles = new String[8];
	private int[] bubbleTicks = new int[8];
	boolean localReady;

	static {
		Static.regClass(11);
		cinitclone();
	}

	public static void cinitclone() {
		chatLog = new Vector();
		slotCount = 8;
	}

	public LobbyScreen() {
		this.leftCommand = new MenuEntry(Strings.readyLabel(), new LobbyAction(this, 0));
		this.centerCommand = new MenuEntry("Menu", new MainMenuAction(this));
		this.rightCommand = new MenuEntry(Strings.leaveRoomLabel(), new LobbyAction(this, 1));
	}

	/**
	 * Returns the first position whose player has this id, skipping null entries left by
	 * removePlayer; returns -1 when the id is absent.
	 */
	private int indexOf(int id) {
		for (int i = 0; i < this.players.size(); i++) {
			PlayerStats p = (PlayerStats) this.players.elementAt(i);
			if (p != null && p.id == id) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Clears every slot's ready flag and bubble so nothing from a previous room shows.
	 */
	public final void onEnter() {
		this.localReady = false;
		for (int i = 0; i < 8; i++) {
			this.ready[i] = false;
			this.bubbles[i] = null;
		}
		super.onEnter();
	}

	public final void setReady(int id, boolean isReady) {
		int i = indexOf(id);
		if (i >= 0) {
			this.ready[i] = isReady;
		}
		// The local flag is set even when the id is not in players, because update uses it to
		// label the ready button.
		if (id == TerrainMidlet.player.id) {
			this.localReady = isReady;
		}
	}

	public final void setSlot(int slot, byte state) {
		if (slot >= 0 && slot < 8) {
			this.slotStates[slot] = state;
		}
	}

	public final void removePlayer(int id) {
		int i = indexOf(id);
		if (i >= 0) {
			// Nulls the entry instead of removing it, so later players keep their positions and
			// the per-slot arrays stay aligned.
			this.players.setElementAt(null, i);
			this.ready[i] = false;
		}
	}

	/**
	 * Every message goes into both the static chat log and this screen's messages; a bubble
	 * appears only when the sender is found in players.
	 */
	public final void showChat(int id, String text, int ticks) {
		int i = indexOf(id);
		chatLog.addElement(text);
		this.messages.addElement(text);
		if (i >= 0) {
			this.bubbles[i] = text;
			this.bubbleTicks[i] = ticks;
		}
	}

	public final void setImage(short id, Image image) {
		int i = indexOf(id);
		if (i >= 0) {
			((PlayerStats) this.players.elementAt(i)).icon = image;
		}
	}

	/**
	 * Returns ShopScreen's counts only when more than one shop item is loaded, and an empty int
	 * array otherwise.
	 */
	public final Object getItems() {
		return ShopScreen.items.size() > 1 ? ShopScreen.getCounts() : new int[0];
	}

	public final void update() {
		super.update();
		for (int i = 0; i < 8; i++) {
			// Counts each bubble down once per update and drops it at zero: a bubble set with 3
			// ticks is removed on the third update. A bubble set with 0 ticks stays until onEnter.
			if (this.bubbleTicks[i] > 0 && --this.bubbleTicks[i] == 0) {
				this.bubbles[i] = null;
			}
		}
		this.leftCommand.label = this.localReady ? Strings.notReadyLabel() : Strings.readyLabel();
	}

	public final void handleInput() {
		super.handleInput();
		// Key 11, or a release in the top 22 pixels, opens chat; the key flag is cleared so that
		// one press opens it only once.
		if (GameCanvas.keys[11] || GameCanvas.pointerReleased && GameCanvas.pointerY < 22) {
			GameCanvas.keys[11] = false;
			new LobbyAction(this, 2).run();
		}
	}

	public final void paint(Graphics g) {
		drawBackground(g);
		int w = GameCanvas.screenWidth;
		Fonts.title.drawString(g, roomTitle != null ? roomTitle : Strings.roomLabel(), w / 2, 3, 2);
		// Four rows share the height left below the title area and above the bar: a screen 320
		// tall with a 30-pixel bar gives (320 - 30 - 30) / 4 = 65.
		int rowH = (GameCanvas.screenHeight - barHeight - 30) / 4;
		int colW = w / 2;
		for (int i = 0; i < 8; i++) {
			// Slot i sits in column i % 2 and row i / 2, so slot 5 is in the right column of the
			// third row.
			int x = (i % 2) * colW + 2;
			int y = 25 + (i / 2) * rowH;
			Screen.drawFrame(x, y, colW - 4, rowH - 3, g);
			PlayerStats p = i < this.players.size() ? (PlayerStats) this.players.elementAt(i) : null;
			// Empty seats from readRoom carry id -1 and removed players are null; in both cases
			// only the frame is drawn.
			if (p == null || p.id == -1) {
				continue;
			}
			if (p.icon != null) {
				g.drawImage(p.icon, x + 4, y + 4, 0);
			}
			Fonts.bold.drawString(g, p.name, x + 6, y + 4, 0);
			Fonts.small.drawString(g, "Level " + p.level, x + 6, y + 20, 0);
			if (this.ready[i]) {
				Fonts.small.drawString(g, Strings.readyLabel(), x + colW - 10, y + 20, 1);
			}
			if (this.bubbles[i] != null) {
				Fonts.small.drawString(g, this.bubbles[i], x + 6, y + rowH - 18, 0);
			}
		}
		super.paint(g);
	}
}
