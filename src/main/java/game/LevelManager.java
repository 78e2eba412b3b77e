/*
 * Builds and runs the level scene from stored map records. load finds the record for an id and
 * parses its bytes into sprites. Sprites reuse cached images, and missing ids are requested from
 * the network; onImageLoaded fills them in and counts arrivals until every request is answered,
 * then redraws. updatePanel sets up the HUD and style from the same record, and the remaining
 * static methods update, draw, hit-test and spawn effects each frame. All lists are shared statics
 * created by cinitclone in the static initialiser, so records must be filled before load runs.
 */
package game;

import game.coreLG.GameCanvas;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LevelManager {
   public static int mapWidth;
   public static int mapHeight;
   /**
    * Every sprite of the current level; load appends to it, and onImageLoaded, collides, onTouch
    * and the draw methods scan it in order.
    */
   public static Vector sprites;
   /**
    * MapRecord entries searched by id in both load and updatePanel.
    */
   public static Vector records;
   /**
    * Cleared by load and set only when updatePanel applies a record style.
    */
   public static boolean loading;
   /**
    * Chooses the spawnUnit branch (0 bullets, 1 and 2 particles of type 6 and 14) and the overlay
    * drawn by drawOverlay.
    */
   public static byte style;
   public int currentId;
   public static Hud panel;
   /**
    * Scratch reference to the sprite last tested; collides and onTouch overwrite it on every pass.
    */
   private Sprite hitSprite;
   public static byte mode;
   public static String[] labels;
   public static String[] names;
   /**
    * Distinct uncached image ids requested by the last load; onImageLoaded compares receivedCount
    * against it.
    */
   private int expectedCount;
   private int receivedCount;
   /**
    * ImageEntry list kept oldest first, so trimming from index 0 drops the oldest images.
    */
   public static Vector imageCache;
   public static Vector pendingImages;
   /**
    * Sprites whose id is listed here get false as their last constructor argument.
    */
   public static short[] excludedIds;

   public LevelManager() {
      this.expectedCount = this.receivedCount = 0;
   }

   /**
    * The record scan does not stop at a match, so when ids repeat the last matching record
    * supplies the data.
    */
   public final void load(int id) {
      loading = false;
      this.currentId = id;
      byte[] data = null;

      for(int i = 0; i < records.size(); ++i) {
         MapRecord record;
         if ((record = (MapRecord)records.elementAt(i)).id == id) {
            data = record.data;
         }
      }

      this.expectedCount = 0;
      this.receivedCount = 0;
      int offset = 0;
      // Header layout is width short at 0, height short at 2, entry count byte at 4, then 5-byte
      // entries from offset 5; with 3 entries they sit at 5, 10 and 15, so the record needs 20
      // bytes.
      mapWidth = ByteUtil.readShort(0, data);
      offset += 2;
      mapHeight = ByteUtil.readShort(2, data);
      offset += 2;
      int count = data[4];
      int[] ids = new int[count];
      ++offset;
      // Keys are the decimal id strings, so each missing id is requested once even when many
      // sprites share it.
      Hashtable requested = new Hashtable();

      // each entry: 1 byte id, 2 bytes x, 2 bytes y
      for(int i = 0; i < count; ++i) {
         ids[i] = data[offset];
         Sprite sprite;
         // A cached image is attached at once; otherwise the sprite starts with a null image and
         // onImageLoaded fills it later.
         if (isCached(ids[i])) {
            (sprite = new Sprite(ids[i], ByteUtil.readShort(offset + 1, data), ByteUtil.readShort(offset + 3, data), getCachedImage(ids[i]), !isExcluded(ids[i]))).index = i;
            sprites.addElement(sprite);
         } else {
            (sprite = new Sprite(ids[i], ByteUtil.readShort(offset + 1, data), ByteUtil.readShort(offset + 3, data), null, !isExcluded(ids[i]))).index = i;
            sprites.addElement(sprite);
            if (!requested.containsKey((new StringBuffer(String.valueOf(ids[i]))).toString())) {
               NetworkManager.getInstance().requestImage((byte)2, ids[i], -1);
            }

            // The put runs for every uncached sprite, but repeated ids overwrite one key, so the
            // table size counts distinct ids.
            requested.put((new StringBuffer(String.valueOf(ids[i]))).toString(), new ImageEntry(null, ids[i]));
         }

         offset += 5;
      }

      // Example: entries with ids 4, 4 and 9, none cached, send two requests and set expectedCount
      // to 2.
      this.expectedCount = requested.size();
      // With no image to wait for the pending state is sent right after parsing; otherwise
      // onImageLoaded sends it when the last requested image arrives.
      if (FlagState.pending && this.expectedCount == 0) {
         FlagState.pending = false;
         NetworkManager.getInstance().sendMapReady((byte)0);
      }

      // With every image cached no callback will arrive to trigger the redraw, so it happens now.
      if (this.expectedCount == 0) {
         GameCanvas.redraw();
      }

   }

   public final void updatePanel() {
      // Example: mapHeight 320 with bars 20 and 30 high gives 320 - 50 + 3 + 34 = 307, before any
      // record offset is added.
      Hud.panelTop = mapHeight - (Hud.topBar.getHeight() + Hud.bottomBar.getHeight()) + 3 + 34;

      // In state 2 the HUD, offsets and style are left as they were.
      if (GameView.state != 2) {
         for(int i = 0; i < records.size(); ++i) {
            MapRecord record = (MapRecord)records.elementAt(i);
            if (this.currentId == record.id) {
               panel = new Hud((byte)record.hudType);
               // A value of -1 in a record field means keep the default.
               if (record.hudX != -1) {
                  panel.offsetX = record.hudX;
               }

               if (record.hudMax != -1) {
                  // Example: hudMax 140 gives offsetY 40.
                  panel.offsetY = record.hudMax - 100;
               }

               if (record.hudYOffset != -1) {
                  Hud.panelTop += record.hudYOffset;
               }

               // Without a record style the previous style value stays in force and loading stays
               // false.
               if (record.styleId != -1) {
                  style = (byte)record.styleId;
                  loading = true;
                  return;
               }

               return;
            }
         }

      }
   }

   public static void clearRecords() {
      records.removeAllElements();
   }

   /**
    * Linear scan; excludedIds must be assigned before load runs.
    */
   private static boolean isExcluded(int id) {
      for(int i = 0; i < excludedIds.length; ++i) {
         if (id == excludedIds[i]) {
            return true;
         }
      }

      return false;
   }

   /**
    * Every sprite with this id gets the image, since many sprites can share one id.
    */
   public final void onImageLoaded(int id, Image image) {
      for(int i = 0; i < sprites.size(); ++i) {
         Sprite sprite;
         if ((sprite = (Sprite)sprites.elementAt(i)).id == id) {
            sprite.setImage(image);
         }
      }

      ++this.receivedCount;
      // The test is equality, so the redraw and state send fire once per load when the last
      // requested image arrives.
      if (this.receivedCount == this.expectedCount) {
         GameCanvas.redraw();
         if (FlagState.pending) {
            FlagState.pending = false;
            NetworkManager.getInstance().sendMapReady((byte)0);
         }
      }

      // Each delivery is cached even if the id is already present; lookups return the oldest entry
      // for an id.
      imageCache.addElement(new ImageEntry(image, id));
      int limit;
      // The cache holds 5 images in state 2 and 30 otherwise; with limit 30 and 31 entries, one
      // oldest entry is removed.
      if (GameView.state == 2) {
         limit = 5;
      } else {
         limit = 30;
      }

      if (imageCache.size() >= limit) {
         while(imageCache.size() > limit) {
            imageCache.removeElementAt(0);
         }
      }

      (new StringBuffer("Image map size= ")).append(imageCache.size()).toString();
   }

   /**
    * True when any cache entry has the id; getCachedImage returns the first such entry's image.
    */
   private static boolean isCached(int id) {
      for(int i = 0; i < imageCache.size(); ++i) {
         ImageEntry entry;
         if ((entry = (ImageEntry)imageCache.elementAt(i)).id == id) {
            return true;
         }
      }

      return false;
   }

   private static Image getCachedImage(int id) {
      for(int i = 0; i < imageCache.size(); ++i) {
         ImageEntry entry;
         if ((entry = (ImageEntry)imageCache.elementAt(i)).id == id) {
            return entry.image;
         }
      }

      return null;
   }

   /**
    * Looks for any sprite with this id whose pixels are set.
    */
   public static boolean hasPixels(int id) {
      for(int i = 0; i < sprites.size(); ++i) {
         Sprite sprite;
         if ((sprite = (Sprite)sprites.elementAt(i)).pixels != null && sprite.id == id) {
            return true;
         }
      }

      return false;
   }

   /**
    * Returns the pixels of the first sprite with the id, which may be null even when a later
    * sprite with that id has pixels.
    */
   public static int[] getPixels(int id) {
      for(int i = 0; i < sprites.size(); ++i) {
         Sprite sprite;
         if ((sprite = (Sprite)sprites.elementAt(i)).id == id) {
            return sprite.pixels;
         }
      }

      return null;
   }

   public static void addSprite(Sprite sprite) {
      sprites.addElement(sprite);
   }

   /**
    * A point hits when it lies in a sprite's box and the pixel at the sprite-local offset counts
    * as solid; the first hit ends the scan.
    */
   public final boolean collides(int x, int y) {
      for(int i = 0; i < sprites.size(); ++i) {
         this.hitSprite = (Sprite)sprites.elementAt(i);
         if (ByteUtil.contains(x, y, this.hitSprite.x, this.hitSprite.y, this.hitSprite.width, this.hitSprite.height) && ByteUtil.isSolid(this.hitSprite.checkPixel(x - this.hitSprite.x, y - this.hitSprite.y))) {
            return true;
         }
      }

      return false;
   }

   /**
    * Returns true when a spawn happened or a unit cap (over 3 in state 2, over 6 in state 1) is hit, and
    * false when y is outside the allowed area, kind is not 0 to 2, or style is not 0 to 2.
    */
   public static boolean spawnUnit(int x, int y, byte kind) {
      if (GameView.state == 2 || GameView.state == 1) {
         if (GameView.state == 2 && GameView.units.size() > 3) {
            return true;
         }

         if (GameView.state == 1 && GameView.units.size() > 6) {
            return true;
         }
      }

      // Style 0 fires bullets: kind 0 one, kind 1 two stacked 11 pixels apart, kind 2 three in a
      // triangle.
      if (style == 0) {
         if (y < Hud.panelTop + 48) {
            return false;
         } else {
            switch(kind) {
            case 0:
               new Bullet(x, y, (byte)2);
               break;
            case 1:
               new Bullet(x, y - 5, (byte)2);
               new Bullet(x, y + 6, (byte)2);
               break;
            case 2:
               new Bullet(x, y - 10, (byte)2);
               new Bullet(x + 12, y, (byte)2);
               new Bullet(x - 12, y, (byte)2);
               break;
            default:
               return false;
            }

            return true;
         }
      } else {
         byte particleType;
         // Styles 1 and 2 share the spawn pattern and differ only in particle type; negative y
         // velocities launch particles upward, and the third particle of kind 2 gets the largest
         // range.
         if (style == 1) {
            if (y < Hud.panelBottom) {
               return false;
            } else {
               particleType = 6;
               switch(kind) {
               case 0:
                  GameView.particles.spawn(x, y, ByteUtil.randRange(-4, 4), ByteUtil.randRange(-11, -9), particleType);
                  break;
               case 1:
                  GameView.particles.spawn(x, y, ByteUtil.randRange(-4, 4), ByteUtil.randRange(-14, -12), particleType);
                  GameView.particles.spawn(x, y, ByteUtil.randRange(-6, 6), ByteUtil.randRange(-11, -9), particleType);
                  break;
               case 2:
                  GameView.particles.spawn(x, y, ByteUtil.randRange(-4, 4), ByteUtil.randRange(-13, -11), particleType);
                  GameView.particles.spawn(x, y, ByteUtil.randRange(-6, 6), ByteUtil.randRange(-11, -9), particleType);
                  GameView.particles.spawn(x, y, ByteUtil.randRange(-2, 2), ByteUtil.randRange(-17, -15), particleType);
                  break;
               default:
                  return false;
               }

               return true;
            }
         } else if (style == 2) {
            if (y < Hud.panelBottom) {
               return false;
            } else {
               particleType = 14;
               switch(kind) {
               case 0:
                  GameView.particles.spawn(x, y, ByteUtil.randRange(-4, 4), ByteUtil.randRange(-11, -9), particleType);
                  break;
               case 1:
                  GameView.particles.spawn(x, y, ByteUtil.randRange(-4, 4), ByteUtil.randRange(-14, -12), particleType);
                  GameView.particles.spawn(x, y, ByteUtil.randRange(-6, 6), ByteUtil.randRange(-11, -9), particleType);
                  break;
               case 2:
                  GameView.particles.spawn(x, y, ByteUtil.randRange(-4, 4), ByteUtil.randRange(-13, -11), particleType);
                  GameView.particles.spawn(x, y, ByteUtil.randRange(-6, 6), ByteUtil.randRange(-11, -9), particleType);
                  GameView.particles.spawn(x, y, ByteUtil.randRange(-2, 2), ByteUtil.randRange(-17, -15), particleType);
                  break;
               default:
                  return false;
               }

               return true;
            }
         } else {
            return false;
         }
      }
   }

   /**
    * The touch area takes its size from kind and is centred on the point; example: a 20 by 10 area
    * at (100, 50) starts at (90, 45).
    */
   public final void onTouch(int x, int y, byte kind) {
      (new StringBuffer("x= ")).append(x).append(" y=").append(y).toString();
      int areaWidth = Sprite.width(kind);
      int areaHeight = Sprite.height(kind);

      int i;
      for(i = 0; i < sprites.size(); ++i) {
         this.hitSprite = (Sprite)sprites.elementAt(i);
         // Every touchable sprite whose box overlaps the area receives the touch, not only the
         // first.
         if (this.hitSprite.touchable && ByteUtil.intersects(x - areaWidth / 2, y - areaHeight / 2, areaWidth, areaHeight, this.hitSprite.x, this.hitSprite.y, this.hitSprite.width, this.hitSprite.height)) {
            ((Sprite)sprites.elementAt(i)).touch(x, y, kind);
         }
      }

      for(i = 0; i < UnitManager.players.length; ++i) {
         if (UnitManager.players[i] != null) {
            if (ByteUtil.contains(UnitManager.players[i].x, UnitManager.players[i].y, x - areaWidth / 2, y - areaHeight / 2, areaWidth, areaHeight)) {
               // Direction 2 when the touch is right of the player, 0 otherwise; animState 5 or
               // frame 30 keeps the current direction.
               if (UnitManager.players[i].animState != 5 && UnitManager.players[i].frame != 30) {
                  UnitManager.players[i].setDirection(x > UnitManager.players[i].x ? 2 : 0);
               }

               UnitManager.players[i].moving = false;
               UnitManager.players[i].hit = true;
               UnitManager.players[i].dirty = true;
            }

            // move the scan line down until it reaches solid ground or the map bottom
            if (UnitManager.players[i].state == 16) {
               do {
                  if (this.collides(UnitManager.players[i].x, UnitManager.players[i].scanY)) {
                     break;
                  }

                  ++UnitManager.players[i].scanY;
               } while(UnitManager.players[i].scanY <= mapHeight);
            }
         }
      }

      // Any touch marks every unfinished effect as done.
      for(i = 0; i < GameView.effects.size(); ++i) {
         Effect effect;
         if ((effect = (Effect)GameView.effects.elementAt(i)) != null && !effect.done) {
            effect.done = true;
         }
      }

   }

   /**
    * The panel is reset before sprites update each frame.
    */
   public static void updateSprites() {
      if (panel != null) {
         panel.reset();
      }

      for(int i = 0; i < sprites.size(); ++i) {
         if (sprites.elementAt(i) != null) {
            ((Sprite)sprites.elementAt(i)).update();
         }
      }

   }

   /**
    * The draw methods paint nothing while GameView.hidden is set.
    */
   public static void drawSprites(Graphics graphics) {
      if (!GameView.hidden) {
         for(int i = 0; i < sprites.size(); ++i) {
            if (sprites.elementAt(i) != null) {
               ((Sprite)sprites.elementAt(i)).paint(graphics);
            }
         }

      }
   }

   public static void drawPanel(Graphics graphics) {
      if (!GameView.hidden) {
         if (panel != null) {
            panel.paint(graphics);
         }

      }
   }

   public static void drawOverlay(Graphics graphics) {
      if (!GameView.hidden) {
         Hud.drawStyle(style, graphics);
      }
   }

   /**
    * Recreates the shared lists empty; records then hold no entries until they are added again.
    */
   public static void cinitclone() {
      sprites = new Vector();
      records = new Vector();
      imageCache = new Vector();
      pendingImages = new Vector();
   }

   static {
      Static.regClass(55);
      cinitclone();
   }
}
