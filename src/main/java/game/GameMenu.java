/*
 * Runs the main menu screen: up to three list levels (main rows, a submenu per row, a mode or
 * event list) drawn in a panel that animates open and shut. handleInput moves selectedItem by key
 * or touch, and a tap on the selected row or onBack calls close(true). update then shrinks the
 * panel and, once it is shut, dispatches on menuId, subMenuId and selectedItem to a deeper list,
 * another screen or a network request, while close(false) steps back a level. Row indexes, labels
 * and the level live in static fields, which initMenus must fill before construction.
 */
package game;

import b.coreLG.GameController;
import b.coreLG.TerrainMidlet;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;

public final class GameMenu extends BaseMenu
{

	/**
	 * Highlighted row of the current list, and the value update dispatches on after a confirmed
	 * close.
	 */
	private int selectedItem;

	/**
	 * The row fields below are what update compares selectedItem against; initMenus assigns them
	 * for each menu mode.
	 */
	public static byte playRow;

	public static byte friendsRow;

	public static byte topUpPageRow;

	public static byte rankingRow;

	public static byte lobbyRow;

	public static byte personalRow;

	public static byte helpRow;

	public static byte topUpScreenRow;

	/**
	 * Slot in optionLabels for the battle-type list drawn when menuId is 3.
	 */
	public static byte battleTypesIndex;

	public static String title;

	public static String subtitle;

	public static String caption;

	private int panelY;

	/**
	 * Current panel height; grows toward menuHeight while opening and shrinks to 38 while closing.
	 */
	private int panelHeight;

	/**
	 * Full panel height from layoutMenu: rows times rowHeight plus 35, capped to fit the screen.
	 */
	private int menuHeight;

	/**
	 * Label lists indexed by main row, plus slots 6, 7 and battleTypesIndex for deeper lists.
	 */
	public static String optionLabels[][];

	/**
	 * Current list level: 0 main rows, 1 a row's submenu, 2 a mode or event list.
	 */
	public static int menuId;

	/**
	 * Main row whose submenu is open; it stays set at level 2 and picks the row reselected when
	 * going back.
	 */
	public static int subMenuId;

	public static boolean pendingBattle;

	public static String menuItems[];

	/**
	 * Label x positions, all the screen centre; its length serves everywhere as the row count of
	 * the current list.
	 */
	public static int itemOffsets[];

	/**
	 * Right command swapped in by selectMenu: this one for submenus, primaryMenu at the main
	 * level.
	 */
	private MenuCommand secondaryMenu;

	private MenuCommand primaryMenu;

	private int rowHeight;

	private int listY;

	/**
	 * Rows that fit in the list area; bounds the tap area and the scroll clamp.
	 */
	private int visibleRows;

	private Bounce bounce;

	private boolean closing;

	private boolean opening;

	/**
	 * Set by close: true dispatches the selected row once the panel is shut, false steps back one
	 * level.
	 */
	private boolean confirmed;

	/**
	 * While true, paint draws no panel or list and a finished close does not reopen it.
	 */
	public boolean paused;

	public static boolean launchRequested;

	public static boolean debugFlag;

	/**
	 * Position animateScroll eases scrollOffset toward; scrollOffset is the current pixel shift of
	 * the list.
	 */
	private int scrollTarget;

	private int scrollOffset;

	/**
	 * Carries the remainder, 0 to 15 sixteenths of a pixel, between animateScroll ticks.
	 */
	private int scrollVelocity;

	private int scrollAccel;

	/**
	 * scrollOffset when a drag began; the drag moves relative to it.
	 */
	private int savedScroll;

	/**
	 * Largest drag scroll; negative for short lists, which clamps drags to 0.
	 */
	private int scrollMax;

	/**
	 * List clip height, animated with the panel and 0 when collapsed.
	 */
	private int clipHeight;

	private int itemWidth;

	private boolean dragStarted;

	static
	{
		Static.regClass(16);
		cinitclone();
	}

