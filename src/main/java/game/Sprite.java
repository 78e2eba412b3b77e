/*
 * Bitmap sprite whose ARGB pixels are copied out of its image for two uses. checkPixel hit-tests
 * against them, and touch punches holes into them before rebuilding the drawn image from the
 * edited array. Until setImage has run, pixels is null: checkPixel then returns 0 and touch does
 * nothing.
 */
package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends Overlay {
    public int id;
    public int index;
    public int x;
    public int y;
    public int width;
    public int height;
    public int[] pixels;
    public boolean touchable;
    private Image image;

    public Sprite() {
    }

    public Sprite(int id, int x, int y, Image image, boolean touchable) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.touchable = touchable;
        if (image != null) {
            setImage(image);
        }
    }

    /**
     * The hole size grows 8 pixels per kind: kind 0 gives 24 and kind 2 gives 40. width and height
     * use the same formula, so the cleared shape is a circle.
     */
    public static int width(byte kind) {
        return 24 + kind * 8;
    }

    public static int height(byte kind) {
        return 24 + kind * 8;
    }

    public final void setImage(Image img) {
        image = img;
        width = img.getWidth();
        height = img.getHeight();
        pixels = new int[width * height];
        img.getRGB(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * px and py are local to the sprite. Any point outside the bitmap, or with no pixels loaded,
     * yields 0, the same value a pixel cleared by touch holds.
     */
    public final int checkPixel(int px, int py) {
        if (pixels == null || px < 0 || py < 0 || px >= width || py >= height) {
            return 0;
        }
        return pixels[py * width + px];
    }

    // Clears an ellipse of the kind's size around (tx, ty) and rebuilds the image.
    public final void touch(int tx, int ty, byte kind) {
        if (pixels == null) {
            return;
        }
        int rx = width(kind) / 2;
        int ry = height(kind) / 2;
        // Converts the hit point from world to sprite-local coordinates. The loops below are
        // clipped to the bitmap, so a hole near an edge only clears the part that lies inside.
        int cx = tx - x;
        int cy = ty - y;
        for (int py = Math.max(0, cy - ry); py < Math.min(height, cy + ry); py++) {
            for (int px = Math.max(0, cx - rx); px < Math.min(width, cx + rx); px++) {
                int dx = px - cx;
                int dy = py - cy;
                // Ellipse test multiplied through by rx²ry² to avoid division. For kind 0, rx = ry
                // = 12, so a pixel 5 right and 10 down passes: 25*144 + 100*144 <= 144*144.
                if (dx * dx * ry * ry + dy * dy * rx * rx <= rx * rx * ry * ry) {
                    pixels[py * width + px] = 0;
                }
            }
        }
        // Only the int array was edited, so the image is recreated with alpha for the hole to show
        // when painted. checkPixel sees the zeros at once because it reads the same array.
        image = Image.createRGBImage(pixels, width, height, true);
    }

    public void update() {
    }

    public void paint(Graphics g) {
        if (image != null) {
            g.drawImage(image, x, y, 0);
        }
    }
}
