/*
 * Shows SaveData missions as rows with a name, a progress bar with its count, a title, and an icon
 * chosen by the claimable flag. setMissions installs the list, fixes the row height and scroll
 * limit, and sets the reward command. That command is refreshed on every selection change, so it
 * exists only while the selected mission is claimable. Selection moves by keys 8 and 2 with
 * wraparound or by tapping, and drags set the scroll target that updateScroll eases toward. A
 * release after more than 50 pixels of sideways drag is ignored.
 */
package game;

import game.coreLG.GameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class MissionListScreen extends BaseMenu
{
	private Vector missions;
	private int targetScroll;
	private int scrollY;
	private int scrollStep;
	private int maxScroll;
	private int selectedMission;
	/**
	 * Zero until setMissions sets it to 65; rows are laid out and hit-tested with it.
	 */
	private int rowHeight;
	private int dragStartScroll = 0;
	private boolean dragging = false;
	/**
	 * Pointer X when the current drag began, used to tell sideways swipes from taps.
	 */
	private int dragStartX;

    public MissionListScreen()
    {
        this.missions = new Vector();
        // Back is set once here; only the left command changes later.
        this.rightCommand = new MenuEntry(Strings.backLabel(), new MissionBackAction(this));
    }

    public final void onShow()
    {
        super.onShow();
    }

    public final SaveData currentMission()
    {
        return (SaveData)this.missions.elementAt(this.selectedMission);
    }

    public final void paint(Graphics g)
    {
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        
        drawBackground(g);
        BackgroundLayer.paint(g);
        
        for(int x = 0; x <= GameCanvas.screenWidth; x += 32)
			g.drawImage(ShopDisplay.groundTile, x , GameCanvas.screenHeight - 62, 0);
        
        g.setColor(0x157ABA);
        // Header band below the 25-pixel title area; the list starts under it.
        g.fillRect(0, 25, GameCanvas.screenWidth, headerHeight);
        Fonts.title.drawString(g, "NHIỆM VỤ", GameCanvas.screenWidth / 2, 3, 17);
        Fonts.header.drawString(g, "Nhiệm vụ", 10, 28, 0);
        Fonts.header.drawString(g, "Hoàn thành", GameCanvas.screenWidth - 10, 28, 1);
        
		// The list origin sits below the title and header, then shifts up by scrollY.
		g.translate(0, 25 + headerHeight);
		g.setClip(0, 1, GameCanvas.screenWidth,  GameCanvas.screenHeight - 25 - footerHeight - headerHeight);		
		g.translate(0, -this.scrollY);
		
		int rowY = 0;
		
		for (int index = 0; index < this.missions.size(); index++) {
			
			if (index == this.selectedMission) {
				g.setColor(0xFFD200);
				g.fillRect(0, rowY, GameCanvas.screenWidth, this.rowHeight);
			}
			
			// only rows inside the visible part of the list are drawn
			if (index * this.rowHeight + this.rowHeight > -g.getTranslateY()
					&& index * this.rowHeight < -g.getTranslateY() + listHeight) {
				
				SaveData mission = (SaveData) this.missions.elementAt(index);
				
                Fonts.normal.drawString(g, mission.name, 7, rowY + 10, 0);	
                
                g.setColor(0x17393E);
                g.fillRect(5, rowY + 26, 102, 17);
                g.setColor(0x24496D);
                g.fillRect(6, rowY + 26 + 1, 100, 15);
                // Progress as a share of target, scaled to 100 pixels, e.g. 3 of 12 fills 25.
                int barWidth = mission.progress * 100 / mission.target;
                g.setColor(0xFFDB49);
                g.fillRect(6, rowY + 26 + 1, barWidth, 15);
                Fonts.normal.drawString(g, new StringBuffer(String.valueOf(
                		mission.progress)).append("/").append(mission.target).toString(), 56, rowY + 26, 2);
                
                Fonts.normal.drawString(g, mission.title, 7, rowY + 43, 0);
                if(!mission.claimable)
                	g.drawImage(BaseMenu.uncheckedIcon, GameCanvas.screenWidth - 20, rowY + 32, 3);
                else
                	g.drawImage(BaseMenu.checkedIcon, GameCanvas.screenWidth - 20, rowY + 32, 3);
			}
			rowY += this.rowHeight;
		}
		super.paint(g);
    }

	public final void updateScroll() {
		if (scrollY != targetScroll) {
			// Moves a quarter of the gap per update, with no minimum step. A positive gap of 1 to
			// 3 pixels gives a step of 0, while negative gaps shift to at least -1.
			scrollStep = targetScroll - scrollY >> 2;
			scrollY += scrollStep;
		}
	}

	public final void update() {
		updateScroll();
		BackgroundLayer.update();
		super.update();
	}
	

	private void refreshDetailAction() {
		// Checks for an empty list before reading the current mission.
		if (missions.size() > 0 && currentMission().claimable) {
			leftCommand = new MenuEntry(Strings.rewardLabel(), new MissionRewardAction(this));
		} else {
			leftCommand = null;
		}
	}


	public final void handleInput() {
		super.handleInput();
		boolean changed = false;

		if (GameCanvas.keys[8]) {
			GameCanvas.keys[8] = false;
			BaseMenu.downHeld = false;
			selectedMission++;
			if (selectedMission == missions.size()) {
				selectedMission = 0;
			}
			changed = true;
			refreshDetailAction();
		} else if (GameCanvas.keys[2]) {
			GameCanvas.keys[2] = false;
			BaseMenu.upHeld = false;
			selectedMission--;
			if (selectedMission < 0) {
				selectedMission = missions.size() - 1;
			}
			changed = true;
			refreshDetailAction();
		} else if (GameCanvas.keys[4]) {
			GameCanvas.keys[4] = false;
		} else if (GameCanvas.keys[6]) {
			GameCanvas.keys[6] = false;
		}
		
		if (changed) {
			// Centres the row as the level list does, but subtracts 3 header heights. E.g. row 5,
			// centerY 160, header 25 gives 325 - 85 = 240 before clamping.
			targetScroll = selectedMission * rowHeight
					- (GameCanvas.centerY - 3 * headerHeight);
			if (targetScroll < 0) {
				targetScroll = 0;
			}
			if (targetScroll > maxScroll) {
				targetScroll = maxScroll;
			}
			// At either end the scroll jumps instead of easing, so a wraparound does not animate
			// across the list.
			if (selectedMission == missions.size() - 1
					|| selectedMission == 0) {
				scrollY = targetScroll;
			}
		}

		if (GameCanvas.dragging) {
			if (!dragging) {
				dragStartScroll = scrollY;
				dragging = true;
				dragStartX = GameCanvas.pointerX;
			}
			targetScroll = dragStartScroll + (GameCanvas.pressY - GameCanvas.pointerY);
			if (targetScroll > maxScroll) {
				targetScroll = maxScroll;
			}
			if (targetScroll < 0) {
				targetScroll = 0;
			}
		}

		if (GameCanvas.pointerReleased) {
			// Measured before dragging is reset; only a drag that moved more than 50 pixels
			// sideways counts as a swipe.
			boolean swiped = dragging && Math.abs(GameCanvas.pointerX - dragStartX) > 50;
			dragging = false;

			// a mostly horizontal swipe is not a tap
			if (swiped) {
				return;
			}
			
			int dragDelta = GameCanvas.pressY - GameCanvas.pointerY;
			if (GameCanvas.isPointerIn(0, 0, BaseMenu.contentWidth,
					GameCanvas.screenHeight - BaseMenu.footerHeight)) {
				if (Math.abs(dragDelta) < 10) {
					// Rows start below the 25-pixel title and the header.
					int topOffset = 25 + headerHeight;
					int tapIndex = (targetScroll + GameCanvas.pointerY - topOffset)
							/ rowHeight;

					// tapping the selected row again triggers its command
					if (tapIndex == selectedMission && targetScroll + GameCanvas.pointerY >= topOffset) {
						if (leftCommand != null) {
							leftCommand.action.run();
						} else if (centerCommand != null) {
							centerCommand.action.run();
						}
					}

					selectedMission = tapIndex;

					if (selectedMission < 0) {
						selectedMission = 0;
					}

					if (selectedMission >= missions.size()) {
						selectedMission = missions.size() - 1;
					}
					refreshDetailAction();
				}
			}
		}
	}

	public final void setMissions(Vector missions) {
		this.missions = missions;
		rowHeight = 65;
		// Example: 6 missions, 320 screen, header 25, footer 30 gives 390 - 240 + 10 = 160.
		maxScroll = missions.size() * rowHeight
				- (GameCanvas.screenHeight - (2 * headerHeight + footerHeight)) + 10;
		if (maxScroll < 0) {
			maxScroll = 0;
		}
		refreshDetailAction();
	}
}