	/**
	 * Resets static defaults; run by the static initializer.
	 */
	public static void cinitclone()
	{
		battleTypesIndex = 8;
		title = "SỰ KIỆN";
		optionLabels = new String[10][];
		new Vector<>();
		launchRequested = false;
		debugFlag = false;
	}

	/**
	 * Mode 0 puts a top-up page row at index 2; mode 1 puts an empty label there and marks it
	 * topUpScreenRow. Any other mode leaves the row fields and menuItems as they were.
	 */
	public static void initMenus(int menuMode)
	{
		if (menuMode == 0)
		{
			playRow = 0;
			friendsRow = 1;
			topUpPageRow = 2;
			rankingRow = 3;
			lobbyRow = 4;
			personalRow = 5;
			helpRow = 6;

			menuItems = (new String[] {
				Strings.playMenuItem(), Strings.friendsMenuItem(), Strings.topUpMenuItem(), Strings.rankingMenuItem(), Strings.lobbyMenuItem(),
				Strings.personalMenuItem(), Strings.helpMenuItem()
			});
		}

		if (menuMode == 1)
		{
			playRow = 0;
			friendsRow = 1;
			topUpScreenRow = 2;
			rankingRow = 3;
			lobbyRow = 4;
			personalRow = 5;
			helpRow = 6;

			menuItems = (new String[] {
				Strings.playMenuItem(), Strings.friendsMenuItem(), "", Strings.rankingMenuItem(), Strings.lobbyMenuItem(),
				Strings.personalMenuItem(), Strings.helpMenuItem()
			});
		}

		optionLabels[0] = (new String[] { Strings.findMatchMenuItem(),
			Strings.areaMenuItem(), Strings.quickMatchMenuItem(), Strings.shopMenuItem(), Strings.practiceMenuItem(), Strings.soundMenuItem()
		});

		optionLabels[personalRow] = (new String[] {
			Strings.eventsMenuItem(), Strings.statusMenuItem(),Strings.onlineMenuItem(), Strings.missionsMenuItem(),
			"BẢN THÂN",Strings.levelsMenuItem(), Strings.changePasswordMenuItem()
		});

		// Level-2 mode list for row 0's first option: index 0 creates a room, any other index n is
		// passed to requestMode.
		optionLabels[6] = (new String[] {
			Strings.modeListFirst(), "1 VS 1", "2 VS 2",
			"3 VS 3", "4 VS 4", Strings.modeListLast()
		});

		optionLabels[friendsRow] = (new String[] {
			Strings.findFriendMenuItem(), Strings.friendListMenuItem(),Strings.itemsMenuItem(), Strings.playersMenuItem()
		});

		// Drawn when menuId is 3, where row i requests mode i - 1, so 1 VS 1 requests mode 0.
		optionLabels[battleTypesIndex] = (new String[] {
			"1 VS 1", "2 VS 2", "3 VS 3",
			"4 VS 4", "ĐẤU TRÙM"
		});
	}

	/**
	 * initMenus must have run first, since selectMenu reads menuItems; starts at the main level on
	 * row 0.
	 */
	public GameMenu()
	{
		selectedItem = 0;
		bounce = new Bounce(0, 1);
		savedScroll = 0;
		dragStarted = false;
		viewHeight = GameController.screenHeight;
		menuId = 0;
		subMenuId = 0;
		selectMenu(menuId, subMenuId);

		secondaryMenu = new MenuCommand(Strings.closeLabel(),
			new SecondaryMenuAction(this));

		primaryMenu = new MenuCommand(Strings.exitLabel(),
			new PrimaryMenuAction(this));

		MenuSelectAction selectAction = new MenuSelectAction(this);
		leftCommand = new MenuCommand(Strings.selectLabel(), selectAction);
		centerCommand = new MenuCommand("", selectAction);
		rightCommand = primaryMenu;
		PlayerStats player = TerrainMidlet.player;
		player.refresh();
		if (TerrainMidlet.characterFlags[player.characterId])
			player.loadAltSprite();
		ready = true;

		if (GameController.largeScreen)
			rowHeight = 32;
		else
			rowHeight = 20;
	}

