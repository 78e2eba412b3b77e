/*
 * Maps app method names onto game.ListScreen: onShow goes to onEnter, both init forms go to
 * layout, and both command painters go to paintSoftKeys. update and handleInput run the inherited
 * logic first, then the empty updateScroll and updateInput hooks.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public abstract class PanelScreen extends game.ListScreen {

    public void onShow(Screen back) {
        onEnter(back);
    }

    public void init() {
        layout();
    }

    public void initLayout() {
        layout();
    }

    public void paintCommands(Graphics g) {
        paintSoftKeys(g);
    }

    public void drawCommands(Graphics g) {
        paintSoftKeys(g);
    }

    public void update() {
        super.update();
        updateScroll();
    }

    public void handleInput() {
        super.handleInput();
        updateInput();
    }

    public void updateScroll() {
    }

    public void updateInput() {
    }
}
