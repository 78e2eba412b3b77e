/*
 * Shop grid that shows the items for the current player's character and lets the player move a
 * selection with keys or taps while the grid scrolls with easing. setItems filters the shared item
 * list and sizes the grid. refreshInfo turns the selected item into name, price and description
 * text and, through updateButtons, picks the buy command the right soft key runs. update handles
 * keys, drags and taps, onTick moves scrollY toward scrollTarget, and paint draws the grid, the
 * balance and three info bars. Layout and scroll values are static, so every instance shares them.
 */
package game;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class GameListScreen extends ListScreen {
    /**
     * Full item list for all characters, replaced by setItems; being static, it outlives any one
     * screen.
     */
    public static Vector items;
    /**
     * Items from items whose characterId matches the player's; selectedIndex and the grid
     * positions index into this list.
     */
    private Vector filteredItems;
    public static int columnCount;
    private int filteredCount;
    public static int rowCount;
    private int selectedIndex;
    public static int cellSize;
    /**
     * Current vertical scroll of the grid in pixels, eased toward scrollTarget by onTick and
     * clamped to 0..maxScroll.
     */
    public static int scrollY;
    public static int scrollVelocity;
    public static int scrollDelta;
    public static int cellOffsetX;
    public static int cellOffsetY;
    public static int scrollTarget;
    private Scroller descriptionScroller;
    private Scroller infoScroller;
    private int canvasWidth;
    public static int maxScroll;
    Tile selectedItem;
    private String descriptionText;
    private String nameText;
    private String infoText;
    /**
     * scrollY captured when a drag begins; scrollSaved marks it as captured until the pointer is
     * released.
     */
    public static int savedScroll;
    public static boolean scrollSaved;

    static {
        Static.regClass(17);
        cinitclone();
    }

    // Resets the static state; also run from the static initializer.
    public static void cinitclone() {
        items = new Vector();
        columnCount = 8;
        savedScroll = 0;
        scrollSaved = false;
    }

    public GameListScreen() {
        this.canvasWidth = GameCanvas.screenWidth;
        this.filteredItems = new Vector();
        this.filteredCount = GameCore.itemSheet.getHeight() / 16;
        this.descriptionScroller = new Scroller(0, 1);
        this.infoScroller = new Scroller(0, 1);
        this.descriptionText = "";
        this.nameText = "";
        this.infoText = "";
        this.leftCommand = new MenuEntry(Strings.backLabel(), new ShopBackAction(this));
        this.x = GameCanvas.screenWidth / 2 - 85;
        this.y = (GameCanvas.screenHeight - BaseMenu.softKeyBarHeight) / 2 - 85;
        this.height = 180;
        this.spacing = 4;
        this.title = Strings.shopTitle();
        this.layout();
        // Large screens use 4 columns of 40-pixel cells and small ones 8 columns of 20-pixel
        // cells, so both grids are 160 pixels wide.
        if (GameCanvas.largeScreen) {
            columnCount = 4;
            cellOffsetX = 9;
            cellOffsetY = 5;
            cellSize = 40;
        } else {
            columnCount = 8;
            cellOffsetX = 0;
            cellOffsetY = 0;
            cellSize = 20;
        }
    }

    /**
     * Picks the right soft key from the selected item's prices, where -1 means no price in that
     * currency. Both prices set gives a Menu entry offering both, and only a gem price gives the
     * gem entry. Anything else, including no selection, gives the gold entry.
     */
    private void updateButtons() {
        MenuEntry goldEntry = new MenuEntry(Strings.buyWithGoldLabel(), new GoldBuyAction(this));
        MenuEntry gemEntry = new MenuEntry(Strings.buyWithGemsLabel(), new GemBuyAction(this));
        MenuEntry menuEntry = new MenuEntry("Menu", new MenuAction(this, goldEntry, gemEntry));
        if (this.selectedItem == null) {
            this.rightCommand = goldEntry;
            return;
        }
        if (this.selectedItem.gemPrice != -1 && this.selectedItem.goldPrice != -1) {
            this.rightCommand = menuEntry;
            return;
        }
        if (this.selectedItem.goldPrice == -1 && this.selectedItem.gemPrice != -1) {
            this.rightCommand = gemEntry;
            return;
        }
        this.rightCommand = goldEntry;
    }

    @Override
    public final void startClosing() {
        this.closing = true;
    }

    /**
     * Reads filteredItems at selectedIndex directly, so it throws when the filtered list is empty.
     */
    public final Tile getSelected() {
        return (Tile) this.filteredItems.elementAt(this.selectedIndex);
    }

    public final void setItems(Vector newItems) {
        // Empties the previous shared vector before replacing the reference, so any holder of the
        // old vector sees it empty.
        items.removeAllElements();
        GameListScreen.items = newItems;
        this.filteredItems.removeAllElements();
        int i = 0;
        while (i < GameListScreen.items.size()) {
            Tile item = (Tile) GameListScreen.items.elementAt(i);
            if (item.characterId == TerrainMidlet.player.characterId) {
                this.filteredItems.addElement(item);
            }
            ++i;
        }
        this.filteredCount = this.filteredItems.size();
        // An old selection is kept only while it is still in range; otherwise the selection falls
        // back to the first item.
        if (this.selectedIndex >= this.filteredCount) {
            this.selectedIndex = 0;
        }
        // Row count rounds up: 20 items over 8 columns give 2 full rows plus a partial one, so 3.
        rowCount = this.filteredItems.size() / columnCount;
        if (this.filteredItems.size() % columnCount != 0) {
            ++rowCount;
        }
        // maxScroll is the grid height less the 70-pixel visible area; 3 rows of 20 give -10,
        // which onTick's clamps turn into a fixed scroll of 0.
        maxScroll = rowCount * cellSize - 70;
        if (this.filteredCount == 0) {
            this.refreshInfo();
            return;
        }
        this.selectedItem = (Tile) this.filteredItems.elementAt(this.selectedIndex);
        this.descriptionText = this.selectedItem.getDetails();
        this.nameText = this.selectedItem.name;
        // These fields are rebuilt by the refreshInfo call below, which also adds the level and
        // the gem price.
        StringBuffer info = new StringBuffer("Giá: ");
        info.append(this.selectedItem.goldPrice);
        info.append(Strings.goldUnit());
        info.append("(");
        info.append(this.selectedItem.duration);
        info.append("ngày");
        info.append(")");
        this.infoText = info.toString();
        this.refreshInfo();
    }

    @Override
    public final void paint(Graphics graphics) {
        super.paint(graphics);
        graphics.setColor(3832504);
        graphics.fillRoundRect(this.canvasWidth / 2 - 85, this.y + 23, 170, 78, 6, 6);
        int gridX = this.canvasWidth / 2 - 78;
        int gridY = this.y + 29;
        // Clips to the grid area and shifts drawing up by scrollY, so cells are placed in
        // unscrolled grid coordinates.
        graphics.setClip(gridX - 2, gridY - 2, 170, 72);
        graphics.translate(0, -scrollY);
        graphics.setColor(16767817);
        int column = 0;
        int row = 0;
        int index = 0;
        while (index < this.filteredItems.size()) {
            Tile item = (Tile) this.filteredItems.elementAt(index);
            int cellX = cellSize * column + gridX + cellOffsetX;
            int cellY = cellSize * row + gridY + cellOffsetY;
            if (index == this.selectedIndex) {
                // The selected cell gets a filled backdrop, larger and offset further on large
                // screens.
                graphics.fillRect(cellX - (GameCanvas.largeScreen ? 12 : 2), cellY - (GameCanvas.largeScreen ? 12 : 2), GameCanvas.largeScreen ? 40 : 20, GameCanvas.largeScreen ? 40 : 20);
                if (!GameCanvas.largeScreen) {
                    // On small screens the selection drives scrolling: scrollTarget becomes the
                    // cell's grid top minus 20. Row 3 gives 40, which keeps the selected row one
                    // row below the top of the view; row 0 gives -20, which onTick clamps to 0.
                    scrollTarget = cellY - (gridY + 20);
                }
            }
            if (item.highlighted) {
                graphics.setColor(5612786);
                graphics.fillRect(cellX, cellY, 16, 16);
                graphics.setColor(16767817);
            }
            item.draw(graphics, cellX, cellY);
            ++column;
            if (column == columnCount) {
                column = 0;
                ++row;
            }
            ++index;
        }
        // Removes the clip and undoes the vertical translation before the text below the grid is
        // drawn.
        graphics.setClip(0, 0, 1000, 1000);
        graphics.translate(0, -graphics.getTranslateY());
        int boxX = this.canvasWidth / 2 - 85;
        int boxY = this.y + 103;
        String balance = new StringBuffer(String.valueOf(Strings.balanceLabel())).append(": ").append(TerrainMidlet.player.gold).append(Strings.goldUnit()).append("-").append(TerrainMidlet.player.gems).append(Strings.gemUnit()).toString();
        int descriptionWidth = Fonts.regular.getWidth(this.descriptionText);
        int infoWidth = Fonts.regular.getWidth(this.infoText);
        // Text wider than 155 pixels is passed to ByteUtil.scroll with its overflow, and each
        // scroller's offset then shifts that text's x inside its clipped bar.
        if (descriptionWidth > 155) {
            ByteUtil.scroll(this.descriptionScroller, descriptionWidth - 150);
        }
        if (infoWidth > 155) {
            ByteUtil.scroll(this.infoScroller, infoWidth - 150);
        }
        int descriptionOffset = this.descriptionScroller.offset;
        int infoOffset = this.infoScroller.offset;
        Fonts.regular.drawString(graphics, balance, this.canvasWidth / 2, boxY - 1, 3);
        graphics.setColor(2378093);
        graphics.fillRoundRect(boxX, boxY + 14, 170, 16, 6, 6);
        graphics.fillRoundRect(boxX, boxY + 34, 170, 16, 6, 6);
        graphics.fillRoundRect(boxX, boxY + 54, 170, 16, 6, 6);
        graphics.setClip(boxX, boxY, 170, this.height);
        Fonts.bold.drawString(graphics, this.nameText, boxX + 6, boxY + 15, 0);
        Fonts.small.drawString(graphics, this.infoText, boxX + 6 + infoOffset, boxY + 35, 0);
        Fonts.small.drawString(graphics, this.descriptionText, boxX + 6 + descriptionOffset, boxY + 55, 0);
        this.paintSoftKeys(graphics);
    }

    @Override
    public final void onTick() {
        super.onTick();
        if (scrollY != scrollTarget) {
            scrollDelta = scrollTarget - scrollY << 2;
            scrollVelocity += scrollDelta;
            scrollY += scrollVelocity >> 4;
            scrollVelocity &= 15;
        }
        // Clamps run after easing, and the lower bound wins when maxScroll is negative.
        if (scrollY > maxScroll) {
            scrollY = maxScroll;
        }
        if (scrollY < 0) {
            scrollY = 0;
        }
    }

    /**
     * Rebuilds the texts for selectedIndex. On an empty list it clears them all and removes the
     * right command, so no buy action can run.
     */
    private void refreshInfo() {
        if (this.filteredItems.isEmpty()) {
            this.selectedIndex = 0;
            this.selectedItem = null;
            this.descriptionText = this.nameText = this.infoText = "";
            this.rightCommand = null;
            return;
        }
        this.selectedItem = (Tile) this.filteredItems.elementAt(this.selectedIndex);
        this.descriptionText = this.selectedItem.getDetails();
        StringBuffer nameLine = new StringBuffer(String.valueOf(this.selectedItem.name));
        nameLine.append(" (lvl ");
        nameLine.append(this.selectedItem.level);
        nameLine.append(")");
        this.nameText = nameLine.toString();
        // The gem part gets a dash only when a gold price comes before it. With gold 100 and gems
        // 5, the info reads the price label, 100 with the gold unit, then -5 with the gem unit. A
        // price of -1 drops its part, and a negative duration drops the bracket.
        String gemText = new StringBuffer(String.valueOf(this.selectedItem.goldPrice == -1 ? "" : "-")).append(this.selectedItem.gemPrice).append(Strings.gemUnit()).toString();
        if (this.selectedItem.gemPrice == -1) {
            gemText = "";
        }
        String goldText = new StringBuffer(String.valueOf(this.selectedItem.goldPrice)).append(Strings.goldUnit()).toString();
        if (this.selectedItem.goldPrice == -1) {
            goldText = "";
        }
        String durationText = this.selectedItem.duration >= 0 ? new StringBuffer("(").append(this.selectedItem.duration).append(Strings.durationUnit()).append(")").toString() : "";
        this.infoText = new StringBuffer(String.valueOf(Strings.priceLabel())).append(": ").append(goldText).append(gemText).append(durationText).toString();
        this.updateButtons();
        // Only the description scroller restarts; the info scroller keeps its offset.
        this.descriptionScroller.offset = 0;
    }

    @Override
    public final void update() {
        super.update();
        // Keys 4 and 6 step the selection back and forward with wrap-around, while keys 8 and 2
        // jump a whole row forward or back and stop at the ends. Each key flag is cleared, so one
        // press moves the selection once.
        if (GameCanvas.keys[4]) {
            GameCanvas.keys[4] = false;
            --this.selectedIndex;
            if (this.selectedIndex < 0) {
                this.selectedIndex = this.filteredCount - 1;
            }
            this.refreshInfo();
        }
        if (GameCanvas.keys[6]) {
            GameCanvas.keys[6] = false;
            ++this.selectedIndex;
            if (this.selectedIndex > this.filteredCount - 1) {
                this.selectedIndex = 0;
            }
            this.refreshInfo();
        }
        if (GameCanvas.keys[8]) {
            GameCanvas.keys[8] = false;
            this.selectedIndex += columnCount;
            if (this.selectedIndex > this.filteredCount - 1) {
                this.selectedIndex = this.filteredCount - 1;
            }
            this.refreshInfo();
        }
        if (GameCanvas.keys[2]) {
            GameCanvas.keys[2] = false;
            this.selectedIndex -= columnCount;
            if (this.selectedIndex < 0) {
                this.selectedIndex = 0;
            }
            this.refreshInfo();
        }
        // While dragging, the target follows the finger's vertical distance from the press point,
        // added to the scroll captured when the drag began. The result is limited to
        // 0..rowCount*40-40.
        if (GameCanvas.dragging) {
            if (!scrollSaved) {
                savedScroll = scrollY;
                scrollSaved = true;
            }
            scrollTarget = savedScroll + (GameCanvas.pressY - GameCanvas.pointerY);
            if (scrollTarget < 0) {
                scrollTarget = 0;
            }
            if (scrollTarget > rowCount * 40 - 40) {
                scrollTarget = rowCount * 40 - 40;
            }
        }
        if (GameCanvas.pointerReleased) {
            int left = this.x;
            int top = this.y;
            scrollSaved = false;
            int tapped;
            // A release counts as a tap only if the pointer moved under 10 pixels vertically and
            // lies inside the 160x80 grid box.
            if (Math.abs(GameCanvas.pressY - GameCanvas.pointerY) < 10 && GameCanvas.isPointerIn(left, top + 20, 160, 80)) {
                // The cell index comes from the scrolled row and the column. On a small screen
                // with scrollTarget 0, a tap 65 down and 50 across from the box corner gives row
                // 45/20=2 and column 42/20=2, so index 2*8+2=18.
                tapped = (scrollTarget + GameCanvas.pointerY - top - 20) / cellSize * columnCount + (GameCanvas.pointerX - left - 8) / cellSize;
            } else {
                tapped = -1;
            }
            if (tapped == -1) {
                return;
            }
            // Tapping the already selected cell runs the current right command before the
            // selection is set and clamped.
            if (tapped == this.selectedIndex && this.rightCommand != null) {
                this.rightCommand.action.run();
            }
            this.selectedIndex = tapped;
            if (this.selectedIndex < 0) {
                this.selectedIndex = 0;
            }
            if (this.selectedIndex > this.filteredCount - 1) {
                this.selectedIndex = this.filteredCount - 1;
            }
            this.refreshInfo();
        }
    }

    @Override
    public final void onEnter(BaseMenu screen) {
        super.onEnter(screen);
        scrollTarget = 0;
        this.updateButtons();
        this.refreshInfo();
    }

}
