package app.game;

import app.game.coreLG.GameCore;
import javax.microedition.lcdui.Graphics;

/**
 * Base class for soft key menu bars at the bottom of screens.
 * Manages left, center, and right softkey labels and their associated actions.
 */
public abstract class SoftKeyBar {
    /** Left softkey menu item */
    public MenuItem leftCommand;
    /** Center softkey menu item */
    public MenuItem centerCommand;
    /** Right softkey menu item */
    public MenuItem rightCommand;

    /**
     * Draws the three softkey labels at the bottom of the screen.
     */
    public void paint(Graphics g) {
        int anchor, bottomMargin;
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCore.screenWidth, GameCore.screenHeight);
        anchor = 0;
        bottomMargin = GameCore.largeScreen ? 10 : 3;
        if (this.leftCommand != null) {
            Fonts.mainFont.drawString(g, this.leftCommand.label, 5, GameCore.screenHeight - Fonts.mainFont.getHeight() - bottomMargin, anchor);
        }
        if (this.centerCommand != null) {
            Fonts.mainFont.drawString(g, this.centerCommand.label, GameCore.centerX, GameCore.screenHeight - Fonts.mainFont.getHeight() - bottomMargin, 2);
        }
        if (this.rightCommand != null) {
            Fonts.mainFont.drawString(g, this.rightCommand.label, GameCore.screenWidth - 5, GameCore.screenHeight - Fonts.mainFont.getHeight() - bottomMargin, 1);
        }
    }

    /** Default does nothing. */
    public void handleKeyPress(int keyCode) {
    }

    /**
     * Polls softkey key states and invokes the corresponding action.
     */
    public void processSoftKeys() {
        if (GameCore.keys[5] || BaseScreen.isKeyHeld((byte) 2)) {
            GameCore.keys[5] = false;
            if (this.centerCommand != null && this.centerCommand.action != null) {
                this.centerCommand.action.run();
            }
        }
        if (GameCore.keys[12] || BaseScreen.isKeyHeld((byte) 0)) {
            GameCore.keys[12] = false;
            if (this.leftCommand != null && this.leftCommand.action != null) {
                this.leftCommand.action.run();
            }
        }
        if (GameCore.keys[13] || BaseScreen.isKeyHeld((byte) 1)) {
            GameCore.keys[13] = false;
            if (this.rightCommand != null && this.rightCommand.action != null) {
                this.rightCommand.action.run();
            }
        }
    }
}
