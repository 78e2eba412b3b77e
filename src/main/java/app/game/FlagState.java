/*
 * Runs the main menu as an animated panel with up to four levels: the main list, a sub-list picked
 * by the main entry, and deeper lists for match size or history. initLabels fills the static label
 * tables before a FlagState is built. enter lays out the panel and starts the opening animation,
 * and update then grows or shrinks the panel each frame. Picking a row by key or tap calls close.
 * When the closing animation ends, update either runs the row's action (opening a screen, sending
 * a network request or switching lists) or steps back a level, then reopens the panel unless
 * another screen took over.
 */
package app.game;

import app.game.coreLG.GameCore;
import app.game.coreLG.TerrainMidlet;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;

public final class FlagState extends Screen
{
    /**
     * Indices of main-list entries, assigned by initLabels; any that a mode does not assign keep
     * their last value, 0 by default, which is why update tests index 0 before them.
     */
    public static byte ITEM_START;
    public static byte ITEM_FRIENDS;
    public static byte ITEM_TOP_UP;
    public static byte ITEM_RANKING;
    public static byte ITEM_WAITING_ROOM;
    public static byte ITEM_PERSONAL;
    public static byte ITEM_HELP;
    public static byte ITEM_TOP_UP_ALT;
    /**
     * Slot in menuItems that holds the five-entry list drawn when currentMenu is 3.
     */
    public static byte MENU_TOURNAMENT;

    public static String title;
    public static String subtitle;
    public static String footer;
    /**
     * Passed to paintPanel; computeLayout sets it to 25 above the list top.
     */
    private int panelY;
    /**
     * Panel height during the animations: it grows from 50 to contentHeight when opening and
     * shrinks to 38 when closing.
     */
    private int panelHeight;
    /**
     * Panel height when fully open, as computed by computeLayout.
     */
    private int contentHeight;
    /**
     * Main-list texts; their count is the number of rows at level 0.
     */
    public static String[] labels;
    private int selectedIndex = 0;
    /**
     * Row texts of the deeper lists, indexed by the main entry that opens them (0, ITEM_FRIENDS,
     * ITEM_PERSONAL) or by the fixed slots 6, 7 and MENU_TOURNAMENT.
     */
    public static String[][] menuItems;
    /**
     * One x coordinate per row of the list on show; its length is the row count that input, layout
     * and paint all rely on.
     */
    public static int[] itemPositions;
    /**
     * List depth: 0 is the main list, 1 a sub-list, and 2 and 3 deeper lists.
     */
    public static int currentMenu;
    /**
     * Main-list index whose sub-list is open; deeper levels keep it, and stepping back passes it
     * to selectMenu.
     */
    public static int subMenu;
    public static boolean aborted;
    private Button closeButton;
    private Button reloadButton;
    private int rowHeight;
    private int top;
    private int visibleRows;
    /**
     * One shared drift offset and direction for main labels too wide to fit.
     */
    private TextScroller bounce;
    /**
     * While closing or opening is true the panel animates and handleInput ignores keys and taps.
     */
    private boolean closing;
    private boolean opening;
    /**
     * Decides whether a finished close runs the highlighted row's action or steps back a level.
     */
    private boolean confirmed;
    /**
     * When true, paint stops after the background and leaves the display to the screen or dialog
     * the action opened.
     */
    public boolean hidden;
    public boolean visible = true;
    public static boolean launching;
    public static boolean loaded;
    /**
     * Eased scroll: animateScroll moves scrollPos toward scrollTarget and keeps the sub-pixel
     * remainder in scrollVelocity.
     */
    private int scrollTarget;
    private int scrollPos;
    private int scrollVelocity;
    private int scrollDelta;
    /**
     * Largest drag scroll; it is negative when the list fits, and a drag then ends at 0.
     */
    private int scrollMax;
    /**
     * Visible height of the list area; it trails panelHeight by 30 during the animations.
     */
    private int clipHeight;
    private int panelWidth;

    /**
     * scrollPos at the start of a drag, to which the drag distance is added; scrollSaved marks
     * that it has been captured.
     */
    private int savedScroll = 0;
    private boolean scrollSaved = false;


    static {
        Static.regClass(16);
        cinitclone();
    }

    // Sets the static state to its initial values; also run by the static initializer.
    public static void cinitclone() {
        MENU_TOURNAMENT = 8;
        title = "SỰ KIỆN";
        menuItems = new String[10][];
        new Vector();
        launching = false;
        loaded = false;
    }

