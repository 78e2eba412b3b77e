/*
 * Builds the current map from cached map records, turning each encoded entry into a sprite and
 * asking the network for any image not yet cached. Arrivals come back through onImageLoaded, which
 * fills the waiting sprites and closes the loading dialog once every requested image has come in.
 * The static sprites, records and images vectors are shared by all callers, so records must hold
 * the map and blockedIds must be set before loadMap runs. Pixel collision, touch handling,
 * spawning bullets or particles by map style, and the three draw passes all read that shared
 * sprite list.
 */
package app.game;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import game.Bullet;
import game.Effect;
import game.GameView;
import game.Hud;
import game.ImageEntry;
import game.MapRecord;
import game.Sprite;
import game.UnitManager;

public final class MapManager {
	/**
	 * Read from the first four bytes of the map data by loadMap; mapHeight also bounds the
	 * downward terrain scan in onTouch.
	 */
	public static int mapWidth;
	public static int mapHeight;
	public static Vector sprites;
	public static Vector records;
	/**
	 * Cleared by loadMap and set by updateHud when the matching record supplies a style id.
	 */
	public static boolean pendingRedraw;

	/**
	 * Scratch reference overwritten by the loops in collidesAt and onTouch; it holds only the last
	 * sprite examined.
	 */
	private Sprite currentSprite;
	/**
	 * Id of the map last loaded; updateHud uses it to find the matching record.
	 */
	public int currentId;
	/**
	 * Number of distinct image ids requested for the current map; onImageLoaded compares
	 * readyCount against it to detect completion.
	 */
	private int loadedCount = 0;
	private int readyCount = 0;

	/**
	 * Image cache of ImageEntry objects, oldest first, trimmed from the front in onImageLoaded.
	 */
	public static Vector images;
	public static Vector cacheList;
	public static short[] blockedIds;
	/**
	 * Chooses the spawn threshold and effect kind in trySpawnAt and the style drawn by
	 * drawOverlay.
	 */
	public static byte mapType;
	public static Hud panel;
	public static byte phase;
	public static String[] labels;
	public static String[] hints;

	static {
		Static.regClass(55);
		cinitclone();
	}

	/**
	 * Replaces all four shared vectors with new empty ones, dropping every sprite, record and
	 * cached image.
	 */
	public static void cinitclone() {
		sprites = new Vector();
		records = new Vector();
		images = new Vector();
		cacheList = new Vector();
	}

	/**
	 * Layout: a 2-byte width, a 2-byte height, a 1-byte sprite count, then one 5-byte entry per
	 * sprite. For example, a count of 3 puts entries at offsets 5, 10 and 15, for 20 bytes in all.
	 * New sprites are appended to the shared list, which is not cleared here.
	 */
	public final void loadMap(int mapId) {
		pendingRedraw = false;
		currentId = mapId;

		byte[] mapData = null;

		// When several records share the id, the last one wins; the map must already be in records
		// before this call.
		for (int r = 0; r < records.size(); r++) {
			MapRecord rec = (MapRecord) records
					.elementAt(r);
			if (rec.id == mapId) {
				mapData = rec.data;
			}
		}

		this.loadedCount = 0;
		this.readyCount = 0;
		int cursor = 0;
		mapWidth = ByteUtil.readShort(cursor, mapData);
		cursor += 2;
		mapHeight = ByteUtil.readShort(cursor, mapData);
		cursor += 2;
		byte spriteCount = mapData[cursor];
		cursor++;

		int[] spriteIds = new int[spriteCount];
		Hashtable pending = new Hashtable();
		Sprite sprite = null;

		for (int k = 0; k < spriteCount; k++) {
			// Each entry is an id byte followed by x and y shorts at cursor+1 and cursor+3, which
			// is why the cursor advances by 5.
			spriteIds[k] = mapData[cursor];
			// A cached image is attached at once; otherwise the sprite starts without an image and
			// onImageLoaded fills it in later.
			if (hasImage(spriteIds[k])) {
				sprite = new Sprite(
						spriteIds[k],
						ByteUtil.readShort(cursor + 1, mapData),
						ByteUtil.readShort(cursor + 3, mapData),
						getImage(spriteIds[k]),
						!isBlocked(spriteIds[k]));
				sprite.index = k;
				sprites.addElement(sprite);
			} else {
				sprite = new Sprite(
						spriteIds[k],
						ByteUtil.readShort(cursor + 1, mapData),
						ByteUtil.readShort(cursor + 3, mapData),
						null,
						!isBlocked(spriteIds[k]));
				sprite.index = k;
				sprites.addElement(sprite);
				String key = new StringBuffer(
						String.valueOf(spriteIds[k]))
						.toString();
				// request each missing image only once
				if (!pending.containsKey(key)) {
					NetworkManager.getInstance().requestData(
							(byte) 2,
							spriteIds[k], -1);
				}
				// Re-putting a key that is already present leaves the table size unchanged, so
				// pending.size() counts distinct missing ids; for example, missing ids 7, 7 and 9
				// give two requests and a loadedCount of 2.
				pending.put(key,
						new ImageEntry(null,
								spriteIds[k]));
			}
			cursor += 5;
		}

		this.loadedCount = pending.size();
		// With nothing to wait for, completion happens here, because onImageLoaded will never be
		// called for this map.
		if (game.FlagState.pending && this.loadedCount == 0) {
			game.FlagState.pending = false;
			NetworkManager.getInstance().sendMapLoaded((byte) 0);
		}
		if (this.loadedCount == 0) {
			game.coreLG.GameCanvas.closeDialog();
		}
	}

