/*
 * Shows a short message near the bottom of the screen, optionally with a framed item icon beneath
 * it, that drifts upward while visible. Both paint and update do nothing until visible is set
 * true. After 80 updates the toast removes itself from the game core's toast list.
 */
package app.game;

import app.game.coreLG.GameCore;

import javax.microedition.lcdui.Graphics;

public final class Toast {
   private String message;
   private GameItem icon;
   private int centerX;
   private int baseY;
   /**
    * Counts updates while visible and decides when the toast is removed.
    */
   private int age = 0;
   public boolean visible;

   public Toast(String message, GameItem icon) {
      this.message = message;
      this.icon = icon;
      this.centerX = GameCore.screenWidth / 2;
      this.baseY = GameCore.screenHeight - 50;
   }

   public final void paint(Graphics graphics) {
      if (this.visible) {
         if (this.icon == null) {
            // Positions are shifted by the camera offsets, so the toast stays in place on screen
            // when the view moves.
            Fonts.largeFont.drawString(graphics, this.message, this.centerX + LayoutOffsets.camX, this.baseY + LayoutOffsets.camY, 3);
         }

         if (this.icon != null) {
            Fonts.largeFont.drawString(graphics, this.message, this.centerX + LayoutOffsets.camX, this.baseY + LayoutOffsets.camY, 3);

            // The 16-pixel icon sits 17 pixels below the text baseline, inside a rounded frame and
            // a lighter square.
            int iconX = GameCore.screenWidth / 2 + LayoutOffsets.camX;
            int iconY = this.baseY + LayoutOffsets.camY + 17;
            graphics.setColor(4156571);
            graphics.fillRoundRect(iconX - 2, iconY - 2, 20, 20, 4, 4);
            graphics.setColor(16774532);
            graphics.fillRect(iconX - 1, iconY - 1, 18, 18);
            this.icon.draw(graphics, iconX, iconY);
         }

      }
   }

   public final void update() {
      if (this.visible) {
         ++this.age;
         // Rising 2 pixels per update, the toast has climbed 160 pixels by the time it is removed
         // at age 80.
         this.baseY -= 2;
         if (this.age == 80) {
            this.age = 0;
            GameCore.gameCore.toasts.removeElement(this);
         }

      }
   }
}
