package app.game;

import java.util.Vector;

public final class EditScreen {
    public static Vector entries = new Vector();
    public int[] values;
    public int[] initialValues;

    public EditScreen(int[] values) {
        this.values = values;
        this.initialValues = new int[values.length];
        System.arraycopy(values, 0, this.initialValues, 0, values.length);
    }

    public final void close() {
        app.game.coreLG.GameCanvas.goBack();
    }

    public final void saveAndClose() {
        System.arraycopy(this.values, 0, this.initialValues, 0, this.values.length);
        close();
    }
}
