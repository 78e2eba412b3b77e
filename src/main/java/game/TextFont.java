/*
 * Pairs an LCDUI proportional font with a colour for drawing, measuring and word-wrapping text.
 * drawString sets both font and colour on the Graphics before every draw, so instances sharing one
 * Graphics never inherit each other's settings. wrap splits on newlines first, then packs each
 * paragraph greedily by getWidth.
 */
package game;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TextFont
{
    public Font font;
    public int color;

    public TextFont(int size, int style, int color)
    {
        // The arguments map to getFont's face, style and size order. size and style must be valid
        // LCDUI constants, or getFont throws IllegalArgumentException.
        this.font = Font.getFont(Font.FACE_PROPORTIONAL, style, size);
        this.color = color;
    }

    // align: 0 left, 1 right, 2 and 3 centred, all from the top; larger values are MIDP anchors.
    public final void drawString(Graphics g, String text, int x, int y, int align)
    {
        // A null text draws nothing, and getWidth measures it as 0.
        if (text == null) {
            return;
        }
        int anchor = align;
        if (align == 0) {
            anchor = Graphics.LEFT | Graphics.TOP;
        } else if (align == 1) {
            anchor = Graphics.RIGHT | Graphics.TOP;
        } else if (align == 2 || align == 3) {
            anchor = Graphics.HCENTER | Graphics.TOP;
        }
        g.setFont(this.font);
        g.setColor(this.color);
        g.drawString(text, x, y, anchor);
    }

    public final int getWidth(String text)
    {
        return text == null ? 0 : this.font.stringWidth(text);
    }

    public final int getHeight()
    {
        return this.font.getHeight();
    }

    // Breaks text into lines no wider than maxWidth, at spaces and at '\n'.
    public final String[] wrap(String text, int maxWidth)
    {
        Vector lines = new Vector();
        if (text != null) {
            int start = 0;
            // The <= keeps a trailing newline as a final empty line: "a\n" gives ["a", ""], and ""
            // gives [""]. Null text gives an empty array.
            while (start <= text.length()) {
                int end = text.indexOf('\n', start);
                if (end < 0) {
                    end = text.length();
                }
                wrapParagraph(text.substring(start, end), maxWidth, lines);
                start = end + 1;
            }
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    private void wrapParagraph(String text, int maxWidth, Vector lines)
    {
        String line = "";
        int pos = 0;
        while (pos < text.length()) {
            // Splits only on single spaces, so runs of spaces become empty words joined back with
            // a space, and the original spacing is kept.
            int space = text.indexOf(' ', pos);
            if (space < 0) {
                space = text.length();
            }
            String word = text.substring(pos, space);
            String joined = line.length() == 0 ? word : line + " " + word;
            // Breaks only when the current line already has content. A single word wider than
            // maxWidth therefore stays whole on its own line instead of being split.
            if (line.length() > 0 && getWidth(joined) > maxWidth) {
                lines.addElement(line);
                line = word;
            } else {
                line = joined;
            }
            pos = space + 1;
        }
        // Always emits the last line, so an empty paragraph still contributes one empty line.
        lines.addElement(line);
    }
}