	/**
	 * Places the list and sizes the panel for the current itemOffsets, so it must rerun after
	 * selectMenu. On a small screen with viewHeight 320 and centerY 160: listY 150, panelY 125,
	 * visibleRows (160 - 20) / 20 = 7, menuHeight 7 * 20 + 35 = 175, capped to 154.
	 */
	private void layoutMenu()
	{
		listY = !GameController.largeScreen ? (viewHeight >> 1) - 10 : 80;
		panelY = listY - 25;
		visibleRows = (GameController.centerY - 20) / rowHeight;

		if (GameController.largeScreen)
		{
			visibleRows = ((GameController.screenHeight - listY) - barHeight - 10) / rowHeight;
		}

		if (visibleRows >= itemOffsets.length)
			visibleRows = itemOffsets.length;

		menuHeight = visibleRows * rowHeight + 35;

		if (menuHeight > (!GameController.largeScreen ? 154 : (GameController.screenHeight - barHeight + 15 - listY)))
			menuHeight = !GameController.largeScreen ? 154 : (GameController.screenHeight - barHeight + 15 - listY);
	}

	/**
	 * Layout comes first because resetScroll reads listY.
	 */
	public final void onEnter()
	{
		Game.menuActive = true;
		Match.inProgress = false;
		paused = false;
		layoutMenu();
		resetScroll();
		super.onEnter();
	}

	/**
	 * Switches itemOffsets to a level's list and recomputes scrollMax. Level 0 reselects row
	 * itemIdx; level 1 opens row itemIdx's submenu at its first row and allows scrolling two rows
	 * past the end; level 2 keeps selectedItem, subMenuId and the right command.
	 */
	private void selectMenu(int menu, int itemIdx)
	{
		if (menu == 0)
			itemOffsets = new int[menuItems.length];
		else if (menu == 1)
			itemOffsets = new int[optionLabels[itemIdx].length];
		else if (menu == 2)
		{
			(new StringBuffer("sub select =")).append(itemIdx).toString();
			itemOffsets = new int[optionLabels[itemIdx].length];
		}
		menuId = menu;

		for (int i = 0; i < itemOffsets.length; i++)
		{
			itemOffsets[i] = GameController.screenWidth >> 1;
		}
		if (menu == 0)
		{
			selectedItem = itemIdx;
			clampScroll(itemIdx, itemOffsets.length);
			rightCommand = primaryMenu;
		}
		else if (menu == 1)
		{
			subMenuId = itemIdx;
			selectedItem = 0;
			clampScroll(0, itemOffsets.length + 2);
			rightCommand = secondaryMenu;
		}

		int offset = 0;

		if (GameController.largeScreen)
			offset = 5;

		scrollMax = (listY + (itemOffsets.length *
			rowHeight)) - ((GameController.screenHeight - barHeight - 30) - offset);
	}

	/**
	 * Restarts the opening animation from a 50-pixel panel.
	 */
	public final void resetScroll()
	{
		paused = false;
		opening = true;
		panelHeight = 50;

		int offset = 0;

		if (GameController.largeScreen)
			offset = 5;

		scrollMax = (listY + (itemOffsets.length *
			rowHeight)) - ((GameController.screenHeight - barHeight - 30) - offset);
	}

	/**
	 * Only starts the closing animation; the action runs in update once the panel is shut.
	 */
	public final void close(boolean confirmed)
	{
		paused = false;
		closing = true;
		this.confirmed = confirmed;
	}

	/**
	 * Yes and the unlabelled command both run ConfirmAction; No runs ExitCancelAction.
	 */
	protected final void confirmLogout()
	{
		ConfirmAction confirm = new ConfirmAction(this);

		GameController.dialog.setContent(Strings.logoutPrompt(),
			new MenuCommand(Strings.yesLabel(), confirm),
			new MenuCommand("", confirm), new MenuCommand(
				Strings.noLabel(),
				new ExitCancelAction(this)));
		GameController.activeDialog = GameController.dialog;
	}

