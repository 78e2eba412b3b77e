/*
 * Loading registers the class with Static, then cinitclone clears the previous screen and the
 * key-hold and repeat flags.
 */
package game;

public abstract class BaseMenu extends Screen {

    static {
        Static.regClass(56);
        cinitclone();
    }

    public static void cinitclone() {
        previousScreen = null;
        upHeld = false;
        downHeld = false;
        upRepeat = false;
        downRepeat = false;
    }
}