    /**
     * initLabels must already have run, since selectMenu reads labels.
     */
    public FlagState() {
        bounce = new TextScroller(0, 1);
        closing = false;
        opening = false;
        Screen.screenHeight = GameCore.screenHeight;
        currentMenu = 0;
        subMenu = 0;
        // rowHeight and top are still 0 at this point, so the scroll values selectMenu computes
        // here are redone by enter through computeLayout and resetScroll.
        selectMenu(currentMenu, subMenu);
        final MainMenuBackAction backAction = new MainMenuBackAction(this);
        this.closeButton = new Button(Strings.closeLabel(), new CloseAction(this));
        this.reloadButton = new Button(Strings.reloadLabel(), new ReloadAction(this));
        this.leftCommand = new Button(Strings.backLabel(), backAction);
        this.centerCommand = new Button("", backAction);
        // The right soft key starts as reload; selectMenu swaps it to close on sub-lists and back
        // to reload on the main list.
        this.rightCommand = this.reloadButton;
        final CurrentPlayer player = TerrainMidlet.player;
        player.refresh();
        // The alternate sprite is built as well when this character uses it, because paint
        // then draws the character with altSprite.
        if (TerrainMidlet.characterFlags[player.characterId]) {
            player.loadAltSprite();
        }
        ready = true;
        if (GameCore.largeScreen) {
            this.rowHeight = 32;
        }
        else {
            this.rowHeight = 20;
        }
    }

    /**
     * Mode 0 gives the full main list with ITEM_TOP_UP at index 2. Mode 1 blanks the third label
     * and maps index 2 to ITEM_TOP_UP_ALT instead. Any other mode leaves labels and the ITEM_
     * indices as they were but still refills menuItems.
     */
    public static void initLabels(final int mode) {
        if (mode == 0) {
            FlagState.ITEM_START = 0;
            FlagState.ITEM_FRIENDS = 1;
            FlagState.ITEM_TOP_UP = 2;
            FlagState.ITEM_RANKING = 3;
            FlagState.ITEM_WAITING_ROOM = 4;
            FlagState.ITEM_PERSONAL = 5;
            FlagState.ITEM_HELP = 6;
            FlagState.labels = new String[] { Strings.playMenuItem(), Strings.friendsMenuItem(), Strings.topUpMenuItem(), Strings.rankingMenuItem(), Strings.lobbyMenuItem(), Strings.personalMenuItem(), Strings.helpMenuItem() };
        }
        if (mode == 1) {
            FlagState.ITEM_START = 0;
            FlagState.ITEM_FRIENDS = 1;
            FlagState.ITEM_TOP_UP_ALT = 2;
            FlagState.ITEM_RANKING = 3;
            FlagState.ITEM_WAITING_ROOM = 4;
            FlagState.ITEM_PERSONAL = 5;
            FlagState.ITEM_HELP = 6;
            FlagState.labels = new String[] { Strings.playMenuItem(), Strings.friendsMenuItem(), "", Strings.rankingMenuItem(), Strings.lobbyMenuItem(), Strings.personalMenuItem(), Strings.helpMenuItem() };
        }
        FlagState.menuItems[0] = new String[] { Strings.findMatchMenuItem(), Strings.areaMenuItem(), Strings.quickMatchMenuItem(), Strings.shopMenuItem(), Strings.practiceMenuItem(), Strings.soundMenuItem() };
        // With either mode, ITEM_FRIENDS is 1 and ITEM_PERSONAL is 5. The list at slot 6 has six
        // entries, the same as list 0, which matters because selectMenu(2, 0) sizes its rows from
        // list 0 while paint reads list 6.
        FlagState.menuItems[FlagState.ITEM_PERSONAL] = new String[] { Strings.eventsMenuItem(), Strings.statusMenuItem(), Strings.onlineMenuItem(), Strings.missionsMenuItem(), "B\u1ea2N TH\u00c2N", Strings.levelsMenuItem(), Strings.changePasswordMenuItem() };
        FlagState.menuItems[6] = new String[] { Strings.modeListFirst(), "1 VS 1", "2 VS 2", "3 VS 3", "4 VS 4", Strings.modeListLast() };
        FlagState.menuItems[7] = new String[] { FlagState.title };
        FlagState.menuItems[FlagState.ITEM_FRIENDS] = new String[] { Strings.findFriendMenuItem(), Strings.friendListMenuItem(), Strings.itemsMenuItem(), Strings.playersMenuItem() };
        FlagState.menuItems[FlagState.MENU_TOURNAMENT] = new String[] { "1 VS 1", "2 VS 2", "3 VS 3", "4 VS 4", "\u0110\u1ea4U TR\u00d9M" };
    }

