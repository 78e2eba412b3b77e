// Stands for the runtime's MIDlet base: a MIDP MIDlet that resets the program's statics when it is started again in one VM.
package lib;

public abstract class MIDlet extends javax.microedition.midlet.MIDlet {
    private static int launches;

    protected MIDlet() {
        if (launches++ > 0) {
            Stack.restart();
        }
    }
}
