package game;

import game.coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

public class StatusBar {
    public static String text;
    public int activeSlot;

    public final void setActivePlayer(int slot) {
        activeSlot = slot;
    }

    // Name, angle and power of the unit whose turn it is, along the bottom of the screen.
    public final void paint(Graphics g, int y) {
        Player player = PlayerManager.players[activeSlot];
        if (player == null) {
            return;
        }
        int w = GameCanvas.screenWidth;
        g.setColor(0x203050);
        g.fillRect(0, y, w, 16);
        g.setColor(0x505050);
        g.fillRect(w / 2, y + 4, w / 2 - 4, 8);
        g.setColor(0xFF8020);
        g.fillRect(w / 2, y + 4, (w / 2 - 4) * Math.max(0, player.power) / 100, 8);
        Fonts.small.drawString(g, (player.name == null ? "" : player.name) + " " + player.angle, 4, y + 2, 0);
    }
}