    /**
     * Reads itemPositions, so selectMenu must have set the current list first. Example: a small
     * layout with rowHeight 20 and six rows gives contentHeight 6 * 20 + 35 = 155, which the 154
     * cap for small layouts cuts to 154.
     */
    private void computeLayout() {
        this.top = (GameCore.largeScreen ? 80 : (Screen.screenHeight >> 1) - 10);
        this.panelY = this.top - 25;
        this.visibleRows = (GameCore.centerY - 20) / this.rowHeight;
        if (GameCore.largeScreen) {
            this.visibleRows = (GameCore.screenHeight - this.top - Screen.barHeight - 10) / this.rowHeight;
        }
        // The panel never shows more rows than the list has.
        if (this.visibleRows >= FlagState.itemPositions.length) {
            this.visibleRows = FlagState.itemPositions.length;
        }
        this.contentHeight = this.visibleRows * this.rowHeight + 35;
        if (this.contentHeight > (GameCore.largeScreen ? (GameCore.screenHeight - Screen.barHeight + 15 - this.top) : 154)) {
            this.contentHeight = (GameCore.largeScreen ? (GameCore.screenHeight - Screen.barHeight + 15 - this.top) : 154);
        }
    }

    @Override
    public final void enter() {
        Page.needsRedraw = true;
        this.hidden = false;
        this.computeLayout();
        this.resetScroll();
        super.enter();
    }

    /**
     * Levels 1 and 2 size their rows from menuItems[index] and level 0 from labels; any other
     * level keeps the previous row array. At level 0, index becomes the highlighted row, so
     * stepping back highlights the entry that opened the sub-list. At level 1, index becomes
     * subMenu and the highlight goes to row 0. At level 2, subMenu and the highlight stay as they
     * were.
     */
    private void selectMenu(final int menu, final int index) {
        if (menu == 0) {
            FlagState.itemPositions = new int[FlagState.labels.length];
        }
        else if (menu == 1) {
            FlagState.itemPositions = new int[FlagState.menuItems[index].length];
        }
        else if (menu == 2) {
            new StringBuffer("sub select =").append(index).toString();
            FlagState.itemPositions = new int[FlagState.menuItems[index].length];
        }
        FlagState.currentMenu = menu;
        for (int i = 0; i < FlagState.itemPositions.length; ++i) {
            // Every row starts at half the screen width.
            FlagState.itemPositions[i] = GameCore.screenWidth >> 1;
        }
        if (menu == 0) {
            this.selectedIndex = index;
            this.clampScroll(index, FlagState.itemPositions.length);
            this.rightCommand = this.reloadButton;
        }
        else if (menu == 1) {
            FlagState.subMenu = index;
            this.selectedIndex = 0;
            // The sub-list's scroll limit allows two extra rows past the end.
            this.clampScroll(0, FlagState.itemPositions.length + 2);
            this.rightCommand = this.closeButton;
        }
        final int shift = GameCore.largeScreen ? 5 : 0;
        // Drag limit: how far the last row reaches below the usable height.
        this.scrollMax = this.top + FlagState.itemPositions.length * this.rowHeight - (GameCore.screenHeight - Screen.barHeight - 30 - shift);
    }

    /**
     * Restarts the opening animation at panel height 50 and redoes scrollMax for the current top
     * and row count. Example: top 150, six rows of 20, and a 320-pixel screen with a 20-pixel bar
     * give 150 + 120 - (320 - 20 - 30) = 0, so there is no drag scrolling.
     */
    public final void resetScroll() {
        this.hidden = false;
        this.opening = true;
        this.panelHeight = 50;
        final int shift = GameCore.largeScreen ? 5 : 0;
        this.scrollMax = this.top + FlagState.itemPositions.length * this.rowHeight - (GameCore.screenHeight - Screen.barHeight - 30 - shift);
    }

    /**
     * Only starts the closing animation; update acts on confirmed once the panel has shrunk.
     */
    public final void close(final boolean confirmed) {
        this.hidden = false;
        this.closing = true;
        this.confirmed = confirmed;
    }

    @Override
    protected final void buildCommands() {
        final ExitAction exitAction = new ExitAction(this);
        GameCore.dialog.setContent(Strings.exitGameQuestion(), new Button(Strings.exitLabel(), exitAction), new Button("", exitAction), new Button(Strings.logoutLabel(), new RestartAction(this)));
        GameCore.activeDialog = GameCore.dialog;
    }

