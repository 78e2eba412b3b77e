/*
 * Scrollable list of levels, each drawn as a 50-pixel row showing its name, prices and tries.
 * setLevels must run before the screen is used, because it stores the Vector and computes
 * maxScroll, and paint, input and rebuildMenu all read both. handleInput changes selectedIndex
 * through keys or a tap and sets scrollTarget, and tick eases scrollOffset toward that target on
 * each call. rebuildMenu picks the center command from the prices of the selected level and runs
 * after every change of selection.
 */
package app.game;

import app.game.coreLG.GameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class LevelSelectScreen extends Screen {
    /**
     * Elements are LevelInfo, and the Vector needs at least one for selectedLevel and rebuildMenu
     * to work.
     */
    private Vector levels;

    /**
     * Offset the view eases toward; every input path clamps it to 0..maxScroll.
     */
    private int scrollTarget;
  /**
   * Offset paint actually uses; smoothScroll moves it toward scrollTarget.
   */
  private int scrollOffset;
  private int scrollVelocity;
  private int maxScroll;
  private int selectedIndex;
  /**
   * scrollOffset captured when a drag begins; the pointer travel is added to it.
   */
  private int dragStartOffset = 0;
  private boolean dragging = false;

  /**
   * Throws if selectedIndex falls outside levels, for example when the Vector is empty.
   */
  public final LevelInfo selectedLevel() {
    return (LevelInfo) this.levels.elementAt(this.selectedIndex);
  }

  /**
   * With both prices set, the center command opens a menu offering play and buy. A coin price
   * alone gives play, and a gem price alone gives buy. With neither, centerCommand keeps its
   * previous value.
   */
  private void rebuildMenu() {
    MenuItem playCommand = new MenuItem(Strings.playCommandLabel(), new LevelPlayAction(this));
    MenuItem buyCommand = new MenuItem(Strings.buyCommandLabel(), new LevelBuyAction(this));

        if (selectedLevel().coinPrice != -1 && selectedLevel().gemPrice != -1) {
      this.centerCommand = new MenuItem("Menu", new LevelMenuAction(this, playCommand, buyCommand));
        } else {
            if (selectedLevel().coinPrice != -1) {
                this.centerCommand = playCommand;
            }
            if (selectedLevel().gemPrice != -1) {
                this.centerCommand = buyCommand;
            }
        }
        // The back command is rebuilt on every call as well.
        this.leftCommand = new MenuItem(Strings.backLabel(), new LevelBackAction(this));
    }

    public final void setLevels(Vector levels) {
        this.levels = levels;
        // Full list height at 50 pixels per row, minus the visible area between header and command
        // bar, plus a 10-pixel margin. Example: 10 levels, screen 320, header 30, bar 30 gives 500
        // - 260 + 10 = 250.
        this.maxScroll = this.levels.size() * 50 - (GameCanvas.screenHeight - (headerHeight + commandBarHeight)) + 10;
        // A list that fits on screen gets no scrolling.
        if (this.maxScroll < 0) {
            this.maxScroll = 0;
        }

    }

    /**
     * After the base entry logic, builds the commands for the current selection and closes any
     * open dialog.
     */
    public final void onEnter() {
        super.onEnter();
        this.rebuildMenu();
        GameCanvas.closeDialog();
    }

    public final void paint(Graphics graphics) {
        graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        Screen.paintBackground(graphics);
        BackgroundLayer.paint(graphics);

        // Tiles the footer image every 32 pixels across the width, 62 pixels above the bottom.
        for(int x = 0; x <= GameCanvas.screenWidth; x += 32) {
            graphics.drawImage(ShopDisplay.footerTile, x, GameCanvas.screenHeight - 62, 0);
        }

        Fonts.title.drawString(graphics, Strings.levelListTitle(), 10, 3, 0);
        // Moves below the 30-pixel title, clips the list region, then shifts up by scrollOffset,
        // so row i sits at y = i * 50 in list coordinates.
        graphics.translate(0, 30);
        graphics.setClip(0, 1, GameCanvas.screenWidth, GameCanvas.screenHeight - 25 - headerHeight);
        graphics.translate(0, -this.scrollOffset);
        int y = 0;

        for(int i = 0; i < this.levels.size(); ++i) {
            if (i == this.selectedIndex) {
                // The selected row is filled 49 pixels high, which leaves a 1-pixel gap before the
                // next row.
                graphics.setColor(16765440);
                graphics.fillRect(0, y, GameCanvas.screenWidth, 49);
            }

            // only rows inside the visible area are drawn
            if (i * 50 > -graphics.getTranslateY() && i * 50 < -graphics.getTranslateY() + viewHeight) {
                LevelInfo level = (LevelInfo) this.levels.elementAt(i);
                Fonts.normal.drawString(graphics, (new StringBuffer("Level: ")).append(level.index).append(": ").append(level.name).toString(), 5, y, 0);
                // With both prices set, the text joins them with a dash; otherwise it shows
                // whichever is not -1, and with neither it stays the bare label.
                String price = (new StringBuffer(String.valueOf(Strings.priceLabel()))).append(": ").toString();
                if (level.coinPrice != -1 && level.gemPrice != -1) {
                    price = (new StringBuffer(String.valueOf(price))).append(level.coinPrice).append(Strings.coinUnit()).append(" - ").append(level.gemPrice).append(" ").append(Strings.gemUnit()).toString();
                } else {
                    if (level.coinPrice != -1) {
                        price = (new StringBuffer(String.valueOf(price))).append(level.coinPrice).append(Strings.coinUnit()).toString();
                    }

                    if (level.gemPrice != -1) {
                        price = (new StringBuffer(String.valueOf(price))).append(level.gemPrice).append(Strings.gemUnit()).toString();
                    }
                }

                // Price and tries lines sit 18 and 34 pixels below the row top, inside the
                // 50-pixel row.
                Fonts.small.drawString(graphics, price, 5, y + 18, 0);
                Fonts.small.drawString(graphics, (new StringBuffer(String.valueOf(Strings.triesLabel()))).append(": ").append(level.tries).append(" ").append(Strings.triesSuffix()).toString(), 5, y + 34, 0);
            }

            // y advances for every row, drawn or not, so each row stays at its index times 50.
            y += 50;
        }

        // Base painting runs after the list, with the translation and clip set above still in
        // effect.
        super.paint(graphics);
    }

    /**
     * Moves a quarter of the remaining distance per call, and at least 1 pixel when the shift
     * gives 0. Example: from 0 toward 100 the offset goes 25, 43, 57. Moving upward, the shift
     * floors to -1 or lower, so it still reaches the target.
     */
    public final void smoothScroll() {
        if (this.scrollOffset != this.scrollTarget) {
            this.scrollVelocity = this.scrollTarget - this.scrollOffset >> 2;
            if (this.scrollVelocity == 0) this.scrollVelocity = 1;
            this.scrollOffset += this.scrollVelocity;
        }
    }

    /**
     * On each call, advances the background layer and the scroll easing.
     */
    public final void tick() {
        BackgroundLayer.update();
        this.smoothScroll();
    }

    public final void handleInput() {
        super.handleInput();
        boolean moved = false;
        // Key 8 advances the selection and key 2 moves it back, wrapping at both ends; the key
        // flag and its held flag are cleared, so one press moves one row.
        if (GameCanvas.keys[8]) {
            GameCanvas.keys[8] = false;
            downHeld = false;
            ++this.selectedIndex;
            if (this.selectedIndex == this.levels.size()) {
                this.selectedIndex = 0;
            }

            moved = true;
        } else if (GameCanvas.keys[2]) {
            GameCanvas.keys[2] = false;
            upHeld = false;
            --this.selectedIndex;
            if (this.selectedIndex < 0) {
                this.selectedIndex = this.levels.size() - 1;
            }

            moved = true;
        }

        if (moved) {
            // Aims the selected row near the vertical center. Example: index 6, centerY 160,
            // header 30 gives 300 - 100 = 200, then clamped to 0..maxScroll.
            this.scrollTarget = this.selectedIndex * 50 - (GameCanvas.centerY - 2 * headerHeight);
            if (this.scrollTarget < 0) {
                this.scrollTarget = 0;
            }

            if (this.scrollTarget > this.maxScroll) {
                this.scrollTarget = this.maxScroll;
            }

            // On the first or last row the view jumps straight to the target, so wrapping from end
            // to start skips the long eased scroll.
            if (this.selectedIndex == this.levels.size() - 1 || this.selectedIndex == 0) {
                this.scrollOffset = this.scrollTarget;
            }

            this.rebuildMenu();
        }

        // During a drag the target follows the pointer from the offset where the drag began;
        // moving the pointer 40 pixels up from the press point adds 40.
        if (GameCanvas.dragging) {
            if (!this.dragging) {
                this.dragStartOffset = this.scrollOffset;
                this.dragging = true;
            }

            this.scrollTarget = this.dragStartOffset + (GameCanvas.pressY - GameCanvas.pointerY);
            if (this.scrollTarget > this.maxScroll) {
                this.scrollTarget = this.maxScroll;
            }

            if (this.scrollTarget < 0) {
                this.scrollTarget = 0;
            }
        }

        // A release counts as a tap only inside the list area and with less than 10 pixels of
        // travel; a longer travel was a drag.
        if (GameCanvas.pointerReleased) {
            this.dragging = false;
            int dragDistance = GameCanvas.pressY - GameCanvas.pointerY;
            if (GameCanvas.isPointerIn(0, 0, viewWidth, GameCanvas.screenHeight - commandBarHeight) && Math.abs(dragDistance) < 10) {
                // The row is (scrollTarget + pointerY - 30) / 50, with 30 matching the title
                // offset in paint. Example: target 100 and a tap at y 140 give 210 / 50 = row 4.
                int top = 30;
                int row;
                // tapping the row that is already selected triggers its command
                if ((row = (this.scrollTarget + GameCanvas.pointerY - top) / 50) == this.selectedIndex) {
                    // The center command takes precedence, and the right command is the fallback.
                    if (this.centerCommand != null) {
                        this.centerCommand.action.run();
                    } else if (this.rightCommand != null) {
                        this.rightCommand.action.run();
                    }
                }

                // The tapped row becomes selected even after its command ran, clamped to the list,
                // so a tap below the last row selects the last row.
                this.selectedIndex = row;
                if (this.selectedIndex < 0) {
                    this.selectedIndex = 0;
                }

                if (this.selectedIndex >= this.levels.size()) {
                    this.selectedIndex = this.levels.size() - 1;
                }

                this.rebuildMenu();
            }
        }

    }
}
