/*
 * Runs a shop panel: a scrollable grid of Tile entries, a detail area for the selected one, and
 * soft-key commands that choose gold, gem or multi-buy actions. setItems loads the list, and
 * refresh rebuilds the detail text and commands after each selection change. paint draws the grid,
 * the balance, the details and, while choosingQuantity is set, a quantity dialog. handleInput
 * moves the selection by keys or taps and sets scrollTarget while dragging; paint also sets it on
 * small screens, and update eases scrollOffset towards it. Grid size and scroll values are static,
 * so all instances share them.
 */
package game;

import game.coreLG.GameEngine;
import game.coreLG.TerrainMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ItemShopScreen extends ListScreen {

    static {
        Static.regClass(27);
        initStatics();
    }

    /**
     * Resets only items, itemsPerRow, savedScroll and scrolling. The other statics keep their
     * values, and the constructor sets the grid ones.
     */
    public static void initStatics() {
        items = new Vector();
        itemsPerRow = 8;
        savedScroll = 0;
        scrolling = false;
    }

    /**
     * Index into entries of the highlighted item; getCurrent and refresh both read it.
     */
    private int selectedIndex;

    public static Vector items;

    private int screenWidth;

    public static int itemsPerRow;
    public static int rowCount;
    public static int cellSize;
    public static int offsetX;
    public static int offsetY;

    MenuEntry buyManyEntry;

    public static int scrollTarget;
    public static int scrollOffset;
    public static int scrollVelocity;
    public static int scrollDelta;
    public static int maxScroll;

    /**
     * Holds the same Tile objects as items, in the same order, as copied by setItems.
     */
    Vector entries;

    /**
     * Starts as the sprite sheet height divided by 16 and becomes the entry count once setItems
     * runs. Key moves wrap and clamp against it.
     */
    private int entryCount;

    private ScrollState scrollState;

    /**
     * The Tile whose text is shown below the grid; it is null when there are no entries.
     */
    Tile current;

    private String currentName;

    private String currentAuthor;

    private String currentInfo;

    /**
     * The count shown in the quantity dialog; refresh sets it back to 1.
     */
    int quantity;

    boolean choosingQuantity;

    private String currentSize;

    public static int savedScroll;

    public static boolean scrolling;

    public ItemShopScreen() {
        entries = new Vector();
        screenWidth = GameEngine.screenWidth;
        entryCount = GameCore.spriteSheet.getHeight() / 16;
        scrollState = new ScrollState(0, 1);
        currentName = "";
        currentAuthor = "";
        currentInfo = "";
        quantity = 1;
        x = GameEngine.screenWidth / 2 - 85;
        y = (GameEngine.screenHeight - BaseMenu.headerHeight) / 2 - 85;
        height = 180;
        spacing = 4;
        title = Strings.title();
        layout();
        // Large screens show 4 cells of 40 px per row, others 8 cells of 20 px. Either way a row
        // spans 160 px, the width the tap test uses.
        if (GameEngine.largeScreen) {
            itemsPerRow = 4;
            offsetX = 9;
            offsetY = 5;
            cellSize = 40;
        } else {
            itemsPerRow = 8;
            offsetX = 0;
            offsetY = 0;
            cellSize = 20;
        }
    }

    /**
     * Chooses the centre command from the current item's prices, where -1 means no price in that
     * currency. Both prices set gives a menu offering both, only a gem price gives the gem entry,
     * and anything else gives the gold entry. With no current item, only the centre command is set
     * and the others are left as they were.
     */
    private void buildMenu() {
        MenuEntry buyWithGold = new MenuEntry(Strings.buyWithGoldLabel(),
                new UseItemAction(this));
        MenuEntry buyWithGems = new MenuEntry(Strings.buyWithGemsLabel(),
                new ViewAction(this));
        MenuEntry currencyMenu = new MenuEntry("Menu",
                new OpenMenuAction(this, buyWithGold, buyWithGems));
        if (current == null) {
            this.centerCommand = buyWithGold;
            return;
        }
        if (current.altPrice != -1 && current.price != -1) {
            this.centerCommand = currencyMenu;
        } else if (current.price == -1 && current.altPrice != -1) {
            this.centerCommand = buyWithGems;
        } else {
            this.centerCommand = buyWithGold;
        }
        this.leftCommand = new MenuEntry(Strings.backLabel(),
                new ShowMoreAction(this));
        // The multi-buy entry is built for every item but is only offered as the right command
        // when the item has a preview.
        this.buyManyEntry = new MenuEntry(Strings.buyManyLabel(), new ShowMenuAction(this,
                currencyMenu, buyWithGems, buyWithGold));
        if (getCurrent().hasPreview) {
            this.rightCommand = this.buyManyEntry;
        } else {
            this.rightCommand = null;
        }
    }

    public final void markDirty() {
        closing = true;
    }

    /**
     * Vector.elementAt throws when selectedIndex is outside entries, so callers need a non-empty
     * list.
     */
    public final Tile getCurrent() {
        return (Tile) entries.elementAt(selectedIndex);
    }

    public final void setItems(final Vector itemList) {
        selectedIndex = 0;
        // Empties the previous list object before replacing it, then copies the new list into
        // entries.
        items.removeAllElements();
        items = itemList;
        entries.removeAllElements();
        for (int i = 0; i < items.size(); i++) {
            Tile tile = (Tile) items.elementAt(i);
            entries.addElement(tile);
        }
        entryCount = entries.size();
        // Rounds up: 10 entries at 8 per row give 1 full row plus 1 partial row, so rowCount is 2.
        rowCount = entries.size() / itemsPerRow;
        if (entryCount % itemsPerRow != 0) {
            rowCount++;
        }
        // The scroll range leaves 70 px of the grid visible. With 2 rows of 20 px this comes to
        // -30, and the later clamp in update then holds the offset at 0.
        maxScroll = rowCount * cellSize - 70;
        // An empty list goes through refresh, which clears the details and leaves only the back
        // command.
        if (entryCount == 0) {
            refresh();
            return;
        }
        current = ((Tile) entries.elementAt(selectedIndex));
        currentName = current.name;
        currentAuthor = current.author;
        // A short price text with the gold price and level. refresh writes currentInfo in its own
        // format on the next selection change.
        currentInfo = Strings.priceLabel() + ": " + current.price
                + Strings.firstCurrency() + "(" + current.level
                + Strings.stockSuffix() + ")";
    }

    /**
     * Sets the icon on every entry whose id matches, so duplicates all receive it; an unknown id
     * changes nothing.
     */
    public final void setIcon(final int id, final Image img) {
        for (int i = 0; i < entries.size(); i++) {
            Tile tile = (Tile) entries.elementAt(i);
            if (tile.id == id) {
                tile.icon = img;
            }
        }
    }

    /**
     * Stores the count as the level of each matching entry, then refreshes, which also clears
     * every pending quantity and multi-buy mark.
     */
    public final void setCount(final int id, final int count) {
        for (int i = 0; i < entries.size(); i++) {
            Tile tile = (Tile) entries.elementAt(i);
            if (tile.id == id) {
                tile.level = count;
            }
        }
        refresh();
    }

    public final void paint(final Graphics g) {
        super.paint(g);
        g.setColor(3832504);
        // Background of the grid window, 170 by 78 px, just below the title.
        g.fillRoundRect(screenWidth / 2 - 85, y + 23, 170, 78, 6, 6);
        int x = screenWidth / 2 - 78;
        int y = this.y + 29;
        int column = 0;
        int row = 0;
        int count = 0;
        // The clip limits the grid to a 170 by 72 window, and translating by -scrollOffset moves
        // the rows up as the offset grows.
        g.setClip(x - 2, y - 2, 170, 72);
        g.translate(0, -scrollOffset);
        g.setColor(16767817);
        for (int i = 0; i < entries.size(); i++) {
            Tile child = (Tile) entries.elementAt(i);
            int cellX = x + column * cellSize + offsetX;
            int cellY = y + row * cellSize + offsetY;
            // Highlight for the selected cell: 20 px starting 2 px before the cell on small
            // screens, and 40 px starting 12 px before it on large ones.
            if (i == selectedIndex) {
                g.fillRect(cellX - (GameEngine.largeScreen ? 12 : 2), cellY
                        - (GameEngine.largeScreen ? 12 : 2),
                        GameEngine.largeScreen ? 40 : 20,
                        GameEngine.largeScreen ? 40 : 20);
                if (!GameEngine.largeScreen) {
                    // On small screens cellY - (y + 20) equals (row - 1) * 20, which keeps the
                    // selected row second in the window; row 0 gives -20, which update clamps to
                    // 0. Key moves scroll only through this line, so they depend on paint running.
                    scrollTarget = cellY - (y + 20);
                }
            }

            // Entries marked for multi-buy get a 16-pixel backing square.
            if (child.selected) {
                g.setColor(5612786);
                g.fillRect(cellX, cellY, 16, 16);
            }

            child.paint(g, cellX, cellY);
            // Counts the cells in the current row and wraps to the next row after itemsPerRow of
            // them.
            count++;
            if (count == itemsPerRow) {
                count = 0;
                row++;
                column = 0;
            } else {
                column++;
            }
        }
        // Undoes the vertical scroll translation and widens the clip before the detail area is
        // drawn.
        g.setClip(0, 0, 1000, 1000);
        g.translate(0, -g.getTranslateY());

        int itemX = screenWidth / 2 - 85;
        int itemY = this.y + 103;

        PlayerStats stats = TerrainMidlet.player;
        String score = Strings.balanceLabel() + ": " + stats.gold
                + Strings.firstCurrency() + "-" + stats.gems
                + Strings.secondCurrency();

        int nameOffset = 0;
        // long names scroll sideways
        int nameW = Fonts.small.getWidth(currentName);
        // Only names wider than 155 px move; shorter ones keep the offset that refresh last set,
        // which is 0.
        if (nameW > 155) {
            ByteUtil.advance(scrollState, nameW - 150);
        }
        nameOffset = scrollState.offset;

        Fonts.small.drawString(g, score, screenWidth / 2, itemY - 1, 3);

        g.setColor(2378093);

        // Three 16-pixel rows, 20 px apart, hold the author, the price text and the name.
        g.fillRoundRect(itemX, itemY + 14, 170, 16, 6, 6);
        g.fillRoundRect(itemX, itemY + 34, 170, 16, 6, 6);
        g.fillRoundRect(itemX, itemY + 54, 170, 16, 6, 6);

        Fonts.large.drawString(g, currentAuthor, itemX + 6, itemY + 15, 0);

        Fonts.medium.drawString(g, currentInfo, itemX + 6, itemY + 35, 0);

        // Clips the name to the panel width, so a shifted long name is cut off at the edges.
        g.setClip(itemX, itemY, 170, height);
        Fonts.medium.drawString(g, currentName, itemX + 6 + nameOffset, itemY + 55, 0);

        drawOverlay(g);

        if (choosingQuantity) {

            int dialogX = GameEngine.screenWidth / 2;
            int dialogY = GameEngine.screenHeight / 2;

            BaseMenu.drawPanel(dialogX - 75, dialogY - 30, 150, 60, g);
            Fonts.small.drawString(g, Strings.quantityTitle(), GameEngine.centerX,
                    dialogY - 15, 2);

            Fonts.small.drawString(g, quantity + " " + Strings.quantitySuffix(),
                    dialogX, dialogY + 18 - 15, 2);

            // frameCount % 3 moves each arrow between 0 and 2 px towards the centre and back,
            // giving a small pulse.
            g.drawRegion(ShopDisplay.icons[3], 0, 0, 13, 11, 4,
                    dialogX - 40 + GameEngine.frameCount % 3, dialogY + 20 - 15, 0);
            g.drawRegion(ShopDisplay.icons[3], 0, 0, 13, 11, 7,
                    dialogX + 30 - GameEngine.frameCount % 3, dialogY + 20 - 15, 0);

        }
    }

    public final void update() {
        super.update();
        // ease the scroll offset towards its target
        if (scrollOffset != scrollTarget) {
            scrollDelta = scrollTarget - scrollOffset << 2;
            scrollVelocity += scrollDelta;
            scrollOffset += scrollVelocity >> 4;
            scrollVelocity &= 0xf;
        }
        // maxScroll is applied before 0, so a negative maxScroll still leaves the offset at 0.
        if (scrollOffset > maxScroll) {
            scrollOffset = maxScroll;
        }
        if (scrollOffset < 0) {
            scrollOffset = 0;
        }
    }

    /**
     * Rebuilds the details and commands for selectedIndex. It runs after every selection move, so
     * it also discards all multi-buy quantities and marks.
     */
    private void refresh() {
        quantity = 1;
        for (int i = 0; i < entries.size(); i++) {
            ((Tile) entries.elementAt(i)).quantity = 0;
            ((Tile) entries.elementAt(i)).selected = false;
        }
        if (entries.isEmpty()) { // nothing on sale: no item to show or buy, only the way back
            current = null;
            currentName = currentAuthor = currentInfo = "";
            this.centerCommand = this.rightCommand = null;
            this.leftCommand = new MenuEntry(Strings.backLabel(), new ShowMoreAction(this));
            return;
        }
        current = (Tile) entries.elementAt(selectedIndex);
        currentName = current.name;
        currentAuthor = current.author;
        // The gem part gets a leading '-' only when a gold price is shown as well: price 100 and
        // altPrice 5 give 100, the gold unit, -5 and the gem unit. A price of -1 drops its part.
        String gemPrice = (current.price == -1 ? "" : "-") + current.altPrice
                + Strings.secondCurrency();
        if (current.altPrice == -1) {
            gemPrice = "";
        }
        String price = current.price + Strings.firstCurrency();
        if (current.price == -1) {
            price = "";
        }
        // The level is shown in brackets only when it is above 0.
        currentSize = (current.level > 0 ? "(" + current.level
                + Strings.stockSuffix() + ")" : "");
        currentInfo = Strings.priceLabel() + ": " + price + gemPrice + currentSize;
        buildMenu();
        // Restarts the name scroll for the new item.
        scrollState.offset = 0;
    }

    public final void handleInput() {
        super.handleInput();
        int x;
        int y;
        Tile listEntry;
        // Keys 4 and 6, or a tap in the left or right 100 by 200 box around the screen centre,
        // change the quantity; the return then skips grid navigation.
        if (choosingQuantity) {
            listEntry = getCurrent();
            if (GameEngine.keys[4]
                    || (GameEngine.pointerReleased && GameEngine.isPointerIn(
                            GameEngine.screenWidth / 2 - 100,
                            GameEngine.screenHeight / 2 - 100, 100, 200))) {
                GameEngine.keys[4] = false;
                quantity--;
                // At 0 the entry is unmarked and the quantity stays at 0 instead of going
                // negative.
                if (quantity <= 0) {
                    listEntry.selected = false;
                    quantity = 0;
                }
                listEntry.quantity = quantity;
            }
            if (GameEngine.keys[6]
                    || (GameEngine.pointerReleased && GameEngine.isPointerIn(
                            GameEngine.screenWidth / 2,
                            GameEngine.screenHeight / 2 - 100, 100, 200))) {
                GameEngine.keys[6] = false;
                // The quantity stops at 100 only when the entry's stock is 5 or less; otherwise
                // each press adds one. Any increase marks the entry for multi-buy.
                if ((listEntry.stock <= 5) && (quantity>=100))
                    quantity=100;
                else
                    quantity++;
                listEntry.quantity = quantity;
                listEntry.selected = true;
            }
            return;
        }
        // Keys 4 and 6 step through the entries and wrap at both ends. Keys 8 and 2 jump a row and
        // clamp: with 10 entries at 8 per row, moving down from 5 gives 13, which is clamped to 9.
        if (GameEngine.keys[4]) {
            GameEngine.keys[4] = false;
            selectedIndex--;
            if (selectedIndex < 0) {
                selectedIndex = entryCount - 1;
            }
            refresh();
        }
        if (GameEngine.keys[6]) {
            GameEngine.keys[6] = false;
            selectedIndex++;
            if (selectedIndex > entryCount - 1) {
                selectedIndex = 0;
            }
            refresh();
        }

        if (GameEngine.keys[8]) {
            GameEngine.keys[8] = false;
            selectedIndex += itemsPerRow;
            if (selectedIndex > entryCount - 1) {
                selectedIndex = entryCount - 1;
            }
            refresh();
        }
        if (GameEngine.keys[2]) {
            GameEngine.keys[2] = false;
            selectedIndex -= itemsPerRow;
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
            refresh();
        }
        // scroll
        if (GameEngine.dragging) {
            y = rowCount;
            // The offset at the start of the drag is kept so the target follows the finger:
            // dragging up by 30 px adds 30.
            if (!scrolling) {
                savedScroll = scrollOffset;
                scrolling = true;
            }
            scrollTarget = savedScroll
                    + (GameEngine.pressY - GameEngine.pointerY);
            if (scrollTarget < 0) {
                scrollTarget = 0;
            }
            // The upper bound uses 40 px per row whatever cellSize is, so 3 rows allow up to 80.
            if (scrollTarget > y * 40 - 40) {
                scrollTarget = y * 40 - 40;
            }
        }
        if (GameEngine.pointerReleased) {
            x = this.x;
            y = this.y;
            scrolling = false;
            int index;
            // Only a release within 10 px vertically of the press counts as a tap; longer moves
            // are treated as drags.
            if (Math.abs(GameEngine.pressY - GameEngine.pointerY) < 10) {
                if (GameEngine.isPointerIn(x, y + 20, 160, 80)) {
                    // The row comes from the tap height plus scrollTarget, and the column from x
                    // minus an 8-pixel margin. On a small screen with scrollTarget 0, a tap 45 px
                    // below y + 20 and 50 px right of x gives row 2 and column 2, so index 18.
                    int rowStart = (scrollTarget + GameEngine.pointerY - y - 20)
                            / cellSize * itemsPerRow;
                    int column = (GameEngine.pointerX - x - 8) / cellSize;
                    index = rowStart + column;
                } else {
                    index = -1;
                }
                if (index != -1) {
                    // Tapping the entry that is already selected runs the centre command, so a
                    // second tap starts the purchase.
                    if (index == selectedIndex) {
                        if (this.centerCommand != null) {
                            this.centerCommand.action.run();
                        }
                    }
                    // The index is clamped to the list because taps on the empty part of the last
                    // row point past the end.
                    selectedIndex = index;
                    if (selectedIndex < 0) {
                        selectedIndex = 0;
                    }
                    if (selectedIndex > items.size() - 1) {
                        selectedIndex = items.size() - 1;
                    }
                    refresh();
                }
            }
        }
    }

    /**
     * On entry the scroll target returns to the top, and the commands and details are rebuilt for
     * the kept selection.
     */
    public final void onEnter(final BaseMenu oldMenu) {
        super.onEnter(oldMenu);
        scrollTarget = 0;
        buildMenu();
        refresh();
    }

}
