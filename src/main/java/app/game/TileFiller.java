/*
 * Fills a rectangle by repeating a 120x40 background tile and leaves the caller's clip as it was.
 * The tile image is captured once from GameView.backgroundTile when the class initializes, so a
 * later change to that field is not seen here.
 */
package app.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TileFiller {
    public static Image tileImage;
    /**
     * A static buffer holding the caller's clip as x, y, width and height, shared by every call.
     */
    public static int[] savedClip;

    public static void cinitclone() {
        savedClip = new int[4];
        tileImage = GameView.backgroundTile;
    }

    // Covers the area with the 120x40 tile image, limited to the current clip.
    public static void fillTiled(Graphics graphics, int x, int y, int width, int height) {
        int column;
        TileFiller.savedClip[0] = graphics.getClipX();
        TileFiller.savedClip[1] = graphics.getClipY();
        TileFiller.savedClip[2] = graphics.getClipWidth();
        TileFiller.savedClip[3] = graphics.getClipHeight();
        // Intersects the target with the current clip. For x = 10 and width = 300 against a clip
        // covering 0 to 240, left is 10 and clipWidth is min(310, 240) - 10 = 230.
        int left = Math.max(x, savedClip[0]);
        int top = Math.max(y, savedClip[1]);
        int clipWidth = Math.min(x + width, savedClip[0] + savedClip[2]) - left;
        int clipHeight = Math.min(y + height, savedClip[1] + savedClip[3]) - top;
        // An empty intersection returns before setClip, so the caller's clip is never changed.
        if (clipWidth <= 0) return;
        if (clipHeight <= 0) {
            return;
        }
        graphics.setClip(left, top, clipWidth, clipHeight);
        // Draws width / 120 + 1 columns and height / 40 + 1 rows from the unclipped origin. A
        // width of 300 gives 3 columns covering 360 pixels, and the narrowed clip trims the
        // excess.
        for (column = 0; column < width / 120 + 1; ++column) {
            for (int row = 0; row < height / 40 + 1; ++row) {
                graphics.drawImage(tileImage, x + column * 120, y + row * 40, 0);
            }
        }
        // Puts back the clip saved at entry.
        graphics.setClip(savedClip[0], savedClip[1], savedClip[2], savedClip[3]);
    }

    static {
        Static.regClass(50);
        cinitclone();
    }
}
