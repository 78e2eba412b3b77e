/*
 * Holds a text string that is never null: setText turns null into an empty string, and both
 * getters return the same value.
 */
package game;

public final class InputField {
    private String text = "";

    public final String getText() {
        return text;
    }

    public final String getString() {
        return text;
    }

    public final void setText(String s) {
        text = s == null ? "" : s;
    }
}
