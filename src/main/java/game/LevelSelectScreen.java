/*
 * Lists LevelEntry rows, 50 pixels each, with a price line and a value line, and highlights the
 * selected row. Keys 8 and 2 move the selection with wraparound, and the new target scroll tries
 * to keep that row near the screen centre. Dragging sets the target directly. A short tap selects
 * a row, or runs the command of a row that is already selected. updateScroll eases scrollY toward
 * the target on each update. Commands are rebuilt on every selection change, so the left command
 * matches the level's prices.
 */
package game;

import game.coreLG.GameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class LevelSelectScreen extends BaseMenu
{
    /**
     * Null until setLevels or open runs; open substitutes an empty Vector.
     */
    private Vector levels;
    private int targetScroll;
    private int scrollY;
    private int scrollStep;
    /**
     * Set by setLevels and never negative.
     */
    private int maxScroll;
    private int selectedLevel;	
    private int dragStartScroll = 0;
    private boolean dragging = false;
    private Screen parent;

    public LevelSelectScreen()
    {
    }

    public final LevelEntry currentLevel()
    {
        return (LevelEntry)this.levels.elementAt(this.selectedLevel);
    }

    /**
     * Stores the screen that goBack returns to.
     */
    public final void open(Screen back)
    {
        parent = back;
        if(levels == null)
            setLevels(new Vector());
        super.open(back);
    }

    /**
     * Falls back to the main menu when no parent was given.
     */
    public final void goBack()
    {
        if(parent != null)
            parent.show();
        else
            GameCanvas.menu.show();
    }

    private void rebuildButtons()
    {
        this.rightCommand = new MenuEntry(Strings.backLabel(), new LevelBackAction(this));
        // With no levels, only the back command is set.
        if(levels.size() == 0)
        {
            leftCommand = null;
            return;
        }
        MenuEntry coinButton = new MenuEntry(Strings.coinOptionLabel(), new LevelBuyCoinAction(this));
        MenuEntry gemButton = new MenuEntry(Strings.buyWithGemsLabel(), new LevelBuyGoldAction(this));

        // A price of -1 means that currency is not offered. With both prices, a Menu command
        // offering both buttons is used; with one, that button becomes the left command; with
        // neither, leftCommand keeps its previous value.
        if(currentLevel().coinPrice != -1 && currentLevel().goldPrice != -1)
        {
            leftCommand = new MenuEntry("Menu", new LevelBuyMenuAction(this, coinButton, gemButton));
        } else
        {
        	if(currentLevel().coinPrice != -1)
            {
                leftCommand = coinButton;
            }
            if(currentLevel().goldPrice != -1)
            {
                leftCommand = gemButton;
            }
        }
        this.rightCommand = new MenuEntry(Strings.backLabel(), new LevelBackAction(this));
    }

    public final void setLevels(Vector levels)
    {
        this.levels = levels;
        // Each row is 50 pixels, plus 10 pixels after the last row. Example: 8 levels, 320 screen,
        // header 30, footer 30 gives 400 - 260 + 10 = 150.
        maxScroll = levels.size() * 50 - (GameCanvas.screenHeight - (headerHeight + footerHeight)) + 10;
        if(maxScroll < 0)
        {
            maxScroll = 0;
        }
    }

    public final void onShow()
    {
        // Commands are rebuilt on every show, and any open dialog is closed.
        super.onShow();
        rebuildButtons();
        GameCanvas.closeDialog();
    }

    public final void paint(Graphics g)
    {
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        drawBackground(g);
        BackgroundLayer.paint(g);

        // Repeats the 32-pixel ground tile across the width, 62 pixels above the bottom.
        for(int x = 0; x <= GameCanvas.screenWidth; x += 32)
			g.drawImage(ShopDisplay.groundTile, x, GameCanvas.screenHeight - 62, 0);
        
        Fonts.title.drawString(g, Strings.levelListTitle(), 10, 3, 0);

		// The list starts 30 pixels down and is clipped, then shifted up by scrollY, so rowY stays
		// in list coordinates.
		g.translate(0, 30);
		g.setClip(0, 1, GameCanvas.screenWidth, 
				GameCanvas.screenHeight - 25 - headerHeight);
		g.translate(0, -this.scrollY);

		int rowY = 0;

		for (int index = 0; index < this.levels.size(); index++) {
            
            if(index == this.selectedLevel)
            {
				g.setColor(0xFFD200);
				// Fills 49 of the 50 pixels, leaving a one-pixel gap under the highlight.
				g.fillRect(0, rowY, GameCanvas.screenWidth, 49);
			}

			// only rows inside the visible part of the list are drawn
			if (index * 50 > -g.getTranslateY()
					&& index * 50 < -g.getTranslateY() + listHeight) {
				LevelEntry level = (LevelEntry) this.levels.elementAt(index);
                Fonts.normal.drawString(g, new StringBuffer("Level: ").append(level.level).append(": ").append(level.description).toString(), 5, rowY, 0);
                
                String priceText = String.valueOf(Strings.priceLabel());
                priceText += ": ";
                // Joins both prices with " - ", or shows whichever one is set; with neither, only
                // the label and colon appear.
                if(level.coinPrice != -1 && level.goldPrice != -1)
                {
                    priceText += level.coinPrice;
                    priceText += Strings.coinUnit();
                    priceText += " - ";
                    priceText += level.goldPrice;
                    priceText += Strings.gemUnit();
                } else
                if(level.coinPrice != -1)
                {
                    priceText += level.coinPrice;
                    priceText += Strings.coinUnit();
                } else
                if(level.goldPrice != -1)
                {
                    priceText += level.goldPrice;
                    priceText += Strings.gemUnit();
                }
                Fonts.small.drawString(g, priceText, 5, rowY + 18, 0);
                Fonts.small.drawString(g, new StringBuffer(String.valueOf(Strings.valueLabel())).append(": ").append(level.value).append(" ").append(Strings.valueUnit()).toString(), 5, rowY + 34, 0);
            }
            rowY += 50;
        }

        super.paint(g);
    }
    
    public final void updateScroll()
    {
        if(this.scrollY != this.targetScroll)
        {
            // Moves a quarter of the gap, at least 1. From 0 toward 100 it goes 25, 43, 57. A
            // negative gap shifted right stays at least -1, so the minimum only matters for small
            // positive gaps.
            this.scrollStep = this.targetScroll - this.scrollY >> 2;
            if(this.scrollStep == 0) this.scrollStep = 1;
            this.scrollY += this.scrollStep;
        }
    }

	public final void update() {
		BackgroundLayer.update();
		this.updateScroll();
	}

	public final void handleInput() {
		super.handleInput();
		boolean changed = false;

		// Keys 8 and 2 step the selection forward and back. Each also clears its key flag and the
		// base menu's held flag, so one press moves one row.
		if (GameCanvas.keys[8]) {
			GameCanvas.keys[8] = false;
			BaseMenu.downHeld = false;
			selectedLevel++;
			if (this.selectedLevel == this.levels.size()) {
				this.selectedLevel = 0;
			}
			changed = true;
		} else if (GameCanvas.keys[2]) {
			GameCanvas.keys[2] = false;
			BaseMenu.upHeld = false;
			selectedLevel--;
			if (this.selectedLevel < 0) {
				this.selectedLevel = this.levels.size() - 1;
			}
			changed = true;
		}

		if (changed) {
			// Aims the selected row near the vertical centre, e.g. row 6, centerY 160, header 30
			// gives 300 - 100 = 200 before clamping.
			targetScroll = selectedLevel * 50
					- (GameCanvas.centerY - 2 * headerHeight);
			if (targetScroll < 0) {
				targetScroll = 0;
			}
			if (targetScroll > maxScroll) {
				targetScroll = maxScroll;
			}

			// At either end the scroll jumps instead of easing, so a wraparound does not animate
			// across the whole list.
			if (selectedLevel == levels.size() - 1
					|| selectedLevel == 0) {
				scrollY = targetScroll;
			}

			rebuildButtons();
		}

		// The drag moves the target by the vertical distance from the press point, starting from
		// the scroll when the drag began.
		if (GameCanvas.dragging) {
			if (!dragging) {
				dragStartScroll = scrollY;
				dragging = true;
			}
			targetScroll = dragStartScroll + (GameCanvas.pressY - GameCanvas.pointerY);
			if (targetScroll > maxScroll) {
				targetScroll = maxScroll;
			}
			if (targetScroll < 0) {
				targetScroll = 0;
			}
		}

		// On release inside the list area, a movement under 10 pixels counts as a tap.
		if (GameCanvas.pointerReleased) {
			dragging = false;

			int dragDelta = GameCanvas.pressY - GameCanvas.pointerY;
			if (GameCanvas.isPointerIn(0, 0, BaseMenu.contentWidth,
					GameCanvas.screenHeight - BaseMenu.footerHeight)) {
				if (Math.abs(dragDelta) < 10) {
					int topOffset = 30;
					// The row under the pointer is scroll plus pointer Y, minus the 30-pixel list
					// offset, divided by 50. Example: targetScroll 100 and pointerY 135 give 205 /
					// 50 = 4.
					int tapIndex = (targetScroll + GameCanvas.pointerY - topOffset)
							/ 50;

					// tapping the selected row again triggers its command
					if (tapIndex == selectedLevel) {
						if (leftCommand != null) {
							leftCommand.action.run();
						} else if (centerCommand != null) {
							centerCommand.action.run();
						}
					}

					// Integer division truncates toward zero, so a tap up to 49 pixels above the
					// first row still gives 0. Larger misses are clamped into 0..size-1 below.
					selectedLevel = tapIndex;

					if (selectedLevel < 0) {
						selectedLevel = 0;
					}

					if (selectedLevel >= levels.size()) {
						selectedLevel = levels.size() - 1;
					}
					rebuildButtons();
				}
			}
		}
	}
}