	public final void update()
	{
		Clock.ticks += 3;
		GameCore.animator.tick();
		animateScroll();
		Effects.spawn();
		Effects.update();

		// Opening
		if(this.opening)
		{
			// Opening limits visibleRows to six, which later bounds taps and scrolling.
			if (this.visibleRows > 6)
				this.visibleRows = 6;

			int visibleHeight = (this.visibleRows * this.rowHeight);
			// Grows a quarter of menuHeight per tick from 50; with 154: 88, 126, then 164 capped,
			// so three ticks.
			this.panelHeight += this.menuHeight / 4;

			this.clipHeight = this.panelHeight - 30;
			if(this.clipHeight > visibleHeight)
				this.clipHeight = visibleHeight;

			if(this.panelHeight > this.menuHeight)
			{
				this.panelHeight = this.menuHeight;
				this.clipHeight = visibleHeight;
				this.opening = false;
			}
		}

		// Closing
		if(this.closing)
		{
			// Shrinks by the same step; with 154: 116, 78, 40, then 2, below 38, so the action
			// runs on the fourth tick.
			this.panelHeight -= this.menuHeight / 4;
			this.clipHeight = this.panelHeight - 30;
			if (this.clipHeight < 40)
				this.clipHeight = 0;
			if (this.panelHeight < 38)
			{
				this.panelHeight = 38;
				this.clipHeight = 0;
				if (this.confirmed)
				{
					(new StringBuffer("currMenu= ")).append(menuId).append("select= ").append(this.selectedItem).toString();

					//Main menu
					if (menuId == 0)
					{
						// Submenu rows open level 1; other rows hand off to a request or screen
						// and set paused so the panel stays hidden.
						if (this.selectedItem == playRow)
						{
							this.paused = false;
							this.selectMenu(1,this.selectedItem);
						}
						else if (this.selectedItem == friendsRow)
						{
							this.paused = false;
							this.selectMenu(1, this.selectedItem);
						}
						else if (this.selectedItem == rankingRow)
						{
							this.paused = true;
							Network.getInstance().sendQuery((byte) 0,"");
							GameController.showWaiting(Strings.waitingMessage());
						}
						else if (this.selectedItem == topUpScreenRow)
						{
							GameController.linkScreen.show();
						}
						else if (this.selectedItem == topUpPageRow)
						{
							this.paused = true;
							GameController.showConfirm(Strings.launchPrompt(), new LaunchAction(this));
						}
						else if(this.selectedItem == lobbyRow)
						{
							this.paused = true;
							PlayerStats player = TerrainMidlet.player;
							// A positive roomId rejoins that room; otherwise an account prompt is
							// shown.
							if (player.roomId > 0)
							{
								Network.getInstance().joinRoom(player.roomId);
								Match.joinRequested = true;
							}
							else
							{
								GameController.showConfirm(Strings.accountPrompt(), new AccountAction(this));
							}
						}
						else if(this.selectedItem == personalRow)
							this.selectMenu(1, this.selectedItem);
						else if(this.selectedItem == helpRow)
						{
							this.paused = true;
							if(GameController.tutorial == null)
								GameController.tutorial = new Tutorial();
							GameController.tutorial.show();
						}
					}
					else if(menuId == 1)
					{
						// Submenu of row 0: option 0 opens the mode list; the rest go to other
						// screens or requests.
						if(subMenuId == 0)
						{
							this.paused = true;
							switch (this.selectedItem)
							{
								default:
									break;

								case 0:
									this.paused = false;
									this.selectMenu(2, this.selectedItem);
									break;

								case 1:
									GameController.roomListScreen.open(this);
									break;

								case 2:
									this.paused = true;
									pendingBattle = true;
									Network.getInstance().requestBattle();
									GameController.showLoading(Strings.waitingMessage());
									break;

								case 3:
									this.paused = true;
									GameController.shopScreen.reset();
									GameController.shopScreen.open(this);
									break;

								// Training sets offline and launchRequested before the request
								// goes out.
								case 4:
									GameCore.offline = true;
									launchRequested = true;
									Network.getInstance().requestTraining();
									GameController.showLoading(Strings.waitingMessage());
									break;

								case 5:
									if(GameController.detailScreen == null)
										GameController.detailScreen = new SoundScreen();
									GameController.detailScreen.open(GameController.menu);
									break;
							}

						}
						else if(subMenuId == personalRow)
						{
							this.paused = true;
							switch(this.selectedItem)
							{
								default:
									break;

								case 0:
									this.paused = false;
									// Events open level 2 on slot 7, which paint draws for the
									// personal row.
									this.selectMenu(2, 7);
									break;

								case 1:
									Network.getInstance().requestStatus();
									GameController.showWaiting(Strings.waitingMessage());
									break;

								case 2:
									Match.joinRequested = false;
									GameController.showLoading(Strings.waitingMessage());
									Network.getInstance().requestPage((byte) 0);
									break;

								case 3:
									if(GameController.taskListScreen == null)
										GameController.taskListScreen = new MissionListScreen();
									Network.getInstance().requestMissions((byte) 0,(byte) -1);
									GameController.showLoading(Strings.waitingMessage());
									break;

								case 4:
									Network.getInstance().requestGroup(TerrainMidlet.player.groupId);
									GameController.showLoading(Strings.waitingMessage());
									break;

								case 5:
									GameController.mapScreen.open(this);
									break;

								// The dialog opens on the first prompt; SelectCallback gets all
								// three labels and an empty three-slot array.
								case 6:
									String[] options = new String[3];
									String[] labels = new String[3];
									labels[0] = Strings.oldPasswordPrompt();
									labels[1] = Strings.newPasswordPrompt();
									labels[2] = Strings.repeatPasswordPrompt();
									GameController.inputDialog.open(labels[0],
										new SelectCallback(this, options, labels),
										new CancelCallback(this), 2);
									GameController.activeDialog = GameController.inputDialog;
									break;
							}

						}
						else if(menuId == friendsRow)
						{
							this.paused = true;
							switch(this.selectedItem)
							{
								default:
									break;

								case 0:
									this.paused = true;
									if(GameController.profileScreen == null)
										GameController.profileScreen = new ProfileScreen();
									GameController.profileScreen.reset();
									GameController.profileScreen.open(this);
									break;

								case 1:
									this.paused = true;
									Network.getInstance().requestFriends();
									GameController.showLoading(Strings.waitingMessage());
									break;

								case 2:
									this.paused = true;
									Network.getInstance().requestMyItems((byte) 0,(byte) -1,(byte) -1,(byte) -1);
									GameController.showLoading(Strings.waitingMessage());
									break;

								case 3:
									this.paused = true;
									Network.getInstance().requestSorted((byte) 0,(byte) -1,(byte) -1);
									GameController.showLoading(Strings.waitingMessage());
									break;
							}
						}
					}
					else if(menuId == 2)
					{
						this.paused = true;
						// Row 0's mode list creates a room on row 0 and requests mode n on row n;
						// the personal row's list requests event n.
						if(subMenuId == 0)
						{
							if(this.selectedItem == 0)
								Network.getInstance().createRoom((byte) 0,(byte) -1,null);
							else
								requestMode((byte) this.selectedItem);
						}
						else if(subMenuId == personalRow)
							Network.getInstance().requestEvent((byte) this.selectedItem, 0);
					}
					else
					if(menuId == 3 && subMenuId == 0)
					{
						this.paused = true;
						requestMode((byte) (this.selectedItem - 1));
					}
					// Relayout, since the dispatch may have switched the list.
					this.layoutMenu();
				}
				else
				{
					// Step back a level, reselecting subMenuId; from level 1 this highlights the
					// main row that opened the submenu.
					int prevMenu = menuId - 1;
					if (prevMenu < 0)
						prevMenu = 0;
					this.selectMenu(prevMenu, subMenuId);
					this.layoutMenu();
				}
				this.closing = false;
				// Reopen only if no other screen took over.
				if (!this.paused)
					this.opening = true;
			}
		}

		super.update();
	}

