/*
 * Shows one player's profile card with a search field. reset loads the local player, clears the
 * search text and requests that player's image. update offers the stat-points command only for the
 * local player while free points remain, and paint draws the card from the same profile.
 */
package game;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

import javax.microedition.lcdui.Graphics;

public class ProfileScreen extends BaseMenu {
	public PlayerStats profile;
	public InputField nameField = new InputField();
	private MenuEntry statsEntry;

	public ProfileScreen() {
		this.leftCommand = new MenuEntry(Strings.searchLabel(), new ProfileSearchAction(this));
	}

	public final void reset() {
		this.profile = TerrainMidlet.player;
		this.nameField.setText("");
		Network.getInstance().requestImage((byte) 1, this.profile.id, -1);
	}

	public final void open(Screen back) {
		this.rightCommand = new MenuEntry(Strings.backLabel(), new ShowAction(back));
		super.open(back);
	}

	public final void update() {
		super.update();
		// A null profile falls back to the local player, here and in paint, so both always have a
		// record to use.
		PlayerStats p = this.profile != null ? this.profile : TerrainMidlet.player;
		// The entry is built once and reused, so update does not allocate on every tick.
		if (this.statsEntry == null) {
			this.statsEntry = new MenuEntry(Strings.statPointsLabel(), new ActionMenu(this));
		}
		// The command is shown only when the profile is the local player itself and freePoints is
		// above 0; otherwise the center slot is cleared.
		this.centerCommand = p == TerrainMidlet.player && p.freePoints > 0 ? this.statsEntry : null;
	}

	public final void paint(Graphics g) {
		drawBackground(g);
		PlayerStats p = this.profile != null ? this.profile : TerrainMidlet.player;
		int w = GameCanvas.screenWidth;
		Fonts.title.drawString(g, Strings.profileTitle(), w / 2, 4, 2);
		// The frame spans the width less 6 pixels on each side, e.g. 228 wide on a 240-pixel
		// screen.
		Screen.drawFrame(6, 26, w - 12, 110, g);
		if (p.icon != null) {
			g.drawImage(p.icon, 14, 34, 0);
		}
		Fonts.bold.drawString(g, p.name, w / 2, 34, 2);
		Fonts.normal.drawString(g, "Level: " + p.level, w / 2, 54, 2);
		Fonts.normal.drawString(g, p.score + Strings.scoreUnit() + " - " + p.rank + " " + Strings.rankUnit(), w / 2, 72, 2);
		Fonts.normal.drawString(g, Strings.freePointsLabel() + ": " + p.freePoints, w / 2, 90, 2);
		Fonts.small.drawString(g, Strings.searchLabel() + ": " + this.nameField.getText(), 10, 145, 0);
		super.paint(g);
	}
}
