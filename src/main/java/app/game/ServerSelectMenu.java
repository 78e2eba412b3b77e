/*
 * Lists server names centred on screen with the chosen one highlighted, and lets the player step
 * through them with keys or pick one by tapping. The left command connects to the selected server,
 * the right command exits, and leaving the screen exits the midlet. The three static server arrays
 * are set elsewhere; until serverNames is non-null, only the background and commands are drawn and
 * input handling goes straight to the base screen.
 */
package app.game;

import app.game.coreLG.GameCore;
import app.game.coreLG.TerrainMidlet;

import javax.microedition.lcdui.Graphics;

public final class ServerSelectMenu extends BaseScreen {
   /**
    * The names, hosts and ports are parallel arrays indexed by the same server position; only the
    * names are read here.
    */
   public static String[] serverNames;
   public static String[] serverHosts;
   public static short[] serverPorts;
   int selectedIndex;

   public ServerSelectMenu() {
      this.leftCommand = new MenuItem(Strings.connectLabel(), new ConnectServerAction(this));
      this.rightCommand = new MenuItem(Strings.exitLabel(), new ExitAppAction(this));
   }

   public final void paint(Graphics graphics) {
      graphics.setColor(7852799);
      graphics.fillRect(0, 0, BaseScreen.screenWidth, BaseScreen.screenHeight);
      if (serverNames != null) {
         graphics.setColor(16767817);
         // The highlight bar follows the 20-pixel row pitch, starting at the vertical middle of
         // the screen and raised 3 pixels.
         graphics.fillRect(0, GameCore.screenHeight / 2 + this.selectedIndex * 20 - 3, GameCore.screenWidth, BaseScreen.rowHeight);
         // The heading sits 10 pixels above a list block that is centred on the midpoint.
         Fonts.largeFont.drawString(graphics, "Chọn máy chủ", GameCore.screenWidth / 2, GameCore.screenHeight / 2 - serverNames.length * 20 / 2 - 10, 3);

         for(int i = 0; i < serverNames.length; ++i) {
            Fonts.textFont.drawString(graphics, serverNames[i], GameCore.screenWidth / 2, GameCore.screenHeight / 2 + i * 20, 3);
         }
      }

      super.paint(graphics);
   }

   public final void update() {
      super.update();
   }

   public final void handleInput() {
      if (serverNames != null) {
         // Down and up step through the list and wrap around at both ends.
         if (GameCore.keys[8]) {
            BaseScreen.playSound();
            ++this.selectedIndex;
            if (this.selectedIndex > serverNames.length - 1) {
               this.selectedIndex = 0;
            }
         } else if (GameCore.keys[2]) {
            BaseScreen.playSound();
            --this.selectedIndex;
            if (this.selectedIndex < 0) {
               this.selectedIndex = serverNames.length - 1;
            }
         }

         if (GameCore.pointerReleased) {
            int dragDistance = GameCore.pressY - GameCore.pointerY;
            if (Math.abs(dragDistance) < 10) {
               // a tap on the already selected row connects to that server
               int tappedIndex = (GameCore.pointerY - GameCore.screenHeight / 2) / 20;
               // A tap on the already selected row connects before the index is changed.
               if (tappedIndex == this.selectedIndex && this.leftCommand != null) {
                  this.leftCommand.action.run();
               }

               this.selectedIndex = tappedIndex;
               if (this.selectedIndex < 0) {
                  this.selectedIndex = 0;
               }

               if (this.selectedIndex > serverNames.length - 1) {
                  this.selectedIndex = serverNames.length - 1;
               }
            }
         }
      }

      super.handleInput();
   }

   public final void onExit() {
      super.onExit();
      // Leaving this screen ends the application.
      TerrainMidlet.exit();
   }

   public static void initializeStatics() {
   }

   static {
      Static.regClass(19);
      initializeStatics();
   }
}
