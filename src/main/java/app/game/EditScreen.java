/*
 * Edits an int array while keeping a copy of its starting values. saveAndClose copies the edited
 * values over that copy, then closes the dialog. showEntries joins item titles into one message,
 * only marked items in multi-select mode.
 */
package app.game;

import java.util.Vector;

public final class EditScreen {
    /**
     * Static, so every EditScreen's items starts as the same shared Vector and sees the same
     * entries.
     */
    public static Vector entries = new Vector();
    public Vector items = entries;
    public boolean multiSelect;
    public int[] values;
    public int[] initialValues;

    public EditScreen(int[] values) {
        this.values = values;
        this.initialValues = new int[values.length];
        // A copy, not an alias, so edits to values leave initialValues unchanged until
        // saveAndClose.
        System.arraycopy(values, 0, this.initialValues, 0, values.length);
    }

    public final void close() {
        app.game.coreLG.GameCanvas.closeDialog();
    }

    public final void showEntries() {
        String text = "";
        for (int i = 0; i < this.items.size(); i++) {
            GameItem item = (GameItem) this.items.elementAt(i);
            if (!this.multiSelect || item.marked) {
                text += item.getTitle() + "\n";
            }
        }
        app.game.coreLG.GameCanvas.showMessage(text);
    }

    public final void saveAndClose() {
        System.arraycopy(this.values, 0, this.initialValues, 0, this.values.length);
        close();
    }
}