	public final void updateHud() {
		// Example: with a mapHeight of 320, a top bar of 20 and a bottom bar of 30, boardBottom is
		// 270 and panelTop becomes 307.
		int boardBottom = MapManager.mapHeight
				- (Hud.topBar.getHeight() + Hud.bottomBar
						.getHeight());
		Hud.panelTop = boardBottom + 37;

		// In state 2 only panelTop is set; no panel is built.
		if (GameView.state == 2)
			return;

		for (int i = 0; i < MapManager.records.size(); i++) {
			MapRecord rec = (MapRecord) MapManager.records
					.elementAt(i);
			if (currentId != rec.id)
				continue;

			// Only the first record matching currentId is used; a field value of -1 keeps the
			// panel's default.
			MapManager.panel = new Hud(rec.hudType);
			if (rec.hudX != -1)
				MapManager.panel.offsetX = rec.hudX;
			// For example, an hudMax of 250 gives an offsetY of 150.
			if (rec.hudMax != -1)
				MapManager.panel.offsetY = rec.hudMax - 100;
			// panelTop is recomputed at the top of each call, so repeated calls do not accumulate
			// this offset.
			if (rec.hudYOffset != -1)
				Hud.panelTop = Hud.panelTop + rec.hudYOffset;
			if (rec.styleId != -1) {
				MapManager.mapType = (byte) rec.styleId;
				MapManager.pendingRedraw = true;
			}
			return;
		}
	}

	public static void clearRecords() {
		records.removeAllElements();
	}

	private static boolean isBlocked(int id) {
		for (int i = 0; i < blockedIds.length; i++) {
			if (id == blockedIds[i])
				return true;
		}
		return false;
	}

	/**
	 * Every sprite with this id receives the image, so a single arrival serves all sprites that
	 * share it.
	 */
	public final void onImageLoaded(int id, Image img) {
		for (int i = 0; i < sprites.size(); i++) {
			Sprite sprite = (Sprite) sprites.elementAt(i);
			if (sprite.id == id)
				sprite.setImage(img);
		}

		// readyCount goes up once per call, and the dialog closes on the call that makes it equal
		// to loadedCount.
		readyCount++;
		if (readyCount == loadedCount) {
			game.coreLG.GameCanvas.closeDialog();
			if (game.FlagState.pending) {
				game.FlagState.pending = false;
				NetworkManager.getInstance().sendMapLoaded((byte) 0);
			}
		}

		images.addElement(new ImageEntry(img, id));
		// The cache keeps 5 entries in state 2 and 30 otherwise, dropping the oldest; for example,
		// 31 entries with a limit of 30 lose index 0.
		int limit = GameView.state == 2 ? 5 : 30;
		if (images.size() >= limit) {
			while (images.size() > limit)
				images.removeElementAt(0);
		}

		new StringBuffer("Image map size= ")
				.append(images.size())
				.toString();
	}

	/**
	 * hasImage and getImage scan linearly and return the first match; onImageLoaded appends
	 * without checking, so an id can appear more than once.
	 */
	private static boolean hasImage(int id) {
		for (int i = 0; i < images.size(); i++) {
			ImageEntry entry = (ImageEntry) images
					.elementAt(i);
			if (entry.id == id)
				return true;
		}
		return false;
	}

	private static Image getImage(int id) {
		for (int i = 0; i < images.size(); i++) {
			ImageEntry entry = (ImageEntry) images
					.elementAt(i);
			if (entry.id == id)
				return entry.image;
		}
		return null;
	}