	/**
	 * Confirms the selected row, the same as a second tap.
	 */
	protected final void onBack()
	{
		close(true);
	}

	/**
	 * Builds an offline two-player room: a local copy and an Enemy with the same character, both
	 * level 1 with the first five equipment slots copied, so equipment needs at least five
	 * entries. GameCore is created on first use, set up and started, then player 0 becomes
	 * human-controlled with the first shop item and 70 health.
	 */
	public static void startBattle(byte mode, byte mapId,
		short[] xs, short[] ys, short hps[], short equipment[])
	{
		GameController.room.players.removeAllElements();
		PlayerStats player;
		(player = new PlayerStats()).name = "";
		player.characterId = TerrainMidlet.player.characterId;
		player.level = 1;// Level = 1
		player.reset();
		for (int i = 0; i < 5; i++)
			player.equipment[player.characterId][i] = equipment[i];

		player.refresh();
		GameController.room.players.addElement(player);
		PlayerStats opponent;
		(opponent = new PlayerStats()).name = "Enemy";
		opponent.characterId = TerrainMidlet.player.characterId;
		opponent.level = 1;// Level = 1
		opponent.reset();
		for (int i = 0; i < 5; i++)
			opponent.equipment[opponent.characterId][i] = equipment[i];

		opponent.refresh();
		GameController.room.players.addElement(opponent);

		if (GameController.gameCore == null)
			GameController.gameCore = new GameCore();
		GameController.gameCore.setup(mapId, xs, ys, hps, 0);
		GameController.gameCore.start();

		GameCore.offline = true;
		GameCore.camera.setTarget(0);
		PlayerManager.setNextPlayer((byte) 0);
		PlayerManager.players[0].aiControlled = false;
		PlayerManager.players[0].equippedItem = ShopDisplay.firstItem();
		GameCore.mode = 0;
		PlayerManager.players[0].health = 70;
		GameCore.elapsed = 0;
	}