    @Override
    public final void update() {
        // Camera, effects, eased scroll and background advance every frame, whatever the panel is
        // doing.
        game.Clock.ticks += 3;
        Res.animator.tick();
        this.animateScroll();
        Background.update();
        Background.animate();
        // Opening grows the panel by a quarter of contentHeight per frame and lets clipHeight
        // trail 30 below it. Example: with contentHeight 154 the height goes 50, 88, 126, then
        // 164, which is snapped to 154 and ends the opening.
        if (this.opening) {
            // The visible row count is capped at six, which clampScroll and tap hit-testing then
            // use.
            if (this.visibleRows > 6) {
                this.visibleRows = 6;
            }
            final int fullHeight = this.visibleRows * this.rowHeight;
            this.panelHeight += this.contentHeight / 4;
            this.clipHeight = this.panelHeight - 30;
            if (this.clipHeight > fullHeight) {
                this.clipHeight = fullHeight;
            }
            if (this.panelHeight > this.contentHeight) {
                this.panelHeight = this.contentHeight;
                this.clipHeight = fullHeight;
                this.opening = false;
            }
        }
        // Closing shrinks the panel by the same step, and rows disappear once clipHeight falls
        // below 40. From 154 the height goes 116, 78, 40, then 2, which snaps to 38 and ends the
        // close.
        if (this.closing) {
            this.panelHeight -= this.contentHeight / 4;
            this.clipHeight = this.panelHeight - 30;
            if (this.clipHeight < 40) {
                this.clipHeight = 0;
            }
            if (this.panelHeight < 38) {
                this.panelHeight = 38;
                this.clipHeight = 0;
                // A confirmed close runs the highlighted row's action for the current level;
                // otherwise the else branch steps back a level.
                if (this.confirmed) {
                    new StringBuffer("currMenu= ").append(FlagState.currentMenu).append("select= ").append(this.selectedIndex).toString();
                    // On the main list, entries 0, ITEM_FRIENDS and ITEM_PERSONAL open their sub-lists
                    // in place; the others set hidden and hand over to another screen, dialog or
                    // network request.
                    if (FlagState.currentMenu == 0) {
                        if (this.selectedIndex == 0) {
                            this.hidden = false;
                            this.selectMenu(1, this.selectedIndex);
                        }
                        else if (this.selectedIndex == FlagState.ITEM_FRIENDS) {
                            this.hidden = false;
                            this.selectMenu(1, this.selectedIndex);
                        }
                        else if (this.selectedIndex == FlagState.ITEM_RANKING) {
                            this.hidden = true;
                            NetworkSender.getInstance().requestBoard((byte) 0, "");
                            GameCore.showWaiting(Strings.waitingMessage());
                        }
                        else if (this.selectedIndex == FlagState.ITEM_TOP_UP_ALT) {
                            GameCore.linkScreen.enter();
                        }
                        else if (this.selectedIndex == FlagState.ITEM_TOP_UP) {
                            this.hidden = true;
                            GameCore.showConfirm(Strings.launchPrompt(), new ApplyFilterAction(this));
                        }
                        else if (this.selectedIndex == FlagState.ITEM_WAITING_ROOM) {
                            this.hidden = true;
                            final CurrentPlayer player;
                            // When a pending id exists it is sent as a selection instead of
                            // showing the sort prompt.
                            if ((player = TerrainMidlet.player).roomId > 0) {
                                NetworkSender.getInstance().sendSelection(player.roomId);
                                RoomState.joinRequested = true;
                            }
                            else {
                                GameCore.showConfirm(Strings.accountPrompt(), new ApplySortAction(this));
                            }
                        }
                        else if (this.selectedIndex == FlagState.ITEM_PERSONAL) {
                            this.selectMenu(1, this.selectedIndex);
                        }
                        else if (this.selectedIndex == FlagState.ITEM_HELP) {
                            this.hidden = true;
                            // The side screen is created on first use and then reused.
                            if (GameCore.sideScreen == null) {
                                GameCore.sideScreen = new SideScreen();
                            }
                            GameCore.sideScreen.enter();
                        }
                    }
                    else if (FlagState.currentMenu == 1) {
                        // In sub-list 0 every case hides the panel except case 0, which opens the
                        // match-size list at level 2.
                        if (FlagState.subMenu == 0) {
                            this.hidden = true;
                            switch (this.selectedIndex) {
                                case 0: {
                                    this.hidden = false;
                                    this.selectMenu(2, this.selectedIndex);
                                    break;
                                }
                                case 1: {
                                    GameCore.modeScreen.open(this);
                                    break;
                                }
                                case 2: {
                                    this.hidden = true;
                                    FlagState.aborted = true;
                                    NetworkSender.getInstance().requestMatchList();
                                    GameCore.showLoading(Strings.waitingMessage());
                                    break;
                                }
                                case 3: {
                                    this.hidden = true;
                                    GameCore.shopScreen.reset();
                                    GameCore.shopScreen.open(this);
                                    break;
                                }
                                case 4: {
                                    Res.offline = true;
                                    FlagState.launching = true;
                                    NetworkSender.getInstance().requestTraining();
                                    GameCore.showLoading(Strings.waitingMessage());
                                    break;
                                }
                                case 5: {
                                    if (GameCore.detailScreen == null) {
                                        GameCore.detailScreen = new DetailScreen();
                                    }
                                    // The detail screen is created on first use and given the main
                                    // screen to return to.
                                    GameCore.detailScreen.open(GameCore.mainScreen);
                                    break;
                                }
                            }
                        }
                        else if (FlagState.subMenu == FlagState.ITEM_PERSONAL) {
                            this.hidden = true;
                            switch (this.selectedIndex) {
                                case 0: {
                                    this.hidden = false;
                                    this.selectMenu(2, 7);
                                    break;
                                }
                                case 1: {
                                    NetworkSender.getInstance().requestProfile();
                                    GameCore.showWaiting(Strings.waitingMessage());
                                    break;
                                }
                                case 2: {
                                    RoomState.joinRequested = false;
                                    GameCore.showLoading(Strings.waitingMessage());
                                    NetworkSender.getInstance().requestFriends((byte) 0);
                                    break;
                                }
                                case 3: {
                                    // The task list screen is created before the page request goes
                                    // out.
                                    if (GameCore.taskListScreen == null) {
                                        GameCore.taskListScreen = new TaskListScreen();
                                    }
                                    NetworkSender.getInstance().requestPage((byte) 0, (byte)(-1));
                                    GameCore.showLoading(Strings.waitingMessage());
                                    break;
                                }
                                case 4: {
                                    NetworkSender.getInstance().requestDetails(TerrainMidlet.player.groupId);
                                    GameCore.showLoading(Strings.waitingMessage());
                                    break;
                                }
                                case 5: {
                                    GameCore.mapScreen.open(this);
                                    break;
                                }
                                case 6: {
                                    // Opens the shared input list with the first prompt line, a
                                    // fresh three-slot answer array and all three lines, and makes
                                    // it the active dialog.
                                    final String[] lines = { Strings.oldPasswordPrompt(), Strings.newPasswordPrompt(), Strings.repeatPasswordPrompt() };
                                    GameCore.inputDialog.open(lines[0], new SaveNameAction(this, new String[3], lines), new CancelOldPasswordAction(this), 2);
                                    GameCore.activeDialog = GameCore.inputDialog;
                                    break;
                                }
                            }
                        }
                        else if (FlagState.currentMenu == FlagState.ITEM_FRIENDS) {
                            this.hidden = true;
                            switch (this.selectedIndex) {
                                case 0: {
                                    this.hidden = true;
                                    if (GameCore.searchScreen == null) {
                                        GameCore.searchScreen = new SearchScreen();
                                    }
                                    // Search state is reset before the search screen opens.
                                    SearchScreen.resetState();
                                    GameCore.searchScreen.open(this);
                                    break;
                                }
                                case 1: {
                                    this.hidden = true;
                                    NetworkSender.getInstance().requestShop();
                                    GameCore.showLoading(Strings.waitingMessage());
                                    break;
                                }
                                case 2: {
                                    this.hidden = true;
                                    NetworkSender.getInstance().requestItems((byte) 0, (byte)(-1), (byte)(-1), (byte)(-1));
                                    GameCore.showLoading(Strings.waitingMessage());
                                    break;
                                }
                                case 3: {
                                    this.hidden = true;
                                    NetworkSender.getInstance().requestEquipment((byte) 0, (byte)(-1), (byte)(-1));
                                    GameCore.showLoading(Strings.waitingMessage());
                                    break;
                                }
                            }
                        }
                    }
                    else if (currentMenu == 2) {
                        this.hidden = true;
                        if (FlagState.subMenu == 0) {
                            if (this.selectedIndex == 0) {
                                NetworkSender.getInstance().findMatch((byte) 0, (byte)(-1), null);
                            }
                            else {
                                notifyChoice((byte)this.selectedIndex);
                            }
                        }
                        else if (FlagState.subMenu == FlagState.ITEM_PERSONAL) {
                            NetworkSender.getInstance().requestHistory((byte)this.selectedIndex, 0);
                        }
                    }
                    else if (FlagState.currentMenu == 3) {
                        if (FlagState.subMenu == 0) {
                            this.hidden = true;
                            notifyChoice((byte)(this.selectedIndex - 1));
                        }
                    }
                    // Layout is redone because the action may have switched to a list with a
                    // different row count.
                    this.computeLayout();
                }
                else {
                    // When not confirmed, the panel goes up one level, never below the main list,
                    // and reopens the parent list through subMenu; from level 1 this highlights
                    // the main entry that opened it.
                    int parentMenu;
                    if ((parentMenu = FlagState.currentMenu - 1) < 0) {
                        parentMenu = 0;
                    }
                    this.selectMenu(parentMenu, FlagState.subMenu);
                    this.computeLayout();
                }
                this.closing = false;
                // The panel reopens only if no other screen took over.
                if (!this.hidden) {
                    this.opening = true;
                }
            }
        }
        super.update();
    }

