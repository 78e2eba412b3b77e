/*
 * Handles the commands of a text box. The OK command passes the typed text to the owning
 * TextInputScreen. After any command, the display goes back to the screen shown before.
 */
package game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

public final class TextInputListener implements CommandListener {

    // DATA members (private)
    private TextInputScreen owner = null;
    private final TextBox textBox;
    
    // CONSTRUCTOR: TextInputListener
    TextInputListener(TextInputScreen owner, TextBox textBox) {
        this.owner = owner;
        this.textBox = textBox;
    }
    
    // ACTION: commandAction
    public final void commandAction(Command command, Displayable display) {
        // The label must equal "OK" exactly; any other command just closes the box without
        // submitting.
        if (command.getLabel().equals("OK")) {
            owner.submit(textBox.getString());
        }

        // previousScreen must be a Canvas, because full-screen mode is turned back on after it is
        // shown.
        Display.getDisplay
            (TextInputScreen.midlet).setCurrent(TextInputScreen.previousScreen);
        ((Canvas)TextInputScreen.previousScreen)
            .setFullScreenMode(true);
    }

}
