// Stands for the runtime's static-state keeper: holds the program's class registration order and resets its statics on a restart.
package lib;

import java.util.Vector;

public abstract class Stack {
    /** The program's registry class, created by name when the MIDlet is started again in the same VM. */
    public static final String REGISTRY = "game.Static";

    private final Vector order;

    protected Stack(Vector order) {
        this.order = order;
    }

    public abstract void cinitclones(int i);

    public abstract void clears(int i);

    /** Every registered class back to its defaults, then every static initialiser again in registration order. */
    public final void reset() {
        Object[] ids = new Object[order.size()];
        order.copyInto(ids);
        for (int k = 0; k < ids.length; k++) {
            clears(((Integer) ids[k]).intValue());
        }
        for (int k = 0; k < ids.length; k++) {
            cinitclones(((Integer) ids[k]).intValue());
        }
    }

    static void restart() {
        try {
            ((Stack) Class.forName(REGISTRY).newInstance()).reset();
        } catch (Exception e) {
            throw new RuntimeException(e.toString());
        }
    }
}
