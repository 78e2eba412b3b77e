/*
 * Edits an InputField through a native LCDUI TextBox. edit builds the box from the field's current
 * text and wires a TextInputListener around a new TextInputScreen for that field. It then records
 * the displayed screen in previousScreen and switches the display to the box. submit writes the
 * entered text back to the field.
 */
package game;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class TextInputScreen {
    public static MIDlet midlet;
    public static Displayable previousScreen;
    private final InputField target;

    protected TextInputScreen(InputField target) {
        this.target = target;
    }

    public static void edit(String title, InputField field, int mode) {
        // Mode 1 gives numeric input, mode 2 password input, and any other value free text. The
        // box holds at most 64 characters, and TextBox throws IllegalArgumentException if the
        // field's current text is longer or breaks the constraint.
        int constraints = mode == 1 ? TextField.NUMERIC : mode == 2 ? TextField.PASSWORD : TextField.ANY;
        TextBox box = new TextBox(title, field.getText(), 64, constraints);
        box.addCommand(new Command("OK", Command.OK, 1));
        box.addCommand(new Command("H\u1EE7y", Command.CANCEL, 2));
        box.setCommandListener(new TextInputListener(new TextInputScreen(field), box));
        midlet = game.coreLG.TerrainMidlet.instance;
        // Read before setCurrent, so previousScreen names the screen the box covers rather than
        // the box itself.
        previousScreen = Display.getDisplay(midlet).getCurrent();
        Display.getDisplay(midlet).setCurrent(box);
    }

    public void submit(String text) {
        target.setText(text);
    }
}
