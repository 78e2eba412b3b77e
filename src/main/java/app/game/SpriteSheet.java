/*
 * Draws frames from an image in one of two modes. The (image, width, height) constructor slices a
 * vertical strip into equal frames, and the (image, rotations) constructor builds a set of evenly
 * spaced rotations of the whole image. drawRotatedFrame serves both modes, picking a strip slice
 * or a rotation transform, while drawFrame reads square frames whose side is the image width.
 */
package app.game;

import app.game.coreLG.GameCore;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteSheet {
   public int frameWidth;
   public int frameHeight;
   public int frameCount;
   private Image image;
   private int[] frameOffsets;
   private int imageHeight;
   private Image[] rotatedFrames;
   private boolean rotated;

   public SpriteSheet(Image pImg, int pWidth, int pHeight) {
      this.image = pImg;
      this.frameWidth = pWidth;
      this.frameHeight = pHeight;
      this.imageHeight = pImg.getHeight();
      // Rows left over below the last whole frame are ignored; for example, a 70-pixel image with
      // 16-pixel frames gives 4 frames at offsets 0, 16, 32 and 48.
      this.frameCount = this.imageHeight / pHeight;
      this.frameOffsets = new int[this.frameCount];

      for(int i = 0; i < this.frameCount; ++i) {
         this.frameOffsets[i] = i * pHeight;
      }

   }

   public SpriteSheet(Image pImg, int pRotations) {
      this.image = pImg;
      this.frameWidth = pImg.getWidth();
      this.frameHeight = pImg.getHeight();
      this.frameCount = pRotations;
      this.rotatedFrames = new Image[this.frameCount];
      this.rotated = true;
      // The step is the integer quotient of 360; for example, 8 rotations give 45 degrees.
      int step = 360 / pRotations;

      // right angles are drawn with transforms, other angles are pre-rotated
      for(int i = 1; i < this.frameCount; ++i) {
         int angle;
         if ((angle = i * step) != 0 && angle != 90 && angle != 180 && angle != 270) {
            this.rotatedFrames[i] = GameCore.rotateImage(pImg, i * step, null, -1, -1, false);
         }
      }

   }

   public final void drawFrame(int frame, int x, int y, int pStyle, int pAnchor, Graphics gc, int row, int framesPerRow) {
      // The source row is (row * framesPerRow + frame) times the image width; the frame is always
      // centred at x, y with no transform.
      gc.drawRegion(this.image, 0, (row * framesPerRow + frame) * this.image.getWidth(), this.image.getWidth(), this.image.getWidth(), 0, x, y, 3);
   }

   public final void drawRotatedFrame(int frame, int x, int y, int pStyle, int pAnchor, Graphics gc) {
      if (!this.rotated) {
         // Frame numbers outside 0..frameCount-1 draw nothing in either mode.
         if (frame >= 0 && frame < this.frameCount) {
            gc.drawRegion(this.image, 0, this.frameOffsets[frame], this.frameWidth, this.frameHeight, pStyle, x, y, pAnchor);
         }
      } else if (frame >= 0 && frame < this.frameCount) {
         int angle;
         if ((angle = frame * (360 / this.frameCount)) == 0) {
            // At angle 0 the plain image is drawn centred, whatever anchor is passed.
            gc.drawImage(this.image, x, y, 3);
         } else if (angle == 90) {
            // These use the MIDP Sprite transform constants 5, 6 and 3, for a 90, 270 and 180
            // degree rotation of the original image.
            gc.drawRegion(this.image, 0, 0, this.frameWidth, this.frameHeight, 5, x, y, pAnchor);
         } else if (angle == 270) {
            gc.drawRegion(this.image, 0, 0, this.frameWidth, this.frameHeight, 6, x, y, pAnchor);
         } else if (angle == 180) {
            gc.drawRegion(this.image, 0, 0, this.frameWidth, this.frameHeight, 3, x, y, pAnchor);
         } else {
            gc.drawRegion(this.rotatedFrames[frame], 0, 0, this.frameWidth, this.frameHeight, pStyle, x, y, pAnchor);
         }
      }

   }
}
