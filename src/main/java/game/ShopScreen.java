/*
 * Runs the item shop screen. setItems installs the item list and builds the shop grid and the
 * ShopDisplay grid from the item ids. update either moves the grid selection or, while buying,
 * steps the quantity by keys or touch and recomputes the total. buy checks gold and gems, sends
 * the purchase and clears pending amounts. paint draws the grid, balance, selected item details
 * and the quantity dialog. items, selector, quantity and total are shared statics, so setItems
 * must run before setup, which reads selector.itemWidth.
 */
package game;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ShopScreen extends ScreenBase {
   public static ItemMenu selector;
   public static Vector items;
   /**
    * While true, update edits the quantity instead of the grid and paint shows the quantity
    * dialog.
    */
   boolean buying;
   /**
    * Held between the item's step and 99 minus the amount owned.
    */
   public static int quantity;
   /**
    * Cost recomputed by computeTotal on every quantity change and on buy.
    */
   public static int total;
   private Button buyButton;
   private String priceText;

   public final void setup(Screen screen) {
      super.setup(screen);
      this.menuX = selector.itemWidth;
      // The shift halves the free width, so the menu is centred; example: screen 240 and item
      // width 160 give menuX 40.
      this.menuX = Screen.screenWidth - this.menuX >> 1;
      this.menuY = (GameCanvas.screenHeight - Screen.titleHeight) / 2 - 80;
      if (!GameCanvas.largeScreen) {
         this.panelHeight = 157;
         this.columns = 3;
      } else {
         this.columns = 4;
         this.panelHeight = 177;
      }

      this.title = Strings.title();
   }

   public ShopScreen() {
      // The buy button gets initial focus.
      this.leftCommand = new Button(Strings.showListLabel(), new ShowListCallback(this));
      this.buyButton = new Button(Strings.buyLabel(), new BuyCallback(this));
      this.centerCommand = this.buyButton;
      this.rightCommand = new Button(Strings.backLabel(), new BackCallback(this));
   }

   public static void setItems(Vector list) {
      items = list;
      int size = list.size();
      (new StringBuffer("item size= ")).append(size).toString();
      int[] ids = new int[size];

      // Both grids are built from the same id list in item order, so a grid index is an index into
      // items.
      for(int i = 0; i < size; ++i) {
         ids[i] = getItem(i).id;
      }

      if (!GameCanvas.largeScreen) {
         selector = new ItemMenu(ids, 4, 6, 3);
      } else {
         selector = new ItemMenu(ids, 4, 4, 2);
      }

      int[] displayIds = new int[size];

      for(int i = 0; i < size; ++i) {
         displayIds[i] = getItem(i).id;
      }

      if (!GameCanvas.largeScreen) {
         ShopDisplay.selector = new ItemMenu(displayIds, 4, 5, 3);
      } else {
         ShopDisplay.selector = new ItemMenu(displayIds, 4, 4, 2);
      }

   }

   public static ShopItem getItem(int index) {
      return (ShopItem)items.elementAt(index);
   }

   public static ShopItem getSelectedItem() {
      return (ShopItem)items.elementAt(selector.selectedIndex);
   }

   public static int[] getCounts() {
      int[] counts = new int[items.size()];

      for(int i = 0; i < items.size(); ++i) {
         counts[i] = getItem(i).owned;
      }

      return counts;
   }

   public static void resetQuantities() {
      for(int i = 0; i < items.size(); ++i) {
         getItem(i).pending = 0;
      }

      total = 0;
   }

   /**
    * Key 4 and the left touch box lower the quantity, key 6 and the right box raise it; example:
    * step 5 and 90 owned cap it at 9, while 7 minus 5 leaves 2, below the step, so it snaps back
    * to 5.
    */
   public final void update() {
      if (!this.buying) {
         selector.handleInput();
      } else {
         if (GameCanvas.keys[4]) {
            if ((quantity -= getSelectedItem().step) < getSelectedItem().step) {
               quantity = getSelectedItem().step;
            }

            computeTotal(selector.selectedIndex, quantity);
         }

         if (GameCanvas.keys[6]) {
            if ((quantity += getSelectedItem().step) > 99 - getSelectedItem().owned) {
               quantity = 99 - getSelectedItem().owned;
            }

            computeTotal(selector.selectedIndex, quantity);
         }

         if (GameCanvas.pointerReleased) {
            // Same dialog origin as paint, so the 40 by 40 touch boxes sit on the drawn arrows; a
            // 240 by 320 screen gives left 50 and top 120.
            int left = Screen.screenWidth - 140 >> 1;
            int top = Screen.screenHeight - 80 >> 1;
            if (GameCanvas.isPointerIn(left + 45, top + 27, 40, 40)) {
               if ((quantity -= getSelectedItem().step) < getSelectedItem().step) {
                  quantity = getSelectedItem().step;
               }

               computeTotal(selector.selectedIndex, quantity);
            }

            if (GameCanvas.isPointerIn(left + 115, top + 27, 40, 40)) {
               if ((quantity += getSelectedItem().step) > 99 - getSelectedItem().owned) {
                  quantity = 99 - getSelectedItem().owned;
               }

               computeTotal(selector.selectedIndex, quantity);
            }
         }
      }

      super.update();
      ScreenBase.refresh();
   }

   public final void reset() {
      this.buying = false;
      resetQuantities();
   }

   public final void onExit() {
      super.onExit();
      selector.clear();
   }

   /**
    * The chosen currency's balance is checked for the index passed in, while pending is added
    * to the grid's selected item.
    */
   public final void buy(byte currency, byte index, byte count) {
      computeTotal(index, count);
      if (currency == 0 ? getItem(index).unitPrice * count <= TerrainMidlet.player.gold : getItem(index).altPrice * count <= TerrainMidlet.player.gems) {
         getSelectedItem().pending += count;
         (new StringBuffer("TONG TIEN= ")).append(total).toString();
         // Nothing is sent when the total is zero or setup has not yet set columns.
         if (total > 0 && this.columns > 0) {
            NetworkManager.getInstance().sendPurchase(currency, index, count);
            resetQuantities();
            GameCanvas.redraw();
         }

         if (this.buying) {
            this.buying = false;
         }

      } else {
         GameCanvas.showMessage(Strings.notEnoughMessage());
      }
   }

   /**
    * The item at index costs count times its unit price, and other items cost their pending amount
    * times unit price; example: count 3 at 10 plus pending 2 at 15 gives 60. An item without a unit
    * price costs its alt price.
    */
   private static void computeTotal(int index, int count) {
      total = 0;

      for(int i = 0; i < items.size(); ++i) {
         int cost;
         if (i == index) {
            if ((cost = count * getItem(i).unitPrice) < 0) {
               cost = count * getItem(i).altPrice;
            }

            total += cost;
         } else if (getItem(i).pending > 0) {
            if ((cost = getItem(i).pending * getItem(i).unitPrice) < 0) {
               cost = getItem(i).pending * getItem(i).altPrice;
            }

            total += cost;
         }
      }

   }

   /**
    * Counts how many slots name each item; negative slots are skipped, so {2, 2, -1} gives item 2
    * a count of 2.
    */
   public static void setOwned(int[] slots) {
      for(int i = 0; i < items.size(); ++i) {
         getItem(i).selectedCount = 0;
      }

      for(int i = 0; i < slots.length; ++i) {
         if (slots[i] >= 0) {
            getItem(slots[i]).selectedCount += 1;
         }
      }

   }

   // the last four slots belong to items 12..15
   public static int[] markSlots(int[] slots) {
      // The result is the same array, so the caller's slots are changed in place; at least 16
      // items and 4 slots are needed.
      int[] result = slots;
      // Each of the last four slots becomes -2 when its item is owned and -1 when not.
      if (getItem(12).owned > 0) {
         result[result.length - 4] = -2;
      } else {
         result[result.length - 4] = -1;
      }

      if (getItem(13).owned > 0) {
         result[result.length - 3] = -2;
      } else {
         result[result.length - 3] = -1;
      }

      if (getItem(14).owned > 0) {
         result[result.length - 2] = -2;
      } else {
         result[result.length - 2] = -1;
      }

      if (getItem(15).owned > 0) {
         result[result.length - 1] = -2;
      } else {
         result[result.length - 1] = -1;
      }

      for(int i = 0; i < result.length; ++i) {
         // Any other slot naming an unowned item becomes -2; the checks below then force the last
         // four slots back to -1 when their item is not owned.
         if (result[i] >= 0 && getItem(result[i]).owned <= 0) {
            result[i] = -2;
         }

         if (i == result.length - 1 && getItem(15).owned <= 0) {
            result[i] = -1;
         } else if (i == result.length - 2 && getItem(14).owned <= 0) {
            result[i] = -1;
         } else if (i == result.length - 3 && getItem(13).owned <= 0) {
            result[i] = -1;
         } else if (i == result.length - 4 && getItem(12).owned <= 0) {
            result[i] = -1;
         }
      }

      return result;
   }

   /**
    * Only the listed items change; the rest keep their owned amounts, and the gold and gems
    * balances are replaced outright.
    */
   public static void setInventory(byte count, byte[] indices, byte[] amounts, int gold, int gems) {
      for(int i = 0; i < count; ++i) {
         getItem(indices[i]).owned = amounts[i];
      }

      TerrainMidlet.player.gold = gold;
      TerrainMidlet.player.gems = gems;
   }

   public final void paint(Graphics graphics) {
      super.paint(graphics);
      selector.draw(this.menuX, this.menuY + 25, graphics, true, getCounts());
      this.priceText = "";
      // Cash-only items show a fixed quantity text; otherwise the unit price and alt price appear
      // joined by "-", and a price of -1 is left out, so 100 and 5 show both while -1 and 5 show
      // only the alt part.
      this.priceText = getSelectedItem().cashOnly ? Strings.quantityLabel() + ": " + Strings.quantityValue() : this.priceText + (getSelectedItem().unitPrice != -1 ? getSelectedItem().unitPrice + Strings.coinName() : "") + (getSelectedItem().altPrice != -1 ? (getSelectedItem().unitPrice != -1 ? "-" : "") + getSelectedItem().altPrice + Strings.coinNameAlt() : "");
      // Wide screens move the balance and detail panel down 20 pixels and widen the panel from 124
      // to 164.
      int offset = GameCanvas.largeScreen ? 20 : 0;
      Fonts.large.drawString(graphics, TerrainMidlet.player.gold + Strings.coinName() + "-" + TerrainMidlet.player.gems + Strings.coinNameAlt(), GameCanvas.screenWidth / 2, this.menuY + 88 + offset + 2, 3);
      graphics.setColor(2509680);
      if (!GameCanvas.largeScreen) {
         graphics.fillRoundRect(this.menuX - 2, this.menuY + 105 + offset, 124, 46, 6, 7);
      } else {
         graphics.fillRoundRect(this.menuX - 2, this.menuY + 105 + offset, 164, 46, 6, 7);
      }

      Fonts.small.drawString(graphics, getItem(selector.selectedIndex).name, this.menuX + 5, this.menuY + 107 + offset, 0);
      Fonts.small.drawString(graphics, this.priceText, this.menuX + 4, this.menuY + 121 + offset, 0);
      Fonts.small.drawString(graphics, getSelectedItem().owned > 0 ? Strings.ownedLabel() + ": " + getSelectedItem().owned + " " + Strings.unitLabel() : "", this.menuX + 4, this.menuY + 135 + offset, 0);
      // Items with id 36 or 37 never show the quantity dialog.
      if (this.buying && getSelectedItem().id != 36 && getSelectedItem().id != 37) {
         int index = selector.selectedIndex;
         int left = Screen.screenWidth - 140 >> 1;
         int top = Screen.screenHeight - 80 >> 1;
         Screen.drawFrame(left - 5, top, 150, 75, graphics);
         Fonts.large.drawString(graphics, Strings.quantityTitle(), GameCanvas.centerX, top + 7, 2);
         getItem(index).paint(graphics, left + 20, top + 25);
         Fonts.large.drawString(graphics, quantity + " " + Strings.unitLabel(), left + 70, top + 25, 0);
         Fonts.large.drawString(graphics, (getItem(index).unitPrice != -1 ? quantity * getItem(index).unitPrice + Strings.coinName() : "") + (getItem(index).altPrice != -1 ? (getItem(index).unitPrice != -1 ? "/" : "") + quantity * getItem(index).altPrice + Strings.coinNameAlt() : ""), GameCanvas.centerX, top + 52, 2);
         // The tick modulo 3 shifts each arrow up to 2 pixels toward the quantity, animating the
         // two buttons.
         graphics.drawRegion(ShopDisplay.icons[3], 0, 0, 13, 11, 4, left + 45 + GameCanvas.frameCount % 3, top + 27, 0);
         graphics.drawRegion(ShopDisplay.icons[3], 0, 0, 13, 11, 7, left + 115 - GameCanvas.frameCount % 3, top + 27, 0);
      }

      super.paintOverlay(graphics);
   }

   /**
    * selector stays null until setItems runs, so setup and update depend on it having run first.
    */
   public static void cinitclone() {
      items = new Vector();
   }

   static {
      Static.regClass(43);
      cinitclone();
   }
}