    @Override
    protected final void onBack() {
        this.close(true);
    }

    public final void load() {
        this.resetScroll();
    }

    public final void setActive(final boolean active) {
        if (!active) {
            this.close(false);
        }
    }

    /**
     * Replaces the room's players with two local CurrentPlayers, an unnamed one and "Enemy". Both
     * use the current player's character at level 1, with the first five loadout values as their
     * equipment, so loadout needs at least five entries. It then sets up and enters the shared
     * Res, created on first use, with the map and three arrays. Finally it configures a local
     * game: camera target 0, PlayerManager's next player 0, player 0 not controllable with a new
     * sprite and 70 hp, and state and timer at 0.
     */
    public static void startBattle(final byte type, final byte map, final short[] slotX, final short[] slotY, final short[] slotHitPoints, final short[] loadout) {
        GameCore.room.players.removeAllElements();
        CurrentPlayer player;
        (player = new CurrentPlayer()).name = "";
        player.characterId = TerrainMidlet.player.characterId;
        player.level = 1;
        player.updateTier();
        for (int i = 0; i < 5; ++i) {
            player.equipment[player.characterId][i] = loadout[i];
        }
        player.refresh();
        GameCore.room.players.addElement(player);
        (player = new CurrentPlayer()).name = "Enemy";
        player.characterId = TerrainMidlet.player.characterId;
        player.level = 1;
        player.updateTier();
        for (int j = 0; j < 5; ++j) {
            player.equipment[player.characterId][j] = loadout[j];
        }
        player.refresh();
        GameCore.room.players.addElement(player);
        if (GameCore.res == null) {
            GameCore.res = new Res();
        }
        GameCore.res.setup(map, slotX, slotY, slotHitPoints, 0);
        GameCore.res.enter();
        Res.offline = true;
        Res.camera.setTarget(0);
        PlayerManager.setNextPlayer((byte) 0);
        PlayerManager.players[0].aiControlled = false;
        PlayerManager.players[0].equippedItem = Images.firstItem();
        Res.mode = 0;
        PlayerManager.players[0].health = 70;
        Res.elapsed = 0;
    }

