/*
 * Shared text fonts built as five TextFont objects, each pointed at by several alias fields, plus
 * a text replace helper. The static initializer registers the class with Static under index 52 and
 * then builds the fonts. cinitclone does the building and can run again to rebuild them.
 */
package game;

import javax.microedition.lcdui.Font;

public class Fonts
{
    public static TextFont small, medium, large, regular, normal, bold, title, header, menu;
    public static TextFont body, measure, detailFont, largeFont, mainFont, nameFont, textFont, titleFont;
    public static TextFont smallBold, mediumBold, largeBold, digits, smallDigits;
    public static int[] colors;

    static
    {
        Static.regClass(52);
        cinitclone();
    }

    public static void cinitclone()
    {
        // Every font uses white, colour 0, except the title group, which uses colour 1.
        colors = new int[] { 0xFFFFFF, 0xFFDB49, 0x000000 };
        small = detailFont = new TextFont(Font.SIZE_SMALL, Font.STYLE_PLAIN, colors[0]);
        regular = normal = medium = body = measure = textFont = mainFont = new TextFont(Font.SIZE_MEDIUM, Font.STYLE_PLAIN, colors[0]);
        bold = menu = nameFont = mediumBold = new TextFont(Font.SIZE_MEDIUM, Font.STYLE_BOLD, colors[0]);
        large = largeBold = new TextFont(Font.SIZE_LARGE, Font.STYLE_BOLD, colors[0]);
        title = header = largeFont = titleFont = new TextFont(Font.SIZE_MEDIUM, Font.STYLE_BOLD, colors[1]);
    }

    // Returns text with every occurrence of key replaced by value.
    public static String replace(String text, String key, String value)
    {
        // The scan resumes just past each match, so inserted text is never rescanned; for example
        // replace("a-b-c", "-", "+") gives "a+b+c".
        StringBuffer out = new StringBuffer();
        int start = 0;
        int at;
        while ((at = text.indexOf(key, start)) >= 0) {
            out.append(text.substring(start, at)).append(value);
            start = at + key.length();
        }
        // The text after the last match is appended as it is, and text without a match comes back
        // unchanged.
        return out.append(text.substring(start)).toString();
    }
}
