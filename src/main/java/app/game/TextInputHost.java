/*
 * onText passes the entered text to the inherited submit; canvas is a shared static Displayable.
 */
package app.game;

import javax.microedition.lcdui.Displayable;

public final class TextInputHost extends game.TextInputScreen {
    public static Displayable canvas;

    TextInputHost(game.InputField target) {
        super(target);
    }

    public final void onText(String text) {
        submit(text);
    }
}