    /**
     * Creates the inventory screen on first use and enters it with this screen passed along.
     */
    public final void openInventory() {
        if (GameCore.inventoryScreen == null) {
            GameCore.inventoryScreen = new InventoryScreen();
        }
        GameCore.inventoryScreen.onEnter(this);
    }

    /**
     * Sends the choice and shows the wait screen; update's levels 2 and 3 call it.
     */
    private static void notifyChoice(final byte choice) {
        NetworkSender.getInstance().sendSelection(choice);
        GameCore.showWaiting(Strings.waitingMessage());
    }

    // Eases the scroll position toward the target, keeping the fractional part in the velocity.
    public final void animateScroll() {
        if (this.scrollPos != this.scrollTarget) {
            // The shift binds looser than the minus, so a quarter of the remaining distance is
            // added in sixteenths. Moving from 0 to 10, scrollPos steps 2, 4, 6, 7 as the low four
            // bits carry over.
            this.scrollVelocity += (this.scrollDelta = this.scrollTarget - this.scrollPos << 2);
            this.scrollPos += this.scrollVelocity >> 4;
            this.scrollVelocity &= 0xF;
        }
    }

    @Override
    public final void paint(final Graphics graphics) {
        Screen.paintBackground(graphics);
        Hud.paintLayer(graphics);
        Background.paint(graphics);
        super.paint(graphics);
        if (this.hidden) {
            return;
        }
        Screen.paintPanel(graphics, this.panelY, 3, this.panelHeight, null);
        Fonts.small.drawString(graphics, "2.3.9", GameCore.screenWidth - 2, 2, 1);
        if (FlagState.currentMenu == 1 || FlagState.currentMenu == 2) {
            int columnX = 0;
            int baseY = 0;
            final int avatarX;
            int centerX = avatarX = (GameCore.largeScreen ? (Screen.screenWidth >> 1) : (Screen.screenWidth >> 1));
            if (GameCore.largeScreen) {
                columnX = Screen.screenWidth >> 1;
                baseY = 10;
            }
            else {
                baseY = Screen.screenHeight / 2 - 80;
            }
            // The player card shows only on sub-list 0 and on screens at least 200 wide.
            if (FlagState.subMenu == 0 && GameCore.screenWidth >= 200) {
                Images.drawAvatar(TerrainMidlet.player.badge, avatarX - 60, baseY + 5, 17, graphics);
                final CurrentPlayer player = TerrainMidlet.player;
                // The character alternates frames 5 and 4 with the tick and uses the alternate
                // sprite when the character has one enabled.
                CharacterRenderer.draw(player.characterId, (GameCore.frameCount % 5 > 2) ? 5 : 4, avatarX - 60, baseY + 40, 0, TerrainMidlet.characterFlags[player.characterId] ? player.altSprite : player.sprite, graphics);
                final int textX = centerX - 30;
                Fonts.body.drawString(graphics, new StringBuffer(String.valueOf(Strings.nameLabel())).append(": ").append(TerrainMidlet.player.name).toString(), textX - 10, baseY - 20, 0);
                graphics.drawImage(Screen.coinImage, textX - 10, baseY - 2, 0);
                Fonts.body.drawString(graphics, new StringBuffer(String.valueOf(player.mark)).toString(), textX + 10, baseY, 0);
                Fonts.body.drawString(graphics, new StringBuffer("Level: ").append(TerrainMidlet.player.level).toString(), textX - 10, baseY + 14, 0);
                Fonts.body.drawString(graphics, new StringBuffer(String.valueOf(TerrainMidlet.player.score)).append(Strings.currencyUnit()).append(" - ").append(TerrainMidlet.player.rank).append(" ").append(Strings.rankUnit()).toString(), textX - 10, baseY + 28, 0);
            }
            // Small layouts title the list with the main label that opened it.
            if (!GameCore.largeScreen) {
                Fonts.menu.drawString(graphics, FlagState.labels[FlagState.subMenu], centerX, 5, 2);
            }
        }
        this.panelWidth = 152;
        // The 152-wide list box is centred; on a 240-wide screen left is 44 and the clip runs from
        // x 49 with a width of 142.
        final int left = GameCore.screenWidth / 2 - this.panelWidth / 2;
        graphics.setClip(left + 5, this.top, this.panelWidth - 10, this.clipHeight);
        // Translating by -scrollPos moves the rows and the highlight together inside the clip.
        graphics.translate(0, -this.scrollPos);
        final int shift = GameCore.largeScreen ? 5 : 0;
        // The highlight bar is skipped while closing. Its right cap is the 14-by-21 corner of the
        // selection image, rotated 180 degrees and anchored at its top-right to the box's right
        // edge.
        if (!this.closing) {
            graphics.setColor(3374591);
            graphics.fillRect(left, this.top + this.selectedIndex * this.rowHeight + shift, this.panelWidth, 22);
            final int rowY = this.top + this.selectedIndex * this.rowHeight + shift;
            graphics.drawImage(Res.selectionImage, left, rowY, 0);
            graphics.drawRegion(Res.selectionImage, 0, 0, 14, 21, 3, left + this.panelWidth, rowY, 24);
        }
        for (int i = 0; i < FlagState.itemPositions.length; ++i) {
            if (FlagState.currentMenu == 0) {
                final String s = FlagState.labels[i];
                final int width;
                int anchor = 0;
                // Labels wider than 85 pixels drift. The offset moves by one step each paint and
                // turns back once it passes the overflow to the left or 5 to the right, and the
                // label is drawn from left + 8 + offset. One scroller serves every long label, so
                // it advances once per long label per frame.
                if ((width = Fonts.measure.getWidth(s)) > 85) {
                    final int overflow = width - 85;
                    this.bounce.offset += this.bounce.step;
                    if (this.bounce.step == -1 && Math.abs(this.bounce.offset) > overflow) {
                        this.bounce.step = -this.bounce.step;
                    }
                    if (this.bounce.step == 1 && this.bounce.offset > 5) {
                        this.bounce.step = -this.bounce.step;
                    }
                }
                else {
                    anchor = 2;
                }
                Fonts.menu.drawString(graphics, s, (width > 85) ? (left + 8 + this.bounce.offset) : FlagState.itemPositions[i], this.top + i * this.rowHeight + shift, (width > 85) ? 0 : anchor);
            }
            else if (FlagState.currentMenu == 1) {
                Fonts.menu.drawString(graphics, FlagState.menuItems[FlagState.subMenu][i], FlagState.itemPositions[i], this.top + i * this.rowHeight + shift, 2);
            }
            else if (FlagState.currentMenu == 2) {
                if (FlagState.subMenu == 0) {
                    Fonts.menu.drawString(graphics, FlagState.menuItems[6][i], FlagState.itemPositions[i], this.top + i * this.rowHeight + shift, 2);
                }
                if (FlagState.subMenu == FlagState.ITEM_PERSONAL) {
                    Fonts.menu.drawString(graphics, FlagState.menuItems[7][i], FlagState.itemPositions[i], this.top + i * this.rowHeight + shift, 2);
                }
            }
            else if (FlagState.currentMenu == 3) {
                if (FlagState.subMenu == 0) {
                    Fonts.menu.drawString(graphics, FlagState.menuItems[FlagState.MENU_TOURNAMENT][i], FlagState.itemPositions[i], this.top + i * this.rowHeight + shift, 2);
                }
            }
        }
        // A badge is drawn whenever the player's free points are non-zero.
        if (TerrainMidlet.player.freePoints != 0) {
            Screen.paintBadge(graphics, 5);
        }
    }

