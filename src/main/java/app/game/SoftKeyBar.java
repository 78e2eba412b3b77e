package app.game;

import app.game.coreLG.GameCore;
import javax.microedition.lcdui.Graphics;

/**
 * Base class for soft key menu bars at the bottom of screens.
 * Manages left, center, and right softkey labels and their associated actions.
 */
public abstract class SoftKeyBar {
    /** Left softkey menu item */
    protected MenuItem leftSoftKey;
    /** Center softkey menu item */
    protected MenuItem centerSoftKey;
    /** Right softkey menu item */
    protected MenuItem rightSoftKey;

    /**
     * Draws the three softkey labels at the bottom of the screen.
     */
    public void paint(Graphics g) {
        int anchor, bottomMargin;
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCore.screenWidth, GameCore.screenHeight);
        anchor = 0;
        bottomMargin = GameCore.largeSoftKeys ? 10 : 3;
        if (this.leftSoftKey != null) {
            Fonts.mainFont.drawText(g, this.leftSoftKey.label, 5, GameCore.screenHeight - Fonts.mainFont.getHeight() - bottomMargin, anchor);
        }
        if (this.centerSoftKey != null) {
            Fonts.mainFont.drawText(g, this.centerSoftKey.label, GameCore.centerX, GameCore.screenHeight - Fonts.mainFont.getHeight() - bottomMargin, 2);
        }
        if (this.rightSoftKey != null) {
            Fonts.mainFont.drawText(g, this.rightSoftKey.label, GameCore.screenWidth - 5, GameCore.screenHeight - Fonts.mainFont.getHeight() - bottomMargin, 1);
        }
    }

    /** Default does nothing. */
    public void handleKeyPress(int keyCode) {
    }

    /**
     * Polls softkey key states and invokes the corresponding action.
     */
    public void processSoftKeys() {
        if (GameCore.keyStates[5] || BaseScreen.isKeyHeld((byte) 2)) {
            GameCore.keyStates[5] = false;
            if (this.centerSoftKey != null && this.centerSoftKey.command != null) {
                this.centerSoftKey.command.run();
            }
        }
        if (GameCore.keyStates[12] || BaseScreen.isKeyHeld((byte) 0)) {
            GameCore.keyStates[12] = false;
            if (this.leftSoftKey != null && this.leftSoftKey.command != null) {
                this.leftSoftKey.command.run();
            }
        }
        if (GameCore.keyStates[13] || BaseScreen.isKeyHeld((byte) 1)) {
            GameCore.keyStates[13] = false;
            if (this.rightSoftKey != null && this.rightSoftKey.command != null) {
                this.rightSoftKey.command.run();
            }
        }
    }
}
