package game;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/** Body sheets of the playable characters: /body<n>.png, ten frames stacked downwards. */
public final class CharacterImages
{
    public static Image[] bodies;

    static
    {
        Vector found = new Vector();
        Image image;
        while ((image = ShopDisplay.load("/body" + found.size() + ".png")) != null) {
            found.addElement(image);
        }
        bodies = new Image[found.size()];
        found.copyInto(bodies);
    }
}