    @Override
    public final void handleInput() {
        // Input is ignored while the panel animates.
        if (this.opening || this.closing) {
            return;
        }
        boolean moved = false;
        // Up and down wrap around: up from row 0 goes to the last row, and down from the last row
        // goes to row 0.
        if (GameCore.keys[2]) {
            GameCore.keys[2] = true;
            moved = true;
            int previousRow;
            if ((previousRow = this.selectedIndex - 1) < 0) {
                previousRow = FlagState.itemPositions.length - 1;
            }
            this.selectedIndex = previousRow;
        }
        else if (GameCore.keys[8]) {
            moved = true;
            GameCore.keys[8] = false;
            int nextRow;
            if ((nextRow = this.selectedIndex + 1) > FlagState.itemPositions.length - 1) {
                nextRow = 0;
            }
            this.selectedIndex = nextRow;
        }
        // A drag scrolls by its vertical distance from the press, starting from scrollPos at the
        // drag's start and held between 0 and scrollMax. The 0 floor is applied last, so a
        // negative scrollMax ends at 0.
        if (GameCore.dragging) {
            if (!this.scrollSaved) {
                this.savedScroll = this.scrollPos;
                this.scrollSaved = true;
            }
            this.scrollTarget = this.savedScroll + (GameCore.pressY - GameCore.pointerY);
            if (this.scrollTarget > this.scrollMax) {
                this.scrollTarget = this.scrollMax;
            }
            if (this.scrollTarget < 0) {
                this.scrollTarget = 0;
            }
        }
        if (GameCore.pointerReleased) {
            this.scrollSaved = false;
            // A release within 10 pixels of the press, inside the rows area, counts as a tap. The
            // row comes from the press point plus the scroll: with top 150, rows of 20 and
            // scrollPos 0, a press at y 195 picks row 2. Tapping a new row highlights it; tapping
            // the highlighted row confirms it.
            if (Math.abs(GameCore.pressY - GameCore.pointerY) < 10 && GameCore.isPointerIn(0, this.top, GameCore.screenWidth, this.visibleRows * this.rowHeight)) {
                int tappedRow;
                if ((tappedRow = (GameCore.pointerY - this.top + this.scrollPos) / this.rowHeight) < 0) {
                    tappedRow = 0;
                }
                if (tappedRow > FlagState.itemPositions.length - 1) {
                    tappedRow = FlagState.itemPositions.length - 1;
                }
                if (this.selectedIndex != tappedRow) {
                    this.selectedIndex = tappedRow;
                }
                else {
                    this.close(true);
                }
            }
        }
        // Only key moves re-aim the scroll at the highlighted row; drags set their own target.
        if (moved) {
            this.clampScroll(this.selectedIndex, FlagState.itemPositions.length);
        }
        super.handleInput();
        Screen.resetKeys();
    }

