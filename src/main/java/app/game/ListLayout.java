/*
 * Measures a vertical menu list: a row height per screen size, a width from the widest label plus
 * 10 (at least 100), and a start y that centers the block.
 */
package app.game;

import java.util.Vector;

public final class ListLayout {

	public Vector items;
	public boolean visible;
	public int startY;
	public int bottomY;
	public int scrollY;
	private int maxWidth;
	public int totalHeight;

	public final void setItems(final Vector items) {
        // Example on a small screen: 3 items give 3 * 24 + 4 = 76 px, so on a 320 px screen startY
        // is (320 - 76) >> 1 = 122. The subtraction binds before the shift.
        final int rowHeight = coreLG.canvas.largeScreen ? 30 : 24;
		this.items = items;
        this.maxWidth = 0;
        this.totalHeight = 0;
        for (int i = 0; i < items.size(); ++i) {
            final int width;
            final MenuItem menuItem = (MenuItem) items
                .elementAt(i);
            if ((width = Fonts.title.getWidth(menuItem.label)) > this.maxWidth) {
                this.maxWidth = width;
            }
            this.totalHeight += rowHeight;
        }
        this.maxWidth += 10;
		if (this.maxWidth < 100) {
			this.maxWidth = 100;
		}
		this.totalHeight += 4;
		this.startY = coreLG.canvas.screenHeight - this.totalHeight >> 1;
        this.bottomY = coreLG.canvas.screenHeight - 24;
        this.visible = true;
        this.scrollY = 0;
    }
}