	public final void openInventory()
	{
		if (GameController.inventoryScreen == null)
			GameController.inventoryScreen = new GameListScreen();
		GameController.inventoryScreen.open(this);
	}

	/**
	 * Sends the mode request and shows the waiting dialog.
	 */
	private static void requestMode(byte mode)
	{
		Network.getInstance().requestMode(mode);
		GameController.showWaiting(Strings.waitingMessage());
	}

	/**
	 * Moves a quarter of the remaining gap per tick in sixteenths of a pixel. From 0 to 40: 160
	 * gives offset 10, remainder 0; 120 gives 17, remainder 8; 100 gives 23, remainder 4.
	 */
	public final void animateScroll()
	{
		if (scrollOffset != scrollTarget)
		{
			// The shift binds after the subtraction: (scrollTarget - scrollOffset) * 4.
			scrollAccel = scrollTarget - scrollOffset << 2;
			scrollVelocity += scrollAccel;
			scrollOffset += scrollVelocity >> 4;
			scrollVelocity &= 15;
		}
	}

	/**
	 * Background, HUD and effects draw even while paused; the panel, the profile block in row 0's
	 * submenus on screens at least 200 wide, and the list do not.
	 */
	public final void paint(Graphics graphics)
	{
		drawBackground(graphics);
		Hud.draw(graphics);
		Effects.draw(graphics);
		super.paint(graphics);

		if (paused)
			return;

		drawPanel(graphics, panelY, 3, panelHeight, null);
		Fonts.small.drawString(graphics, "2.3.9", GameController.screenWidth - 2, 2, 1);
		if ((menuId == 1) || menuId == 2)
		{
			int y = 0;
			int x = 0;
			if (!GameController.largeScreen)
			{
				y = (viewHeight / 2) - 80;
				x = viewWidth >> 1;
			}
			else
			{
				y = 10;
				x = viewWidth >> 1;
			}
			if (subMenuId == 0 && GameController.screenWidth >= 200)
			{
				ShopDisplay.drawBadge(
					TerrainMidlet.player.badge, x - 60, y + 5, 17,
					graphics);
				PlayerStats player = TerrainMidlet.player;
				Renderer.drawCharacter(
					player.characterId, GameController.frameCount % 5 <= 2 ? 4 : 5, x - 60,
					y + 40, 0, (TerrainMidlet.characterFlags[player.characterId] ?
						                          player.altSprite : player.sprite), graphics);
				int textX = x - 30;
				Fonts.normal.drawString(graphics,
					(new StringBuilder()).append(Strings.nameLabel()).append(": ").append(TerrainMidlet.player.name).toString(),
					textX - 10, y - 20, 0);
				graphics.drawImage(coinIcon, textX - 10, y - 2, 0);
				Fonts.normal.drawString(graphics, (new StringBuilder()).append(player.gold).toString(),
					textX + 10, y, 0);
				Fonts.normal.drawString(
					graphics,
					(new StringBuilder()).append("Level: ")
						.append(TerrainMidlet.player.level).toString(), textX - 10, y + 14, 0);
				Fonts.normal.drawString(
					graphics,
					(new StringBuilder()).append(TerrainMidlet.player.score).append(Strings.scoreUnit())
						.append(" - ").append(TerrainMidlet.player.rank).append(" ").append(Strings.rankUnit()).toString(),
					textX - 10, y + 28, 0);
			}

			if(!GameController.largeScreen)
			Fonts.bold.drawString(graphics, menuItems[subMenuId], viewWidth >> 1, 5, 2);
		}
		itemWidth = 152;
		int listX = GameController.screenWidth / 2 - itemWidth / 2;
		// The list draws in scrolled coordinates; translate and clip are undone after the loop.
		graphics.setClip(listX + 5, listY, itemWidth - 10, clipHeight);
		graphics.translate(0, -scrollOffset);

		int offset = 0;
		if (GameController.largeScreen)
			offset = 5;

		// The highlight is hidden while closing.
		if (!closing)
		{
			graphics.setColor(0x337DFF);
			graphics.fillRect(listX, listY + selectedItem * rowHeight + offset,
				itemWidth, 22);
			graphics.drawImage(GameCore.selectorImage, listX, listY + selectedItem
				* rowHeight + offset, 0);
			// Selector rotated 180 degrees (Sprite.TRANS_ROT180 is 3), right edge at listX +
			// itemWidth (anchor 24 is RIGHT | TOP).
			graphics.drawRegion(GameCore.selectorImage, 0, 0, 14, 21, 3, listX
				+ itemWidth, listY + selectedItem * rowHeight + offset, 24);
		}
		for (int i = 0; i < itemOffsets.length; i++)
			if (menuId == 0)
			{
				String s;
				int textWidth = 0;
				s = menuItems[i];
				textWidth = Fonts.regular.getWidth(s);
				// Labels over 85 pixels are left-aligned and slid by one shared Bounce, turning at
				// -moveRange and +5; each long label advances it once per frame.
				if (textWidth > 85)
				{
					int moveRange = textWidth - 85;
					bounce.offset += bounce.step;
					if (bounce.step == -1
						&& Math.abs(bounce.offset) > moveRange)
						bounce.step = -bounce.step;
					if (bounce.step == 1 && bounce.offset > 5)
						bounce.step = -bounce.step;
				}
				Fonts.bold.drawString(graphics, menuItems[i], textWidth > 85 ? (listX + 8)
					+ bounce.offset : itemOffsets[i], listY + i * rowHeight + offset,
					textWidth > 85 ? 0 : 2);
			}
			else if (menuId == 1)
			{
				Fonts.bold.drawString(
					graphics, optionLabels[subMenuId][i],
					itemOffsets[i], listY + i * rowHeight + offset, 2);
			}
			else if (menuId == 2)
			{
				// Slot 6 serves row 0 and slot 7 the personal row; each must match the length
				// selectMenu used.
				if (subMenuId == 0)
					Fonts.bold.drawString(graphics, optionLabels[6][i], itemOffsets[i], listY
						+ i * rowHeight + offset, 2);

				if (subMenuId == personalRow)
					Fonts.bold.drawString(graphics, optionLabels[7][i], itemOffsets[i], listY
						+ i * rowHeight + offset, 2);

			}
			else if (menuId == 3 && subMenuId == 0)
				Fonts.bold.drawString(graphics, optionLabels[battleTypesIndex][i], itemOffsets[i], listY
					+ i * rowHeight + offset, 2);
		graphics.translate(0, scrollOffset);
		graphics.setClip(0, 0, GameController.screenWidth, GameController.screenHeight);
		// Unspent stat points add a notice.
		if (TerrainMidlet.player.freePoints != 0)
			drawNotice(graphics, 5);
	}