    /**
     * The first argument is a row index and the second a row count. The target puts that row half
     * a clip height below the top, plus 10 in large layouts for rows after the first. It is then
     * held between 0 and the point where the visible window ends at the given row count. Example:
     * with rows of 20, clipHeight 120, six visible rows and seven rows in all, row 4 gives 80 - 60
     * = 20, and row 6 gives 60, cut to 7 * 20 - 120 = 20.
     */
    private void clampScroll(final int row, final int rowCount) {
        this.scrollTarget = row * this.rowHeight - this.clipHeight / 2;
        if (GameCore.largeScreen && row != 0) {
            this.scrollTarget += 10;
        }
        final int visibleHeight = this.visibleRows * this.rowHeight;
        if (this.scrollTarget > rowCount * this.rowHeight - visibleHeight) {
            this.scrollTarget = rowCount * this.rowHeight - visibleHeight;
        }
        if (this.scrollTarget < 0) {
            this.scrollTarget = 0;
        }
    }

    /**
     * Asks the device to open the URL, then ends the MIDlet. If no handler is found, the exception
     * is swallowed before notifyDestroyed runs, so the MIDlet keeps running.
     */
    static void openUrl(FlagState flagState, final String url) {
        try {
            TerrainMidlet.instance.platformRequest(url);
            TerrainMidlet.instance.notifyDestroyed();
        }
        catch (ConnectionNotFoundException ex) {}
    }

    /**
     * Does exactly what openUrl does.
     */
    static void openUrlCopy(FlagState flagState, final String url) {
        try {
            TerrainMidlet.instance.platformRequest(url);
            TerrainMidlet.instance.notifyDestroyed();
        }
        catch (ConnectionNotFoundException ex) {}
    }
}
