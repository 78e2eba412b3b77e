/*
 * Returns from a system text box to the game canvas in full-screen mode, passing the entered text
 * to the host only for the command labelled OK.
 */
package app.game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

public final class TextBoxListener implements CommandListener {

    private final TextBox textBox;
    private TextInputHost owner;

    TextBoxListener(TextInputHost inputHost, TextBox displayable) {
        owner = inputHost;
        textBox = displayable;
    }

    /**
     * Entrega el texto si se pulso OK y vuelve al lienzo en pantalla completa.
     */
    public final void commandAction(Command command, Displayable displayable) {

        // Any other command returns without delivering text, and the label match is exact and
        // case-sensitive.
        if (command.getLabel().equals("OK")) {
            owner.onText(textBox.getString());
        }
        Display.getDisplay(TextInputHost.midlet).setCurrent(TextInputHost.canvas);
        ((Canvas) TextInputHost.canvas).setFullScreenMode(true);
    }
}
