/*
 * Shows a 4-column grid of 12 gift cells that the player picks from with keys or taps. reset must
 * run before paint or update, because it allocates items and those methods read it. setupButtons
 * picks the soft commands from locked, and LeftButtonAction and CenterButtonAction act on this
 * screen's cursor, slotIds and items. update advances the flash, the shared CountdownTimer, every
 * slot and the Bullets in GameView.units. paint draws the same things over the background,
 * followed by the coin and gem line.
 */
package app.game;

import app.game.coreLG.GameCore;
import app.game.coreLG.TerrainMidlet;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;

/**
 * Grid-based gift box screen that displays item slots in a 2D grid
 * of cells, with keyboard and pointer navigation.
 */
public final class GiftBoxScreen extends BaseScreen {
    /** Number of grid slots displayed */
    private int slotCount = 12;
    /** Timer drawn over the grid, dropped once its value goes below zero */
    public static CountdownTimer animator;
    /** Slot ids, reallocated on reset */
    public int[] slotIds = new int[slotCount];
    /**
     * Counts picks made through LeftButtonAction; reset sets it back to 0.
     */
    int selectedIndex;
    /** Number of columns in the grid */
    private int columns;
    /** Pixel size of each grid cell */
    private int cellSize;
    /** X center of the first grid cell */
    private int gridOriginX;
    /** Y center of the first grid cell */
    private int gridOriginY;
    /** Highlighted cell */
    public int cursor;
    /** Whether cursor movement is disabled */
    public boolean locked;
    /** Flash timer */
    int blinkTicks = 0;
    /** Whether a flash is currently active */
    boolean flashing;
    /** Grid of item slots (null = empty) */
    public ItemSlot[] items;

    static {
        Static.regClass(4);
        cinitclone();
    }

    public GiftBoxScreen() {
        // Cells are 40 px on screens narrower than 240 px and 50 px otherwise: width 176 gives 40.
        this.cellSize = GameCore.screenWidth < 240 ? 40 : 50;
        this.columns = 4;
        // Stores the center of the first cell with the grid centered horizontally: width 240 and
        // cell 50 give (240-200)/2+25 = 45.
        this.gridOriginX = (GameCore.screenWidth - this.cellSize * this.columns) / 2 + this.cellSize / 2;
        // The grid starts 40 px down on landscape screens and 70 on portrait ones, plus half a
        // cell.
        this.gridOriginY = (GameCore.screenWidth > GameCore.screenHeight ? 40 : 70) + this.cellSize / 2;
        if (GameCore.screenWidth < 200) {
            // Screens narrower than 200 px override the orientation choice and start at 25 px.
            this.gridOriginY = 25 + this.cellSize / 2;
        }
        // locked is still false here, so the select and center commands are created.
        setupButtons();
    }

    public final void setupButtons() {
        // A locked screen drops the select and center commands; back is created in both cases.
        if (!this.locked) {
            this.leftCommand = new MenuItem(Strings.selectText(), new LeftButtonAction(this));
        } else {
            this.leftCommand = null;
        }
        this.rightCommand = new MenuItem(Strings.backText(), new RightButtonAction(this));
        if (!this.locked) {
            this.centerCommand = new MenuItem("Xong", new CenterButtonAction(this));
        } else {
            this.centerCommand = null;
        }
    }

    public final void paint(Graphics gg) {
        drawBackground(gg);
        // titles must be non-null before the first paint; lines are centered, 20 px apart.
        for (int i=0;i<titles.length;i++) {
            Fonts.mainFont.drawString(gg, titles[i], GameCore.screenWidth/2,5 + i *20, 3);
        }
        int col = 0;
        int row = 0;
        // The countdown is drawn before the cells, so the cells paint over it.
        if (GiftBoxScreen.animator != null) {
            GiftBoxScreen.animator.draw(gg);
        }
        // col and row walk the grid row by row: cell 5 lands at column 1, row 1.
        for (int i = 0; i < slotCount; ++i) {
            int x = this.gridOriginX + col * this.cellSize;
            int y = this.gridOriginY + row * this.cellSize;
            // The highlight is a square 4 px wider than cellImage, drawn first so the cell covers
            // all but a 2 px border; its height also uses the image's width.
            if (i == this.cursor && !this.locked) {
                gg.setColor(3374591);
                gg.fillRect(x - 2 - Images.cellImage.getWidth() / 2, y - 2 - Images.cellImage.getWidth() / 2, Images.cellImage.getWidth() + 4, Images.cellImage.getWidth() + 4);
            }
            if (this.items[i] != null) {
                this.items[i].draw(gg, x, y);
            } else {
                // Anchor 3 is HCENTER|VCENTER, so an empty cell is centered on (x, y) like a
                // filled one.
                gg.drawImage(Images.cellImage, x, y,3);
            }
            ++col;
            if (col == this.columns) {
                ++row;
                col = 0;
            }
        }
        CurrentPlayer currentPlayer = TerrainMidlet.player;
        // Shows the coins and gems of TerrainMidlet.player 20 px above the footer.
        Fonts.titleFont.drawString(gg, new StringBuffer(String.valueOf(currentPlayer.coins)).append(Strings.coinUnit()).append(" - ").append(currentPlayer.gems).append(" ").append(Strings.secondUnitLabel()).toString(), 5, GameCore.screenHeight - BaseScreen.footerHeight - 20, 0);
        // Each element of GameView.units is cast to Bullet; reset makes that list a fresh Vector.
        for (int i = 0; i < GameView.units.size(); i++) {
            Bullet bullet = (Bullet) GameView.units.elementAt(i);
            bullet.draw(gg);
        }
        // super.paint runs last, through BaseScreen.draw to game.BaseMenu.paint, so its output
        // lands on top.
        super.paint(gg);
    }

