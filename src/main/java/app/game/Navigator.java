/*
 * Keeps a stack of navigators. open pushes the current one onto records, and submit pops the last
 * one back or sets null, but only when called on the current navigator. goBack ignores the stack
 * and shows game.Screen.previousScreen if one is set.
 */
package app.game;

import java.util.Vector;

public class Navigator {
    public static Navigator current;
    public static Vector records = new Vector();

    public static void open(Navigator navigator) {
        if (current != null) {
            records.addElement(current);
        }
        current = navigator;
    }

    public void submit() {
        if (current != this) {
            return;
        }
        if (records.size() > 0) {
            current = (Navigator) records.lastElement();
            records.removeElementAt(records.size() - 1);
        } else {
            current = null;
        }
    }

    public void goBack() {
        if (game.Screen.previousScreen != null) {
            game.Screen.previousScreen.show();
        }
    }
}
