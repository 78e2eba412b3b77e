/*
 * Shows a scrollable list of players, each row with an optional icon, rank, name, level and score.
 * setList swaps in a new Vector, resets selection and scroll, rebuilds the left and center
 * commands, and asks Network for one image per player. Images that arrive later are stored through
 * setImage, which finds the row by id. A tap on any row runs the center command, and open or show
 * supplies the back command.
 */
package game;

import game.coreLG.GameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PlayerListScreen extends ListView {
	public Vector players = new Vector();
	public int listType;
	public byte flag;
	public String title;

	public PlayerListScreen() {
		// Row height 34 leaves room for the two text lines painted at y + 2 and y + 18.
		this.rowH = 34;
	}

	public final void setPlayers(Vector list) {
		// Type 2 is the kind that setList gives the remove-friend left command.
		setList(2, list);
		this.title = Strings.friendsTitle();
	}

	public final void setList(int type, Vector list) {
		this.listType = type;
		this.players = list;
		this.selected = 0;
		this.scroll = 0;
		// Type 2 gets the remove label and PlayerAction mode 1; any other type gets the add label
		// and mode 0.
		this.leftCommand = new MenuEntry(type == 2 ? Strings.removeFriendLabel() : Strings.addFriendLabel(), new PlayerAction(this, type == 2 ? 1 : 0));
		this.centerCommand = new MenuEntry(Strings.replyText(), new PlayerAction(this, 2));
		for (int i = 0; i < list.size(); i++) {
			Network.getInstance().requestImage((byte) 1, ((PlayerStats) list.elementAt(i)).id, -1);
		}
	}

	public final void setGroupList(int type, Vector list) {
		setList(type, list);
	}

	public final void open(Screen back) {
		this.rightCommand = new MenuEntry(Strings.backLabel(), new ShowAction(back));
		super.open(back);
	}

	public final void show() {
		// A back command leading to GameCanvas.menu is added only when none exists, so a target
		// chosen by open is kept.
		if (this.rightCommand == null) {
			this.rightCommand = new MenuEntry(Strings.backLabel(), new ShowAction(GameCanvas.menu));
		}
		super.show();
	}

	/**
	 * Never returns null: an unknown id yields a fresh PlayerStats that is in no list, so setImage
	 * for that id has no visible effect.
	 */
	public final PlayerStats getEntry(short id) {
		for (int i = 0; i < this.players.size(); i++) {
			PlayerStats p = (PlayerStats) this.players.elementAt(i);
			if (p.id == id) {
				return p;
			}
		}
		return new PlayerStats();
	}

	public final void setImage(short id, Image image) {
		getEntry(id).icon = image;
	}

	final PlayerStats current() {
		// Returns null when the selection is past the end, for example on an empty list where
		// selected and size are both 0.
		return this.selected < this.players.size() ? (PlayerStats) this.players.elementAt(this.selected) : null;
	}

	protected final void onTap(int i) {
		this.centerCommand.action.run();
	}

	protected final int count() {
		return this.players.size();
	}

	public final void paint(Graphics g) {
		this.heading = this.title != null ? this.title : "";
		super.paint(g);
	}

	protected final void paintRow(Graphics g, int i, int y) {
		PlayerStats p = (PlayerStats) this.players.elementAt(i);
		int x = 6;
		if (p.icon != null) {
			g.drawImage(p.icon, x, y + 2, 0);
			// Text starts after the icon plus a 4-pixel gap, so a 24-pixel icon moves it from x 6
			// to x 34.
			x += p.icon.getWidth() + 4;
		}
		Fonts.bold.drawString(g, p.rank + ". " + p.name, x, y + 2, 0);
		Fonts.small.drawString(g, "Level " + p.level + "  " + p.score, x, y + 18, 0);
	}
}