	/**
	 * Only sprites whose pixels array is non-null count as a match.
	 */
	public static boolean hasSpriteWithId(int id) {
		for (int i = 0; i < sprites.size(); i++) {
			Sprite sprite = (Sprite) sprites.elementAt(i);
			if (sprite.pixels != null && sprite.id == id)
				return true;
		}
		return false;
	}

	/**
	 * Returns the pixels array of the first sprite with this id, which may itself be null, or null
	 * when no sprite matches.
	 */
	public static int[] getSpriteCoords(int id) {
		for (int i = 0; i < sprites.size(); i++) {
			Sprite sprite = (Sprite) sprites.elementAt(i);
			if (sprite.id == id)
				return sprite.pixels;
		}
		return null;
	}

	public static void addSprite(Sprite sprite) {
		sprites.addElement(sprite);
	}

	/**
	 * A sprite first passes a bounding-box test, then its pixel is checked in sprite-local
	 * coordinates; for example, a sprite at (100,50) tested at (110,60) checks pixel (10,10).
	 */
	public final boolean collidesAt(int x, int y) {
		for (int i = 0; i < sprites.size(); i++) {
			currentSprite = (Sprite) sprites
					.elementAt(i);
			if (!ByteUtil.pointInRect(
					x, y,
					currentSprite.x,
					currentSprite.y,
					currentSprite.width, currentSprite.height))
				continue;
			int pixel = currentSprite.checkPixel(x
					- currentSprite.x, y
					- currentSprite.y);
			if (ByteUtil.isOpaque(pixel))
				return true;
		}
		return false;
	}

	/**
	 * A true result means the request was handled; in state 2 with more than 3 units, or state 1
	 * with more than 6, it returns true without spawning anything. A false result comes from a
	 * point above the threshold, an unknown map style or an unknown type.
	 */
	public static boolean trySpawnAt(int x, int y, byte type) {
		if (GameView.state == 2 || GameView.state == 1) {
			if (GameView.state == 2 && GameView.units.size() > 3)
				return true;
			if (GameView.state == 1
					&& GameView.units.size() > 6)
				return true;
		}

		int spawnThreshold;
		if (MapManager.mapType == 0) {
			// Style 0 starts 48 pixels below panelTop; styles 1 and 2 use panelBottom.
			spawnThreshold = Hud.panelTop + 48;
		} else if (MapManager.mapType == 1) {
			spawnThreshold = Hud.panelBottom;
		} else {
			if (MapManager.mapType != 2)
				return false;
			spawnThreshold = Hud.panelBottom;
		}
		if (y < spawnThreshold)
			return false;

		if (MapManager.mapType == 0) {
			// Types 0, 1 and 2 create 1, 2 and 3 effects respectively, under every style.
			switch (type) {
				case 0:
					new Bullet(x, y,
							(byte) 2);
					return true;
				case 1:
					// The two bullets sit 11 pixels apart vertically, at y-5 and y+6.
					new Bullet(x, y - 5,
							(byte) 2);
					new Bullet(x, y + 6,
							(byte) 2);
					return true;
				case 2:
					// The three bullets form a triangle: one 10 above the point and two 12 to
					// either side.
					new Bullet(x, y - 10,
							(byte) 2);
					new Bullet(x + 12, y,
							(byte) 2);
					new Bullet(x - 12, y,
							(byte) 2);
					return true;
			}
		} else if (MapManager.mapType == 1) {
			switch (type) {
				case 0:
					// Each particle gets a random horizontal velocity from the first range and a
					// negative vertical velocity from the second range.
					GameView.particles.spawn(x, y,
							ByteUtil.random(-4, 4),
							ByteUtil.random(-11, -9),
							(byte) 6);
					return true;
				case 1:
					GameView.particles.spawn(x, y,
							ByteUtil.random(-4, 4),
							ByteUtil.random(-14, -12),
							(byte) 6);
					GameView.particles.spawn(x, y,
							ByteUtil.random(-6, 6),
							ByteUtil.random(-11, -9),
							(byte) 6);
					return true;
				case 2:
					GameView.particles.spawn(x, y,
							ByteUtil.random(-4, 4),
							ByteUtil.random(-13, -11),
							(byte) 6);
					GameView.particles.spawn(x, y,
							ByteUtil.random(-6, 6),
							ByteUtil.random(-11, -9),
							(byte) 6);
					GameView.particles.spawn(x, y,
							ByteUtil.random(-2, 2),
							ByteUtil.random(-17, -15),
							(byte) 6);
					return true;
			}
		} else if (MapManager.mapType == 2) {
			// Style 2 uses the same velocity ranges as style 1, with effect kind 14 in place of 6.
			switch (type) {
				case 0:
					GameView.particles.spawn(x, y,
							ByteUtil.random(-4, 4),
							ByteUtil.random(-11, -9),
							(byte) 14);
					return true;
				case 1:
					GameView.particles.spawn(x, y,
							ByteUtil.random(-4, 4),
							ByteUtil.random(-14, -12),
							(byte) 14);
					GameView.particles.spawn(x, y,
							ByteUtil.random(-6, 6),
							ByteUtil.random(-11, -9),
							(byte) 14);
					return true;
				case 2:
					GameView.particles.spawn(x, y,
							ByteUtil.random(-4, 4),
							ByteUtil.random(-13, -11),
							(byte) 14);
					GameView.particles.spawn(x, y,
							ByteUtil.random(-6, 6),
							ByteUtil.random(-11, -9),
							(byte) 14);
					GameView.particles.spawn(x, y,
							ByteUtil.random(-2, 2),
							ByteUtil.random(-17, -15),
							(byte) 14);
					return true;
			}
		}

		return false;
	}

