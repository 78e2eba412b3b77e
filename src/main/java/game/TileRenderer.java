/*
 * Fills a rectangle with a repeated tile image, drawing only where the rectangle overlaps the
 * current clip and restoring that clip afterwards.
 */
package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TileRenderer {

    /**
     * Holds clip x, y, width and height during a draw so they can be restored at the end.
     */
    public static int[] savedClip;
    public static Image tileImage;

    static {
        Static.regClass(50);
        cinitclone();
    }

    public static void cinitclone() {
        savedClip = new int[4];
        // Takes the reference held by `GameCore.tileImage` when the class initialises; later
        // reassignments there are not picked up.
        tileImage = GameCore.tileImage;
    }

    public static void drawTiledClipped(Graphics graphics, int destX, int destY, int width, int height) {
        savedClip[0] = graphics.getClipX();
        savedClip[1] = graphics.getClipY();
        savedClip[2] = graphics.getClipWidth();
        savedClip[3] = graphics.getClipHeight();

        int clipLeft = savedClip[0];
        int clipTop = savedClip[1];
        int clipRight = clipLeft + savedClip[2];
        int clipBottom = clipTop + savedClip[3];

        // Intersects the target with the clip. For example, target (10,0,300,50) and clip
        // (0,0,240,320) give left 10, right 240 and width 230.
        int left = Math.max(destX, clipLeft);
        int top = Math.max(destY, clipTop);
        int right = Math.min(destX + width, clipRight);
        int bottom = Math.min(destY + height, clipBottom);

        int clippedWidth = right - left;
        int clippedHeight = bottom - top;

        if (clippedWidth <= 0 || clippedHeight <= 0) {
            return;
        }

        graphics.setClip(left, top, clippedWidth, clippedHeight);

        // Tiles are laid on a 120 by 40 grid from the rectangle's corner. Width 300 gives 3
        // columns covering 360 pixels, and the clip cuts off the excess.
        for (int col = 0; col < width / 120 + 1; col += 1) {
            for (int row = 0; row < height / 40 + 1; row += 1) {
                graphics.drawImage(tileImage, destX + col * 120, destY + row * 40, 0);
            }
        }

        graphics.setClip(savedClip[0], savedClip[1], savedClip[2], savedClip[3]);
    }
}