	public final void handleInput()
	{
		// Input is ignored while the panel animates.
		if (opening || closing)
			return;

		boolean scrolled = false;
		// keys[2] moves back a row and keys[8] forward, wrapping at the ends; clearing the key
		// makes one press move once.
		if (GameController.keys[2])
		{
			scrolled = true;
			GameController.keys[2] = false;
			selectedItem = selectedItem - 1 >= 0 ? selectedItem - 1
				: itemOffsets.length - 1;
		}
		else if (GameController.keys[8])
		{
			scrolled = true;
			GameController.keys[8] = false;
			selectedItem = selectedItem + 1 <= itemOffsets.length - 1 ? selectedItem + 1
				: 0;
		}

		if (GameController.dragging)
		{
			if (dragStarted == false)
			{
				savedScroll = scrollOffset;
				dragStarted = true;
			}
			// Dragging up raises scrollTarget by the distance from the press, clamped to
			// 0..scrollMax.
			scrollTarget = savedScroll + (GameController.pressY - GameController.pointerY);
			if (scrollTarget > scrollMax)
				scrollTarget = scrollMax;
			if (scrollTarget < 0)
				scrollTarget = 0;
		}

		if (GameController.pointerReleased)
		{
			dragStarted = false;
			// A release within 10 pixels of the press inside the list is a tap: row = (pointerY -
			// listY + scrollOffset) / rowHeight, e.g. (190 - 150 + 20) / 20 = 3. The first tap
			// selects, a tap on the selected row confirms.
			if (Math.abs(GameController.pressY - GameController.pointerY) < 10
				&& GameController.isPointerIn(0, listY, GameController.screenWidth, visibleRows
					* rowHeight))
			{
				int clickedRow = (GameController.pointerY - listY + scrollOffset)
					/ rowHeight;
				if (clickedRow < 0)
					clickedRow = 0;
				if (clickedRow > itemOffsets.length - 1)
					clickedRow = itemOffsets.length - 1;
				if (selectedItem != clickedRow)
					selectedItem = clickedRow;
				else
					close(true);
			}
		}
		// Only key moves recentre the view.
		if (scrolled)
			clampScroll(selectedItem, itemOffsets.length);

		super.handleInput();
		clearInput();
	}

