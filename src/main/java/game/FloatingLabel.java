/*
 * A text label, with an optional icon on a framed square, that starts near the bottom centre of
 * the screen and drifts upward while visible. paint draws it shifted by the camera position, and
 * update moves it 2 pixels up per call. After 80 updates update removes the label from GameCore's
 * floatingLabels list. Nothing in this class sets visible, so the label stays hidden and still
 * until a caller sets it.
 */
package game;

import game.coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

public final class FloatingLabel {
    public boolean visible;
    private Tile icon;
    private String text;
    private int x;
    private int y;
    private int timer = 0;

    public FloatingLabel(String text, Tile icon) {
        this.text = text;
        this.icon = icon;
        this.x = GameCanvas.screenWidth / 2;
        this.y = GameCanvas.screenHeight - 50;
    }

    public final void paint(Graphics graphics) {
        if (this.visible) {
            if (this.icon == null) {
                Fonts.title.drawString(graphics, this.text, this.x + Camera.camX, this.y + Camera.camY, 3);
            }
            if (this.icon != null) {
                Fonts.title.drawString(graphics, this.text, this.x + Camera.camX, this.y + Camera.camY, 3);
                int iconX = GameCanvas.screenWidth / 2 + Camera.camX;
                int iconY = this.y + Camera.camY + 17;
                graphics.setColor(4156571);
                graphics.fillRoundRect(iconX - 2, iconY - 2, 20, 20, 4, 4);
                graphics.setColor(16774532);
                graphics.fillRect(iconX - 1, iconY - 1, 18, 18);
                this.icon.draw(graphics, iconX, iconY);
            }
        }
    }

    public final void update() {
        if (this.visible) {
            ++this.timer;
            this.y -= 2;
            // 80 updates at 2 pixels each mean the label rises 160 pixels before it is removed.
            if (this.timer == 80) {
                this.timer = 0;
                GameCanvas.gameCore.floatingLabels.removeElement(this);
            }
        }
    }
}
