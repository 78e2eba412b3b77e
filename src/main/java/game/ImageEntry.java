/*
 * Pairs an image with an integer id in two public, mutable fields.
 */
package game;

import javax.microedition.lcdui.Image;

public class ImageEntry {
    public Image image;
    public int id;

    public ImageEntry(Image image, int id) {
        this.image = image;
        this.id = id;
    }
}