	/**
	 * Centres row itemIdx, then clamps between 0 and the last full page. With rowHeight 20,
	 * clipHeight 120, six rows, 7 items: row 5 gives 100 - 60 = 40, capped to 140 - 120 = 20.
	 */
	private void clampScroll(int itemIdx, int itemCount)
	{
		scrollTarget = (itemIdx * rowHeight) - (clipHeight / 2);

		if (GameController.largeScreen && itemIdx != 0)
			scrollTarget += 10;

		int visibleHeight = visibleRows * rowHeight;
		if (scrollTarget > (itemCount * rowHeight) - visibleHeight)
			scrollTarget = (itemCount * rowHeight) - visibleHeight;

		if (scrollTarget < 0)
			scrollTarget = 0;
	}

	/**
	 * Opens url through the platform and then ends the MIDlet; if the platform cannot handle it,
	 * returns without exiting.
	 */
	static void launchUrl(GameMenu menu, String url)
	{
		try
		{
			TerrainMidlet.instance.platformRequest(url);
			TerrainMidlet.instance.notifyDestroyed();
		}
		catch (ConnectionNotFoundException e)
		{
			return;
		}
	}

	/**
	 * Same behaviour as launchUrl.
	 */
	static void launchUrlAlt(GameMenu menu, String url)
	{
		try
		{
			TerrainMidlet.instance.platformRequest(url);
			TerrainMidlet.instance.notifyDestroyed();
		}
		catch (ConnectionNotFoundException e)
		{
			return;
		}
	}
}
