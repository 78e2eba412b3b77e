/*
 * Shows a scrollable shop grid, limited to items whose ownerSlot equals the current player's
 * characterId, with name, price and title lines and the player's balance below it. setItems fills
 * the grid, refreshSelection turns selectedIndex into display text and a right-hand command
 * through buildCommands, and handleInput moves selectedIndex by key or tap. paint sets
 * scrollTarget for the selected row, and update eases the shared static scrollY toward it, clamped
 * to 0..maxScroll. The grid layout statics are shared by all instances, and each constructor
 * rewrites them.
 */
package app.game;

import app.game.coreLG.GameCore;
import app.game.coreLG.TerrainMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class InventoryScreen extends PanelScreen {
   private int selectedIndex;
   /**
    * These are the items shown in the grid; selectedIndex always indexes this Vector, never
    * allItems.
    */
   private Vector filteredItems;
   public static Vector allItems;
   /**
    * Bounds the keyboard wrap-around. The constructor fills it from the sheet height, and setItems
    * replaces it with the filtered item count.
    */
   private int itemCount;
   public static int itemsPerRow;
   private TextScroller titleScroll;
   private TextScroller infoScroll;
   GameItem selectedItem;
   private String titleText;
   private String nameText;
   private String infoText;
   private int screenWidth;
   public static int rowCount;
   public static int cellSize;
   public static int offsetX;
   public static int offsetY;
   /**
    * Pixel offset that the grid eases toward; paint, drag handling, taps and onEnter all write it.
    */
   public static int scrollTarget;

   /**
    * The grid's current vertical translation, moved toward scrollTarget by update.
    */
   public static int scrollY;
   /**
    * Carries the fractional part of the motion in sixteenths of a pixel from frame to frame.
    */
   public static int scrollVelocity;
   public static int scrollDelta;


   /**
    * Largest allowed scrollY; it can be negative, and update then pins scrollY to 0.
    */
   public static int maxScroll;

   /**
    * The scrollY at the moment a drag began; scrollStarted makes sure it is captured only once per
    * drag.
    */
   public static int savedScroll;
   public static boolean scrollStarted;

   /**
    * The static block calls this; it resets the shared item list, column count and drag state.
    */
   public static void initializeStatics() {
      allItems = new Vector();
      itemsPerRow = 8;
      savedScroll = 0;
      scrollStarted = false;
   }

   public InventoryScreen() {
      this.screenWidth = GameCore.screenWidth;
      this.filteredItems = new Vector();
      this.itemCount = GameView.itemSheet.getHeight() / 16;
      this.titleScroll = new TextScroller(0, 1);
      this.infoScroll = new TextScroller(0, 1);
      this.titleText = "";
      this.nameText = "";
      this.infoText = "";
      this.centerCommand = new MenuItem(Strings.refreshLabel(), new RefreshAction(this));
      // Centres a 170-pixel-wide panel horizontally and offsets it vertically around the middle of
      // the area below the title bar.
      this.x = GameCore.screenWidth / 2 - 85;
      this.y = (GameCore.screenHeight - BaseScreen.titleHeight) / 2 - 85;
      this.height = 180;
      this.spacing = 4;
      this.title = Strings.shopTitle();
      this.initLayout();
      // Both layouts span 160 pixels: 4 columns of 40 pixels on large screens, or 8 columns of 20
      // pixels otherwise.
      if (GameCore.largeScreen) {
         itemsPerRow = 4;
         offsetX = 9;
         offsetY = 5;
         cellSize = 40;
      } else {
         itemsPerRow = 8;
         offsetX = 0;
         offsetY = 0;
         cellSize = 20;
      }

   }

   /**
    * The right-hand command depends on which prices exist, and -1 means there is no price in that
    * currency. With both prices the right command opens a menu offering both, with only a gem
    * price it is the gem command, and in every other case it is the gold command.
    */
   private void buildCommands() {
      MenuItem buyWithGoldCommand = new MenuItem(Strings.buyWithGoldLabel(), new DetailAction(this));
      MenuItem buyWithGemsCommand = new MenuItem(Strings.buyWithGemsLabel(), new ConfirmDeleteCommand(this));
      MenuItem menuCommand = new MenuItem("Menu", new ShowMenuAction(this, buyWithGoldCommand, buyWithGemsCommand));
      if (this.selectedItem == null) {
         this.rightCommand = buyWithGoldCommand;
      } else if (this.selectedItem.gemPrice != -1 && this.selectedItem.price != -1) {
         this.rightCommand = menuCommand;
      } else if (this.selectedItem.price == -1 && this.selectedItem.gemPrice != -1) {
         this.rightCommand = buyWithGemsCommand;
      } else {
         this.rightCommand = buyWithGoldCommand;
      }

   }

   public final void close() {
      this.closing = true;
   }

   /**
    * Relies on selectedIndex being in range; when the list is empty, Vector.elementAt throws.
    */
   public final GameItem getSelectedItem() {
      return (GameItem)this.filteredItems.elementAt(this.selectedIndex);
   }

   /**
    * Replaces the shared list, rebuilds the filtered list, resets the selection to the first item
    * and recomputes the scroll limits.
    */
   public final void setItems(Vector items) {
      this.selectedIndex = 0;
      allItems.removeAllElements();
      allItems = items;
      this.filteredItems.removeAllElements();

      // keep only the items that belong to the current player
      for(int i = 0; i < allItems.size(); ++i) {
         GameItem item;
         if ((item = (GameItem)allItems.elementAt(i)).ownerSlot == TerrainMidlet.player.characterId) {
            this.filteredItems.addElement(item);
         }
      }

      this.itemCount = this.filteredItems.size();
      // Rounds the row count up, so 10 items at 8 per row give 1 row, then 2 because of the
      // remainder.
      rowCount = this.filteredItems.size() / itemsPerRow;
      if (this.filteredItems.size() % itemsPerRow != 0) {
         ++rowCount;
      }

      // The grid window is 70 pixels tall; for example, 2 rows of 20 pixels give 40 - 70 = -30,
      // and update then keeps scrollY at 0.
      maxScroll = rowCount * cellSize - 70;
      // With no items, refreshSelection clears the texts and the right command.
      if (this.itemCount == 0) {
         this.refreshSelection();
         return;
      }

      this.selectedItem = (GameItem)this.filteredItems.elementAt(this.selectedIndex);
      this.titleText = this.selectedItem.getTitle();
      this.nameText = this.selectedItem.name;
      // This shorter, gold-only price line lasts until the next refreshSelection call, which
      // rebuilds it in full.
      this.infoText = "Giá: " + this.selectedItem.price + Strings.goldUnit() + "(" + this.selectedItem.days + "ngày)";
   }

   public final void paint(Graphics g) {
      super.paint(g);
      g.setColor(3832504);
      g.fillRoundRect(this.screenWidth / 2 - 85, this.y + 23, 170, 78, 6, 6);
      int gridX = this.screenWidth / 2 - 78;
      int gridY = this.y + 29;
      int column = 0;
      int row = 0;
      // Clips to the grid window and shifts drawing up by scrollY, so rows above the window are
      // cut off.
      g.setClip(gridX - 2, gridY - 2, 170, 72);
      g.translate(0, -scrollY);
      g.setColor(16767817);

      for(int index = 0; index < this.filteredItems.size(); ++index) {
         GameItem item = (GameItem)this.filteredItems.elementAt(index);
         int cellX = gridX + column * cellSize + offsetX;
         int cellY = gridY + row * cellSize + offsetY;
         if (index == this.selectedIndex) {
            // Paints a filled square behind the selected cell, 40 pixels on large screens and 20
            // pixels otherwise.
            g.fillRect(cellX - (GameCore.largeScreen ? 12 : 2), cellY - (GameCore.largeScreen ? 12 : 2), GameCore.largeScreen ? 40 : 20, GameCore.largeScreen ? 40 : 20);
            if (!GameCore.largeScreen) {
               // scroll so that the selected row stays visible
               scrollTarget = cellY - (gridY + 20);
            }
         }

         // Highlighted items get a tinted 16-pixel backdrop, and the grid colour is restored for
         // the next cell.
         if (item.highlighted) {
            g.setColor(5612786);
            g.fillRect(cellX, cellY, 16, 16);
            g.setColor(16767817);
         }

         item.draw(g, cellX, cellY);
         ++column;
         // Starts a new row after itemsPerRow cells, matching the row count worked out in
         // setItems.
         if (column == itemsPerRow) {
            column = 0;
            ++row;
         }
      }

      g.setClip(0, 0, 1000, 1000);
      // Translating by minus the current translation returns the y origin to 0, so the text panel
      // below is not scrolled.
      g.translate(0, -g.getTranslateY());
      int textX = this.screenWidth / 2 - 85;
      int textY = this.y + 103;
      String statsText = Strings.balanceLabel() + ": " + TerrainMidlet.player.gold + Strings.goldUnit() + "-" + TerrainMidlet.player.gems + Strings.gemUnit();
      int titleWidth = Fonts.textFont.getWidth(this.titleText);
      int infoWidth = Fonts.textFont.getWidth(this.infoText);
      // Lines wider than 155 pixels are scrolled; ScrollUtil receives the overflow (width - 150)
      // and the scroller's offset shifts the text's x position.
      if (titleWidth > 155) {
         ScrollUtil.advance(this.titleScroll, titleWidth - 150);
      }

      if (infoWidth > 155) {
         ScrollUtil.advance(this.infoScroll, infoWidth - 150);
      }

      int titleOffset = this.titleScroll.offset;
      int infoOffset = this.infoScroll.offset;
      Fonts.textFont.drawString(g, statsText, this.screenWidth / 2, textY - 1, 3);
      g.setColor(2378093);
      g.fillRoundRect(textX, textY + 14, 170, 16, 6, 6);
      g.fillRoundRect(textX, textY + 34, 170, 16, 6, 6);
      g.fillRoundRect(textX, textY + 54, 170, 16, 6, 6);
      g.setClip(textX, textY, 170, this.height);
      Fonts.nameFont.drawString(g, this.nameText, textX + 6, textY + 15, 0);
      Fonts.detailFont.drawString(g, this.infoText, textX + 6 + infoOffset, textY + 35, 0);
      Fonts.detailFont.drawString(g, this.titleText, textX + 6 + titleOffset, textY + 55, 0);
      this.drawCommands(g);
   }

   public final void update() {
      super.update();
      // ease the scroll position toward its target
      if (scrollY != scrollTarget) {
         // Moves a quarter of the remaining gap per frame in 1/16-pixel units. For example, with
         // target 100 and scrollY 0: delta = 400, scrollY += 25, velocity = 0; next frame delta =
         // 300, scrollY += 18, velocity keeps 12.
         scrollDelta = scrollTarget - scrollY << 2;
         scrollVelocity += scrollDelta;
         scrollY += scrollVelocity >> 4;
         scrollVelocity &= 15;
      }

      // The clamp runs every frame, even when no easing happened, so a shrunken maxScroll takes
      // effect at once.
      if (scrollY > maxScroll) {
         scrollY = maxScroll;
      }

      if (scrollY < 0) {
         scrollY = 0;
      }

   }

   /**
    * Turns selectedIndex into the title, name and price text and rebuilds the right command; an
    * empty list resets everything instead.
    */
   private void refreshSelection() {
      if (this.filteredItems.isEmpty()) {
         this.selectedIndex = 0;
         this.selectedItem = null;
         this.titleText = this.nameText = this.infoText = "";
         this.rightCommand = null;
         return;
      }

      this.selectedItem = (GameItem)this.filteredItems.elementAt(this.selectedIndex);
      this.titleText = this.selectedItem.getTitle();
      this.nameText = this.selectedItem.name + " (lvl " + this.selectedItem.level + ")";
      // The gem part gets a leading "-" only when a gold price exists, so prices 100 and 5 read as
      // gold "100…-5…".
      String gemText = (this.selectedItem.price != -1 ? "-" : "") + this.selectedItem.gemPrice + Strings.gemUnit();
      if (this.selectedItem.gemPrice == -1) {
         gemText = "";
      }

      String goldText = this.selectedItem.price + Strings.goldUnit();
      if (this.selectedItem.price == -1) {
         goldText = "";
      }

      // A negative day count leaves out the duration.
      String daysText = this.selectedItem.days >= 0 ? "(" + this.selectedItem.days + Strings.durationUnit() + ")" : "";
      this.infoText = Strings.priceLabel() + ": " + goldText + gemText + daysText;
      this.buildCommands();
      // Only the title scroller is rewound here.
      this.titleScroll.offset = 0;
   }

   public final void handleInput() {
      super.handleInput();
      // Each key flag is cleared once read, so one press moves the selection one step; left and
      // right wrap around the ends.
      if (GameCore.keys[4]) {
         GameCore.keys[4] = false;
         --this.selectedIndex;
         if (this.selectedIndex < 0) {
            this.selectedIndex = this.itemCount - 1;
         }

         this.refreshSelection();
      }

      if (GameCore.keys[6]) {
         GameCore.keys[6] = false;
         ++this.selectedIndex;
         if (this.selectedIndex > this.itemCount - 1) {
            this.selectedIndex = 0;
         }

         this.refreshSelection();
      }

      // Down and up move a whole row and clamp at the ends instead of wrapping.
      if (GameCore.keys[8]) {
         GameCore.keys[8] = false;
         this.selectedIndex += itemsPerRow;
         if (this.selectedIndex > this.itemCount - 1) {
            this.selectedIndex = this.itemCount - 1;
         }

         this.refreshSelection();
      }

      if (GameCore.keys[2]) {
         GameCore.keys[2] = false;
         this.selectedIndex -= itemsPerRow;
         if (this.selectedIndex < 0) {
            this.selectedIndex = 0;
         }

         this.refreshSelection();
      }

      if (GameCore.dragging) {
         if (!scrollStarted) {
            savedScroll = scrollY;
            scrollStarted = true;
         }

         // Dragging the pointer up raises the target; for example, a press at y 200 held at y 170
         // adds 30 to the saved scroll.
         scrollTarget = savedScroll + (GameCore.pressY - GameCore.pointerY);
         if (scrollTarget < 0) {
            scrollTarget = 0;
         }

         // The drag limit uses a fixed 40-pixel row pitch; for example, 3 rows cap it at 80.
         if (scrollTarget > rowCount * 40 - 40) {
            scrollTarget = rowCount * 40 - 40;
         }
      }

      if (GameCore.pointerReleased) {
         int left = this.x;
         int top = this.y;
         // A release always ends the drag, so the next drag captures a new savedScroll.
         scrollStarted = false;
         int tappedIndex;
         // It counts as a tap only if the pointer moved less than 10 pixels vertically and lies in
         // the 160x80 area starting 20 pixels below the panel top. For example, with 20-pixel
         // cells, 8 per row and no scroll, a tap 45 pixels down and 65 pixels across maps to row
         // 2, column 3, index 19.
         if (Math.abs(GameCore.pressY - GameCore.pointerY) < 10 && GameCore.isPointerIn(left, top + 20, 160, 80)) {
            // row from the scrolled touch position, column from the horizontal offset
            tappedIndex = (scrollTarget + GameCore.pointerY - top - 20) / cellSize * itemsPerRow + (GameCore.pointerX - left - 8) / cellSize;
         } else {
            tappedIndex = -1;
         }

         if (tappedIndex == -1) {
            return;
         }

         // Tapping the cell that is already selected runs its command before the index is
         // replaced.
         if (tappedIndex == this.selectedIndex && this.rightCommand != null) {
            this.rightCommand.action.run();
         }

         this.selectedIndex = tappedIndex;
         if (this.selectedIndex < 0) {
            this.selectedIndex = 0;
         }

         // Clamps taps below the last item to the last item.
         if (this.selectedIndex > this.filteredItems.size() - 1) {
            this.selectedIndex = this.filteredItems.size() - 1;
         }

         this.refreshSelection();
      }
   }

   /**
    * Resets the scroll target and rebuilds the command and selection text for the current list.
    */
   public final void onEnter(BaseScreen previous) {
      super.onEnter(previous);
      scrollTarget = 0;
      this.buildCommands();
      this.refreshSelection();
   }


   static {
      Static.regClass(17);
      initializeStatics();
   }
}
