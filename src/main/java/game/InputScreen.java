/*
 * Shows a centred frame with a title and a text box, and hands editing to TextInputScreen when the
 * centre command runs or the box is tapped. open must run first to set the title, the mode and the
 * OK and cancel commands; it also clears the text.
 */
package game;

import app.game.MenuItem;
import game.coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

public class InputScreen extends Panel implements Action {
    public InputField textField;
    public String title;
    private int mode;

    public InputScreen() {
        textField = new InputField();
    }

    public void open(String title, Action ok, Action cancel, int mode) {
        this.title = title;
        this.mode = mode;
        textField.setText("");
        leftCommand = new MenuItem("OK", ok);
        centerCommand = new MenuItem("Nh\u1EADp", this);
        rightCommand = new MenuItem("H\u1EE7y", cancel);
    }

    public void run() {
        TextInputScreen.edit(title, textField, mode);
    }

    public void update() {
        super.update();
        // The tap area matches the box that paint draws: with top = screenHeight / 2 - 40, top +
        // 35 equals screenHeight / 2 - 5.
        if (GameCanvas.pointerReleased && GameCanvas.isPointerIn(10, GameCanvas.screenHeight / 2 - 5, GameCanvas.screenWidth - 20, 26)) {
            run();
        }
    }

    public void paint(Graphics g) {
        // Removes any current translation so that the coordinates below are screen positions.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        int top = GameCanvas.screenHeight / 2 - 40;
        Screen.drawFrame(4, top, GameCanvas.screenWidth - 8, 80, g);
        if (title != null) {
            Fonts.small.drawString(g, title, GameCanvas.screenWidth / 2, top + 8, 2);
        }
        g.setColor(0xFFFFFF);
        g.fillRect(10, top + 35, GameCanvas.screenWidth - 20, 26);
        g.setColor(0x264B70);
        g.drawRect(10, top + 35, GameCanvas.screenWidth - 20, 26);
        String text = textField.getText();
        // Mode 2 draws one asterisk per character, so a 5-character entry appears as five
        // asterisks.
        if (mode == 2) {
            StringBuffer stars = new StringBuffer();
            for (int i = 0; i < text.length(); i++) {
                stars.append('*');
            }
            text = stars.toString();
        }
        // The clip keeps long text inside the box, 2 px in from each side.
        g.setClip(12, top + 35, GameCanvas.screenWidth - 24, 26);
        g.setFont(Fonts.small.font);
        g.setColor(Fonts.colors[2]);
        g.drawString(text, 14, top + 40, Graphics.LEFT | Graphics.TOP);
        super.paint(g);
    }
}
