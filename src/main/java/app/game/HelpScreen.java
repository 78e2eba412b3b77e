/*
 * Paints a help page: setupButtons wraps the static title to the screen width minus 30 and sets
 * the left and right commands; paint draws each wrapped line at mid-screen, 20 pixels apart from y
 * 30.
 */
package app.game;

import app.game.coreLG.GameCore;
import javax.microedition.lcdui.Graphics;

public final class HelpScreen extends BaseScreen {
    public static String title;
    public static String message;
    public static String[] lines;

    static {
        Static.regClass(35);
        cinitclone();
    }

    public final void setupButtons() {
        lines = Fonts.titleFont.wrap(title, GameCore.screenWidth  - 30);
        this.leftCommand = new MenuItem(Strings.selectText(), new HelpOkAction(this));
        this.rightCommand = new MenuItem("T\u1ea3i game", new LoadGameAction(this));
    }

    public final void paint(Graphics gg) {
        drawBackground(gg);
        // Nothing is drawn until setupButtons has wrapped the title.
        if(lines != null) {
            for(int i=0;i<lines.length;i++) {
                Fonts.titleFont.drawString(gg, lines[i], GameCore.screenWidth /2, 30 + i*20, 2);
            }
        }
        super.paint(gg);
    }

    public static void cinitclone() {}

}
