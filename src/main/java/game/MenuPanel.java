/*
 * Sizes a popup list of MenuEntry items. Width is the widest label in the title font plus 10, at
 * least 100. Height is 30 or 24 pixels per row, chosen by the large-screen flag, plus 4. Opening
 * also resets the selection to the first item and marks the panel visible.
 */
package game;

import game.coreLG.GameCanvas;

import java.util.Vector;

public final class MenuPanel
{
    public boolean visible;

    public Vector items;
    public int selectedIndex;
    public int panelX;
    private int panelWidth;
    public int panelHeight;
    public int panelY;

    public final void open(Vector items)
    {
        // Example: three items on a large screen give 3 * 30 + 4 = 94 pixels of height.
        int rowHeight = GameCanvas.largeScreen ? 30 : 24;
        this.items = items;
        this.panelWidth = 0;
        panelHeight = 0;

        for(int i = 0; i < items.size(); i++)
        {
            MenuEntry item = (MenuEntry)items.elementAt(i);
            int w;
            if((w = Fonts.title.getWidth(item.label)) > panelWidth)
            {
                panelWidth = w;
            }
            panelHeight += rowHeight;
        }

        panelWidth += 10;
        if(panelWidth < 100)
        {
            panelWidth = 100;
        }
        panelHeight += 4;
        panelX = GameCanvas.screenHeight - panelHeight >> 1;
        panelY = GameCanvas.screenHeight - 24;
        visible = true;
        selectedIndex = 0;
    }
}