    public final void update() {
        // A flash lasts 20 updates. blinkTicks then returns to 0, and LeftButtonAction waits for
        // that before acting again.
        if (this.flashing) {
            this.blinkTicks++;
            if (this.blinkTicks == 20) {
                this.blinkTicks = 0;
                this.flashing = false;
            }
        }
        if (GiftBoxScreen.animator != null) {
            GiftBoxScreen.animator.tick();
            // The shared timer is dropped once it passes zero, which also stops paint from drawing
            // it.
            if (GiftBoxScreen.animator.value < 0) {
                GiftBoxScreen.animator = null;
            }
        }
        // Each non-null slot's ticks advance, and those ticks drive the blink of empty cells.
        for (int i = 0; i < 12; i++) {
            if (items[i] != null)
                items[i].update();
        }
        for (int i = 0; i < GameView.units.size(); i++) {
            Bullet bullet = (Bullet) GameView.units.elementAt(i);
            bullet.update();
        }
        super.update();
    }

    public final void reset() {
        // Replaces the shared unit list, dropping any bullets left from before.
        GameView.units = new Vector<Bullet>();
        slotIds = new int[slotCount];
        // Every cell starts null and every slotIds entry starts at 0.
        items = new ItemSlot[12];
        // locked is cleared before setupButtons, so the select and center commands come back.
        locked = false;
        selectedIndex = 0;
        setupButtons();
        super.reset();
    }

    public final void handleInput() {
        super.handleInput();
        // A locked screen still gets the base input handling but ignores cursor movement.
        if (this.locked) {
            return;
        }
        // Each key flag is cleared once read, so one press moves once. Keys 4 and 6 step with
        // wraparound; 8 and 2 move a whole row and clamp.
        if (GameCore.keys[4]) {
            GameCore.keys[4] = false;
            --this.cursor;
            if (this.cursor < 0) {
                this.cursor = this.slotCount - 1;
            }
        }
        if (GameCore.keys[6]) {
            GameCore.keys[6] = false;
            ++this.cursor;
            if (this.cursor > this.slotCount - 1) {
                this.cursor = 0;
            }
        }
        if (GameCore.keys[8]) {
            GameCore.keys[8] = false;
            // Moving down clamps instead of wrapping: cursor 10 plus 4 gives 14, clamped to 11.
            this.cursor += this.columns;
            if (this.cursor > this.slotCount - 1) {
                this.cursor = this.slotCount - 1;
            }
        }
        if (GameCore.keys[2]) {
            GameCore.keys[2] = false;
            this.cursor -= this.columns;
            if (this.cursor < 0) {
                this.cursor = 0;
            }
        }
        if (GameCore.pointerReleased) {
            // Taps left or right of the grid are ignored; x is measured from the first cell's left
            // edge, its center minus half a cell.
            if (GameCore.pointerX - this.gridOriginX + this.cellSize / 2 < 0 || GameCore.pointerX - this.gridOriginX + this.cellSize / 2 >= this.columns * this.cellSize) {
                return;
            }
            final int index;
            // The index is row*columns+col, with the row taken from pressY. With origin (45, 95)
            // and cell 50, a tap at (130, 160) gives col 110/50 = 2, row 90/50 = 1, index 6.
            if ((index = ((GameCore.pressY - this.gridOriginY + this.cellSize / 2) / this.cellSize) * this.columns + ((GameCore.pointerX - this.gridOriginX + this.cellSize / 2) / this.cellSize)) == -1) {
                return;
            }
            // tapping the highlighted cell again triggers the left (select) button
            if (index == this.cursor && this.leftCommand != null) {
                this.leftCommand.action.run();
            }
            // Indexes from taps above or below the grid are clamped to the first or last cell.
            this.cursor = index;
            if (this.cursor < 0) {
                this.cursor = 0;
            }
            if (this.cursor > this.slotCount - 1) {
                this.cursor = this.slotCount - 1;
            }
        }
    }

    /**
     * Linear search that returns the first slot with that itemId, or null. Opened boxes hold
     * itemId -1, so searching for -1 finds the first one.
     */
    public final ItemSlot findItemById(int id) {
        for (int i = 0; i < this.items.length; ++i) {
            if (this.items[i] != null && this.items[i].itemId == id) {
                return this.items[i];
            }
        }
        return null;
    }

    /**
     * Empty; only called from the static initializer.
     */
    public static void cinitclone() {}

    /**
     * Title lines drawn at the top of each paint; must be set before the first paint.
     */
    public static String titles[];

}
