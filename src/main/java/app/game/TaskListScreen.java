/*
 * Shows a scrolling list of tasks, each row with a name, a progress bar, a label and a done or
 * not-done icon. setTasks supplies the list and computes the scroll limit. Key and pointer input
 * move the selection and set a scroll target, and tick eases the drawn scroll position toward it.
 * A completed task gets a done command in the center slot, rebuilt by refreshDoneCommand whenever
 * the selection changes.
 */
package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class TaskListScreen extends BaseScreen {

    /**
     * Holds SlotData entries; each row of rowHeight px shows one entry.
     */
    private Vector tasks;
    private int selectedIndex;
    private int rowHeight;
    /**
     * scrollPos is what is drawn, scrollTarget is where input wants it, and maxScroll is the upper
     * bound for both.
     */
    private int scrollPos;
    private int scrollTarget;
    private int scrollSpeed;
    private int maxScroll;
    /**
     * Scroll position when the current drag began, so the drag offset is added to it rather than
     * accumulated.
     */
    private int savedScroll;
    private boolean dragging;
    private int dragStartX;

    public TaskListScreen() {
        this.tasks = new Vector();
        this.dragging = false;
		this.rightCommand = new MenuItem(Strings.closeLabel(),
				new CloseTaskListAction(this));
    }

    public final void show() {
        super.show();
    }

    /**
     * Requires a non-empty list and a selectedIndex inside it; Vector.elementAt throws otherwise.
     */
    public final SlotData currentTask() {
        return (SlotData) this.tasks
            .elementAt(this.selectedIndex);
    }

    public final void draw(final Graphics graphics) {
        graphics.setClip(0, 0,
            coreLG.canvas.screenWidth, coreLG.canvas.screenHeight);
        BaseScreen.drawBackground(graphics);
        Background.draw(graphics);
        for (int x = 0; x <= coreLG.canvas.screenWidth; x += 32) {
            graphics.drawImage(Images.groundTile, x,
                coreLG.canvas.screenHeight - 62, 0);
        }
		graphics.setColor(0x157ABA);
		graphics.fillRect(0, 25, coreLG.canvas.screenWidth, titleHeight);
		Fonts.title.drawString(graphics, "NHI\u1ec6M V\u1ee4", coreLG.canvas.screenWidth / 2, 3, 17);
		Fonts.header.drawString(graphics, "Nhi\u1ec7m v\u1ee5", 10, 28, 0);
		Fonts.header.drawString(graphics, "Ho\u00e0n th\u00e0nh",
				coreLG.canvas.screenWidth - 10, 28, 1);
		// Moves the origin below the title bar and then up by scrollPos, so rows are laid out from
		// y 0 in list coordinates.
		graphics.translate(0, 25 + titleHeight);
		graphics.setClip(0, 1,
				coreLG.canvas.screenWidth, coreLG.canvas.screenHeight - 25 - 21 - titleHeight);
		graphics.translate(0, -this.scrollPos);
		int y = 0;
        for (int j = 0; j < this.tasks.size(); ++j) {
            if (j == this.selectedIndex) {
				graphics.setColor(0xFFD200);
				graphics.fillRect(0, y, coreLG.canvas.screenWidth, this.rowHeight);
			}
			// only rows inside the visible area are drawn
			if (j * this.rowHeight + this.rowHeight > -graphics.getTranslateY()
					&& j * this.rowHeight < -graphics.getTranslateY() + BaseScreen.viewHeight) {
                final SlotData task = (SlotData) this.tasks
                    .elementAt(j);
                Fonts.normal.drawString(graphics,
						task.name, 7, y + 10, 0);
				graphics.setColor(0x17393E);
				graphics.fillRect(5, y + 26, 102, 17);
				graphics.setColor(0x24496D);
				graphics.fillRect(6, y + 26 + 1, 100, 15);
				// Bar fill is progress as a share of level over 100 px; for example, progress 3 of
				// level 4 gives 75 px. level must be nonzero.
				int width = task.progress * 100
                    /
                    task.level;
				graphics.setColor(0xFFDB49);
				graphics.fillRect(6, y + 26 + 1, width, 15);
				Fonts.normal.drawString(graphics,
						new StringBuffer().append(task.progress).append("/")
							.append(task.level).toString(), 56,
                    y + 26, 2);
                Fonts.normal.drawString(graphics,
						task.label, 7, y + 43, 0);
				if (!task.unlocked) {
					graphics.drawImage(BaseScreen.uncheckedIcon, coreLG.canvas.screenWidth - 20, y + 32, 3);
				}else {
					graphics.drawImage(BaseScreen.checkedIcon, coreLG.canvas.screenWidth - 20, y + 32, 3);
				}
			}
            // Advances for every row, drawn or not, so y always equals j * rowHeight.
            y += this.rowHeight;
        }
        super.draw(graphics);
    }

    public final void updateScroll() {
        if (this.scrollPos != this.scrollTarget) {
            // Moves a quarter of the remaining gap per tick; for example, 0 toward 100 gives 25,
            // then 43. If the target is 1 to 3 px beyond the position, the step is 0 and the gap
            // remains.
            this.scrollSpeed = this.scrollTarget - this.scrollPos >> 2;
            this.scrollPos += this.scrollSpeed;
        }
    }

    public final void tick() {
        this.updateScroll();
        Background.update();
        super.tick();
    }

    /**
     * Offers the done command only for an unlocked task; otherwise the center slot is empty.
     */
    private void refreshDoneCommand() {
        if (this.tasks.size() > 0 && this.currentTask().unlocked) {
            this.centerCommand = new MenuItem(Strings.doneLabel(),
				new ClaimMissionAction(this));
        }
        else {
            this.centerCommand = null;
        }
    }

    public final void handleInput() {
        super.handleInput();
        boolean selectionChanged = false;
        // Keys 8 and 2 move the selection down and up with wraparound. Keys 4 and 6 are consumed
        // without effect.
        if (coreLG.canvas.keys[8]) {
            coreLG.canvas.keys[8] = false;
            BaseScreen.downHeld = false;
            ++this.selectedIndex;
            if (this.selectedIndex == this.tasks.size()) {
                this.selectedIndex = 0;
            }
            selectionChanged = true;
            this.refreshDoneCommand();
        }
        else if (coreLG.canvas.keys[2]) {
            coreLG.canvas.keys[2] = false;
            BaseScreen.upHeld = false;
            --this.selectedIndex;
            if (this.selectedIndex < 0) {
                this.selectedIndex = this.tasks.size()
                    - 1;
            }
            selectionChanged = true;
            this.refreshDoneCommand();
        }
        else if (coreLG.canvas.keys[4]) {
            coreLG.canvas.keys[4] = false;
        }
        else if (coreLG.canvas.keys[6]) {
            coreLG.canvas.keys[6] = false;
        }
        if (selectionChanged) {
            // Keeps the selected row above the bottom of the content area, clamped to the range 0
            // to maxScroll.
            this.scrollTarget = this.selectedIndex * this.rowHeight - (coreLG.canvas.centerY - 3 * titleHeight);
            if (this.scrollTarget < 0) {
                this.scrollTarget = 0;
            }
            if (this.scrollTarget > this.maxScroll) {
                this.scrollTarget = this.maxScroll;
            }
			// On the first or last row the scroll jumps instead of easing, so wrapping around does
			// not animate across the whole list.
			if (this.selectedIndex == (this.tasks.size() - 1)
					|| this.selectedIndex == 0) {
                this.scrollPos = this.scrollTarget;
            }
        }
        if (coreLG.canvas.dragging) {
            if (!this.dragging) {
                this.savedScroll = this.scrollPos;
                this.dragging = true;
                this.dragStartX = coreLG.canvas.pointerX;
            }
            // Dragging upward increases the target: moving the pointer 30 px up from where it went
            // down scrolls the list 30 px further.
            this.scrollTarget = this.savedScroll + (coreLG.canvas.pressY - coreLG.canvas.pointerY);
            if (this.scrollTarget > this.maxScroll) {
                this.scrollTarget = this.maxScroll;
            }
            if (this.scrollTarget < 0) {
                this.scrollTarget = 0;
            }
        }
        if (coreLG.canvas.pointerReleased) {
            this.dragging = false;
            // A release more than 50 px sideways from the drag start is not treated as a tap.
            if (Math.abs(coreLG.canvas.pointerX - this.dragStartX) > 50) {
                return;
            }
            final int dy = coreLG.canvas.pressY - coreLG.canvas.pointerY;
			// Only a near-stationary release, under 10 px vertically and inside the list area,
			// counts as a tap on a row.
			if (coreLG.canvas.isPointerIn(0, 0, BaseScreen.viewWidth, coreLG.canvas.screenHeight - BaseScreen.footerHeight) && Math.abs(dy) < 10) {
                // Converts the tap's y position into a row index in list coordinates; for example,
                // a value of 140 with 65 px rows selects row 2.
                final int listY = this.scrollTarget + coreLG.canvas.pointerY - 2 * titleHeight;
                final int tappedIndex = listY / this.rowHeight;
                // Tapping the already selected row runs its center command, or the left command if
                // there is none.
                if (listY >= 0 && tappedIndex == this.selectedIndex) {
                    if (this.centerCommand != null) {
						this.centerCommand.action.run();
					}
					else if (this.leftCommand != null) {
						this.leftCommand.action.run();
					}
                }
                this.selectedIndex = tappedIndex;
                if (this.selectedIndex < 0) {
                    this.selectedIndex = 0;
                }
                if (this.selectedIndex >= this.tasks.size()) {
                    this.selectedIndex = this.tasks.size()
                        - 1;
                }
                this.refreshDoneCommand();
            }
        }
    }

    /**
     * Does not reset selectedIndex, which must still be valid for the new list because
     * refreshDoneCommand reads it.
     */
    public final void setTasks(final Vector tasks) {
        this.tasks = tasks;
        this.rowHeight = 65;
        // The scroll limit is the list height minus the visible area, plus 10 px. For example, 5
        // rows (325 px) over a 200 px area give 135; a short list gives 0.
        this.maxScroll = this.tasks.size() * this.rowHeight
			- (coreLG.canvas.screenHeight - (titleHeight << 1) - BaseScreen.footerHeight) + 10;
        if (this.maxScroll < 0) {
            this.maxScroll = 0;
        }
        this.refreshDoneCommand();
    }
}
