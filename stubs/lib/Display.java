// Stands for the runtime's Display: hands on to the MIDP Display of a MIDlet.
package lib;

public final class Display {

    public static javax.microedition.lcdui.Display getDisplay(javax.microedition.midlet.MIDlet m) {
        return javax.microedition.lcdui.Display.getDisplay(m);
    }
}