	public final void onTouch(int touchX, int touchY, byte button) {
		new StringBuffer("x= ")
				.append(touchX)
				.append(" y=").append(touchY)
				.toString();
		// The touch box is centred on the touch point; for example, a size of 20x10 at (100,80)
		// spans from (90,75).
		int width = Sprite.width(button);
		int height = Sprite.height(button);

		for (int i = 0; i < sprites.size(); i++) {
			currentSprite = (Sprite) sprites
					.elementAt(i);
			// Only touchable sprites whose bounds overlap the box receive the touch.
			if (currentSprite.touchable
					&& ByteUtil.rectsIntersect(
							touchX - width / 2,
							touchY - height / 2,
							width, height,
							currentSprite.x,
							currentSprite.y,
							currentSprite.width,
							currentSprite.height)) {
				((Sprite) sprites.elementAt(i))
						.touch(touchX, touchY,
								button);
			}
		}

		for (int i = 0; i < UnitManager.players.length; i++) {
			if (UnitManager.players[i] == null)
				continue;
			if (ByteUtil.pointInRect(
					UnitManager.players[i].x,
					UnitManager.players[i].y,
					touchX - width / 2,
					touchY - height / 2,
					width, height)) {
				if (UnitManager.players[i].animState != 5
						&& UnitManager.players[i].frame != 30) {
					// The unit turns to direction 2 when the touch is to its right and 0
					// otherwise, except in animState 5 or frame 30.
					UnitManager.players[i].setDirection(touchX > UnitManager.players[i].x ? 2 : 0);
				}
				UnitManager.players[i].moving = false;
				UnitManager.players[i].hit = true;
				UnitManager.players[i].dirty = true;
			}

			// drop the unit down until it rests on terrain again
			if (UnitManager.players[i].state == 16) {
				// Runs for every non-null player in state 16, whether or not it was inside the
				// touch box; scanY moves one pixel per step and gives up once it passes mapHeight.
				while (!collidesAt(
						UnitManager.players[i].x,
						UnitManager.players[i].scanY)) {
					UnitManager.players[i].scanY++;
					if (UnitManager.players[i].scanY > mapHeight)
						break;
				}
			}
		}

		// Any touch marks every unfinished effect as done.
		for (int i = 0; i < GameView.effects.size(); i++) {
			Effect effect = (Effect) GameView.effects.elementAt(i);
			if (effect != null && !effect.done) {
				effect.done = true;
			}
		}
	}

	/**
	 * Resets the panel if one exists and then calls update on every non-null sprite.
	 */
	public static void resetSprites() {
		if (MapManager.panel != null)
			MapManager.panel.reset();

		for (int i = 0; i < sprites.size(); i++) {
			if (sprites.elementAt(i) != null) {
				((Sprite) sprites.elementAt(i)).update();
			}
		}
	}

	/**
	 * Sprites, HUD and overlay are drawn by separate methods that each do nothing while
	 * GameView.hidden is set; the caller decides their order.
	 */
	public static void drawSprites(Graphics g) {
		if (GameView.hidden)
			return;

		for (int i = 0; i < sprites.size(); i++) {
			if (sprites.elementAt(i) != null) {
				((Sprite) sprites.elementAt(i)).paint(g);
			}
		}
	}

	public static void drawHud(Graphics g) {
		if (GameView.hidden)
			return;

		if (MapManager.panel != null)
			MapManager.panel.paint(g);
	}

	public static void drawOverlay(Graphics g) {
		if (GameView.hidden)
			return;

		Hud.drawStyle(MapManager.mapType, g);
	}
}
