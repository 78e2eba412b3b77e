/*
 * Adds static screen and state slots to game.coreLG.GameCanvas, plus an image rotation done by
 * per-pixel copying. Only navigator gets a value here.
 */
package app.game.coreLG;

import app.game.FlagState;
import app.game.InventoryScreen;
import app.game.Navigator;
import app.game.Res;
import app.game.SideScreen;
import app.game.TaskListScreen;
import app.game.SearchScreen;
import game.Screen;

import javax.microedition.lcdui.Image;

/** Another name of game.coreLG.GameCanvas. */
public class GameCore extends game.coreLG.GameCanvas {
    public static SearchScreen searchScreen;
    public static FlagState mainScreen;
    public static Screen altScreen;
    public static InventoryScreen inventoryScreen;
    public static TaskListScreen taskListScreen;
    public static SideScreen sideScreen;
    public static Res res;
    public static Navigator navigator = new Navigator();
    public static int state, menuState;

    /** The image turned by angle degrees about its centre, on a transparent square big enough for every angle. */
    public static Image rotateImage(Image src, int angle, int[] buffer, int width, int height, boolean keepSize) {
        int w = src.getWidth(), h = src.getHeight();
        int[] in = new int[w * h];
        src.getRGB(in, 0, w, 0, 0, w, h);
        // Without keepSize the square side is the diagonal, so 30 by 40 gives 50; with keepSize it
        // is the longer edge, so turned corners may be cut.
        int side = keepSize ? Math.max(w, h) : (int) Math.ceil(Math.sqrt(w * w + h * h));
        // A positive width or height overrides the side in that direction, and the caller's buffer
        // is reused only if it holds ow*oh pixels.
        int ow = width > 0 ? width : side, oh = height > 0 ? height : side;
        int[] out = buffer != null && buffer.length >= ow * oh ? buffer : new int[ow * oh];
        double a = Math.toRadians(angle), cos = Math.cos(a), sin = Math.sin(a);
        for (int y = 0; y < oh; y++) {
            for (int x = 0; x < ow; x++) {
                double dx = x - ow / 2.0, dy = y - oh / 2.0;
                // Each output pixel is rotated back about both centres into the source; at angle
                // 0, a 30 by 40 source in a 50 by 50 output gives sx = x - 10.
                int sx = (int) Math.floor(dx * cos + dy * sin + w / 2.0);
                int sy = (int) Math.floor(-dx * sin + dy * cos + h / 2.0);
                // Pixels that fall outside the source become 0, which is fully transparent in the
                // alpha image.
                out[y * ow + x] = sx >= 0 && sy >= 0 && sx < w && sy < h ? in[sy * w + sx] : 0;
            }
        }
        return Image.createRGBImage(out, ow, oh, true);
    }
}
