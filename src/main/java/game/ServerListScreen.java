/*
 * Server picker that builds its list once from a space-separated address string into three static
 * arrays shared by later instances. It draws the names as rows 20 pixels apart, starting at the
 * screen's vertical centre. Keys 8 and 2 move the highlight with wrap-around, and a tap picks a
 * row; tapping the highlighted row runs the select command. Hiding this screen exits the
 * application.
 */
package game;

import java.util.Vector;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

import javax.microedition.lcdui.Graphics;

public final class ServerListScreen extends BaseMenu {
    public static String[] serverNames;
    public static String[] serverAddresses;
    public static short[] serverPorts;
    int selectedIndex;

    static {
        Static.regClass(19);
        cinitclone();
    }

    public ServerListScreen() {
        // Parsing runs only once; a non-null serverNames marks the static arrays as filled.
        if (serverNames == null) {
            Vector rows = new Vector();
            // A trailing space is appended so that the last entry also ends in a space and gets
            // collected.
            String list = NetworkController.serverAddress("203.0.113.19") + " ";
            for (int start = 0, end; (end = list.indexOf(' ', start)) >= 0; start = end + 1) {
                // Skips empty pieces, so runs of several spaces add no blank entries.
                if (end > start) {
                    rows.addElement(list.substring(start, end));
                }
            }
            serverNames = new String[rows.size()];
            serverAddresses = new String[rows.size()];
            serverPorts = new short[rows.size()];
            for (int i = 0; i < serverNames.length; i++) {
                String address = (String) rows.elementAt(i);
                int colon = address.indexOf(':');
                serverNames[i] = address;
                // An entry is either host or host:port, and the whole entry is shown as the name.
                // Without a colon the port is 80, and a non-numeric port makes Integer.parseInt
                // throw NumberFormatException.
                serverAddresses[i] = colon < 0 ? address : address.substring(0, colon);
                serverPorts[i] = (short) (colon < 0 ? 80 : Integer.parseInt(address.substring(colon + 1)));
            }
        }
        this.centerCommand = new MenuEntry(Strings.selectLabel(), new ConnectServerAction(this));
        this.rightCommand = new MenuEntry(Strings.exitLabel(), new ExitGameAction(this));
    }

    @Override
    public final void paint(Graphics graphics) {
        graphics.setColor(7852799);
        graphics.fillRect(0, 0, screenWidth, screenHeight);
        if (serverNames != null) {
            graphics.setColor(16767817);
            // The highlight bar starts 3 pixels above the selected row's text and uses the menu's
            // rowHeight.
            graphics.fillRect(0, GameCanvas.screenHeight / 2 + this.selectedIndex * 20 - 3, GameCanvas.screenWidth, rowHeight);
            Fonts.title.drawString(graphics, "Chọn máy chủ", GameCanvas.screenWidth / 2, GameCanvas.screenHeight / 2 - serverNames.length * 20 / 2 - 10, 3);
            int i = 0;
            while (i < serverNames.length) {
                Fonts.regular.drawString(graphics, serverNames[i], GameCanvas.screenWidth / 2, GameCanvas.screenHeight / 2 + i * 20, 3);
                ++i;
            }
        }
        super.paint(graphics);
    }

    @Override
    public final void onTick() {
        super.onTick();
    }

    @Override
    public final void update() {
        if (serverNames != null) {
            if (GameCanvas.keys[8]) {
                BaseMenu.playMoveSound();
                ++this.selectedIndex;
                if (this.selectedIndex > serverNames.length - 1) {
                    this.selectedIndex = 0;
                }
            } else if (GameCanvas.keys[2]) {
                BaseMenu.playMoveSound();
                --this.selectedIndex;
                if (this.selectedIndex < 0) {
                    this.selectedIndex = serverNames.length - 1;
                }
            }
            if (GameCanvas.pointerReleased && Math.abs(GameCanvas.pressY - GameCanvas.pointerY) < 10) {
                // The tapped row is counted from the vertical centre. Integer division truncates
                // toward zero, so a tap up to 19 pixels above the centre still maps to row 0; rows
                // further up are clamped to 0 below.
                int tapped = (GameCanvas.pointerY - GameCanvas.screenHeight / 2) / 20;
                // Tapping the already highlighted row runs the select action before the index is
                // updated.
                if (tapped == this.selectedIndex && this.centerCommand != null) {
                    this.centerCommand.action.run();
                }
                this.selectedIndex = tapped;
                if (this.selectedIndex < 0) {
                    this.selectedIndex = 0;
                }
                if (this.selectedIndex > serverNames.length - 1) {
                    this.selectedIndex = serverNames.length - 1;
                }
            }
        }
        super.update();
    }

    @Override
    public final void onHide() {
        super.onHide();
        TerrainMidlet.exit();
    }

    public static void cinitclone() {
    }
}
