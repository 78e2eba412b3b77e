/*
 * Shows the network's room list as a scrollable list of header rows and room rows, and joins the
 * selected room. Opening the screen requests the list and shows a loading message; setRooms later
 * installs the received vector, resets scrolling and selection, and computes the scroll limit.
 * handleInput moves the selection by keys or pointer taps and sets a target scroll. update eases
 * scrollY toward that target through animateScroll, and paint draws the rows shifted by scrollY.
 * Rows whose areaId is -1 are headers: they are never highlighted, and key moves step over a
 * single one.
 */
package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class RoomListScreen extends BaseMenu
{

    static
    {
        Static.regClass(9);
        cinitclone();
    }

    /**
     * Refills the static fields: roomNames is cleared, and both images are taken from whatever
     * GameCore holds at the moment of the call.
     */
    public static void cinitclone()
    {
        roomNames = null;
        separatorImage = GameCore.separatorImage;
        roomIconSheet = GameCore.roomIconImage;
    }

    /**
     * Sets up the soft keys: left joins the selected room through RefreshRoomsAction, center opens
     * the room list menu and right goes back. The constructor also replaces the static
     * findAreaItem with one bound to this screen.
     */
    public RoomListScreen()
    {
        scrollY = 0;
        targetScroll = 0;
        spare = 0;
        scrollLatched = false;
        rooms = new Vector();
        leftCommand = new MenuEntry(Strings.joinLabel(), new RefreshRoomsAction(this));
        findAreaItem = new MenuEntry("T\354m khu v\u1EF1c", new RoomInputAction(this));
        centerCommand = new MenuEntry("Menu", new RoomListMenuAction(this));
        rightCommand = new MenuEntry(Strings.backLabel(), new RoomListBackAction(this));
    }

    /**
     * Joins the room at selectedIndex; a selectedIndex of -1 means nothing is selected, and the
     * method then returns at once.
     */
    protected final void onSelect()
    {
        if(selectedIndex == -1)
        {
            return;
        }
        RoomEntry room;
        // For a row whose roomId is -1, it first requests a listing with mode 1 and the row's
        // status as the filter byte. The status text, area record and join below still run for
        // that row.
        if((room = (RoomEntry)rooms.elementAt(selectedIndex)).roomId == -1)
        {
            Network.getInstance().requestRooms((byte)1, (byte)room.status, null);
        }
        // Shows the room label and id in the status bar, records the row's area as
        // ShopDisplay.currentArea, and joins with an empty string as the third argument.
        StatusBar.text = (new StringBuffer(String.valueOf(Strings.roomLabel()))).append(" ").append(room.roomId).toString();
        ShopDisplay.currentArea = room.areaId;
        Network.getInstance().joinRoom(room.areaId, room.roomId, "");
        coreLG.canvas.showLoading(Strings.waitingText());
    }

    public final void onOpen()
    {
        super.onShow();
    }

    /**
     * Requests a fresh list from the network every time the screen is opened, before the base open
     * runs with the screen to return to.
     */
    public final void open(Screen back)
    {
        requestRoomList(this);
        super.open(back);
    }

    /**
     * Back always shows the canvas menu.
     */
    public final void goBack()
    {
        coreLG.canvas.menu.show();
    }

    public final void paint(Graphics g)
    {
        paintBackground(g);
        Background.paint(g);
        // Ground tiles are placed 32 pixels apart, 62 pixels above the bottom. The <= bound adds
        // one more tile, so the last tile starts at or past the right edge.
        for(int i = 0; i <= coreLG.canvas.screenWidth; i += 32)
        {
            g.drawImage(ShopDisplay.groundTile, i, coreLG.canvas.screenHeight - 62, 0);
        }

        // Clips the list to the area above the soft-key bar; screens narrower than 150 pixels get
        // 10 more pixels. For example, with height 320, width 240 and lineHeight 20, the clip
        // height is 320 - 15 - 20 = 285.
        g.setClip(0, 0, coreLG.canvas.screenWidth, (coreLG.canvas.screenHeight - 15 - lineHeight) + (coreLG.canvas.screenWidth >= 150 ? ((byte) (0)) : ((byte) (10))));
        if(coreLG.canvas.largeScreen)
        {
            g.translate(0, 6);
        }
        // After this shift, rows are drawn in list coordinates starting at y = 0, and the scroll
        // moves all of them together.
        g.translate(0, -scrollY);
        int y = 0;
        // On large screens the highlight extends 10 pixels above and below the row.
        int highlightPadding = coreLG.canvas.largeScreen ? 10 : 0;
        for(int index = 0; index < rooms.size(); index++)
        {
            RoomEntry room;
            if((room = (RoomEntry)rooms.elementAt(index)).areaId != -1 && index == selectedIndex)
            {
                g.setColor(0xffdb49);
                g.fillRect(1, (y + 3) - highlightPadding, coreLG.canvas.screenWidth - 2, lineHeight + highlightPadding * 2);
            }
            // an area id of -1 marks a section header
            if(room.areaId == -1)
            {
                // Small screens draw one separator strip across the header. Large screens draw one
                // strip above it and one below. Each loop draws width / imageWidth + 1 copies to
                // cover the full width.
                if(!coreLG.canvas.largeScreen)
                {
                    for(int tile = 0; tile <= coreLG.canvas.screenWidth / separatorImage.getWidth(); tile++)
                    {
                        g.drawImage(separatorImage, tile * separatorImage.getWidth(), y + 2, 0);
                    }

                } else
                {
                    for(int tile = 0; tile <= coreLG.canvas.screenWidth / separatorImage.getWidth(); tile++)
                    {
                        g.drawImage(separatorImage, tile * separatorImage.getWidth(), y - 9, 0);
                    }

                    for(int tile = 0; tile <= coreLG.canvas.screenWidth / separatorImage.getWidth(); tile++)
                    {
                        g.drawImage(separatorImage, tile * separatorImage.getWidth(), y + 13, 0);
                    }

                }
                Fonts.large.drawString(g, room.name, 10, y + 3, 0);
                // Headers advance y by 43 on large screens and by lineHeight + 3 otherwise. Room
                // rows advance by 40 or by lineHeight.
                y += coreLG.canvas.largeScreen ? 43 : lineHeight + 3;
            } else
            {
                try
                {
                    // Icons are 12 by 14 pixels, stacked in the sheet, and status counts rows up
                    // from the bottom. With a 70-pixel sheet (5 icons), status 1 gives row 4, the
                    // bottom icon, and status 5 gives row 0.
                    int iconRow = roomIconSheet.getHeight() / 14 - room.status;
                    g.drawRegion(roomIconSheet, 0, iconRow * 14, 12, 14, 0, 10, y + 6, 0);
                }
                catch(Exception exception)
                {
                    // When the computed region is rejected, the top icon is drawn instead, since 0
                    // * status is always 0. For example, status 0 on a 70-pixel sheet asks for y =
                    // 70, which lies outside the sheet.
                    g.drawRegion(roomIconSheet, 0, 0 * room.status, 12, 14, 0, 10, y + 6, 0);
                }
                // A row with no name shows the area label followed by its area id.
                if(room.name != null && !room.name.equals(""))
                {
                    Fonts.small.drawString(g, room.name, 30, y + 5, 0);
                } else
                {
                    Fonts.small.drawString(g, (new StringBuffer(String.valueOf(Strings.areaLabel()))).append(" ").append(room.areaId).toString(), 30, y + 5, 0);
                }
                // The info text is shown only for rows with a real room id. The player count, when
                // it is nonzero, is drawn 30 pixels further left with the player suffix appended.
                if(room.roomId != -1)
                {
                    Fonts.small.drawString(g, room.info, coreLG.canvas.screenWidth - 5, y + 5, 1);
                }
                if(room.count != 0)
                {
                    Fonts.small.drawString(g, (new StringBuffer(String.valueOf(room.count))).append(Strings.playerSuffix()).toString(), coreLG.canvas.screenWidth - 35, y + 5, 1);
                }
                y += coreLG.canvas.largeScreen ? 40 : lineHeight;
            }
        }

        super.paint(g);
    }

    /**
     * Renames the row at index; an index outside rooms makes elementAt throw.
     */
    public final void setRoomName(int index, String name)
    {
        ((RoomEntry)rooms.elementAt(index)).name = name;
    }

    /**
     * Key 8 moves down and key 2 moves up, each wrapping around. Pointer drags scroll the list,
     * and a short tap selects or activates a row.
     */
    public final void handleInput()
    {
        super.handleInput();
        boolean changed = false;
        if(coreLG.canvas.keys[8])
        {
            coreLG.canvas.keys[8] = false;
            BaseMenu.downRepeat = false;
            selectedIndex++;
            if(selectedIndex >= rooms.size())
            {
                // Down wraps to index 1, not 0, matching setRooms, which also starts the selection
                // at 1.
                selectedIndex = 1;
            }
            // Only one header is stepped over, so the bounds check runs again in case the step
            // passed the end.
            if(((RoomEntry)rooms.elementAt(selectedIndex)).areaId == -1)
            {
                selectedIndex++;
            }
            if(selectedIndex >= rooms.size())
            {
                selectedIndex = 1;
            }
            changed = true;
        } else
        if(coreLG.canvas.keys[2])
        {
            coreLG.canvas.keys[2] = false;
            BaseMenu.upRepeat = false;
            selectedIndex--;
            // Up wraps to the last row. If the row reached is a header the selection steps once
            // more, and stepping below 0 again wraps to the last row.
            if(selectedIndex < 0)
            {
                selectedIndex = rooms.size() - 1;
            }
            if(((RoomEntry)rooms.elementAt(selectedIndex)).areaId == -1)
            {
                selectedIndex--;
            }
            if(selectedIndex < 0)
            {
                selectedIndex = rooms.size() - 1;
            }
            changed = true;
        }
        if(coreLG.canvas.dragging)
        {
            // The first drag event of a gesture saves the current scroll; each later event adds
            // the total pointer travel to that saved value. For example, with a saved scroll of
            // 100, a press at y 200 and the pointer now at 150, the target becomes 150, then it is
            // kept within 0..maxScrollY.
            if(!scrollLatched)
            {
                savedOffset = scrollY;
                scrollLatched = true;
            }
            targetScroll = savedOffset + (coreLG.canvas.pressY - coreLG.canvas.pointerY);
            if(targetScroll > maxScrollY)
            {
                targetScroll = maxScrollY;
            }
            if(targetScroll < 0)
            {
                targetScroll = 0;
            }
        }
        int rowHeight = coreLG.canvas.largeScreen ? 40 : lineHeight;
        if(coreLG.canvas.pointerReleased)
        {
            scrollLatched = false;
            int delta = coreLG.canvas.pressY - coreLG.canvas.pointerY;
            // a short drag above the soft-key bar counts as a tap; tapping the selected row activates it
            if(Math.abs(delta) < 10 && coreLG.canvas.pointerY < coreLG.canvas.screenHeight - barHeight - 10)
            {
                int tappedRow;
                // Maps the tap to a row using the target scroll and a 5-pixel top offset. For
                // example, targetScroll 80, pointerY 125 and rowHeight 20 give (80 + 125 - 5) / 20
                // = 10. A tap on the already selected row runs the left command, or the center one
                // if there is no left command, before the index is reassigned.
                if((tappedRow = ((targetScroll + coreLG.canvas.pointerY) - 5) / rowHeight) == selectedIndex)
                {
                    if(leftCommand != null)
                    {
                        leftCommand.action.run();
                    } else
                    if(centerCommand != null)
                    {
                        centerCommand.action.run();
                    }
                }
                // The tapped index is kept within 0..size - 1, so a tap below the last row selects
                // the last row.
                selectedIndex = tappedRow;
                if(selectedIndex < 0)
                {
                    selectedIndex = 0;
                }
                if(selectedIndex >= rooms.size())
                {
                    selectedIndex = rooms.size() - 1;
                }
            }
        }
        if(changed)
        {
            // Key moves scroll so that the selected row sits mid-screen. For example, index 10,
            // rowHeight 20, screenHeight 335 and lineHeight 20 give 200 - (300 - 20) / 2 = 60,
            // which is then kept within 0..maxScrollY.
            targetScroll = selectedIndex * rowHeight - ((coreLG.canvas.screenHeight - 35) - lineHeight) / 2;
            if(targetScroll > maxScrollY)
            {
                targetScroll = maxScrollY;
            }
            if(targetScroll < 0)
            {
                targetScroll = 0;
            }
            // At the first or last row the scroll jumps straight to the target, so wrapping does
            // not animate across the whole list.
            if(selectedIndex == rooms.size() - 1 || selectedIndex == 0)
            {
                scrollY = targetScroll;
            }
        }
    }

    // eases the scroll position toward the target
    public final void animateScroll()
    {
        // Each step adds four times the remaining distance to velocity, moves by velocity / 16,
        // and keeps the low four bits (0..15) as a carried remainder. For example, from 0 toward
        // 100: force 400 moves 25 and carries 0; then 75 gives force 300, which moves 18 and
        // carries 12.
        if(scrollY != targetScroll)
        {
            force = (targetScroll - scrollY) << 2;
            velocity += force;
            scrollY += velocity >> 4;
            velocity &= 0xf;
        }
    }

    public final void update()
    {
        super.update();
        Background.update();
        animateScroll();
        // Once the eased position is within 15 pixels of its target but still above the top, or
        // within 10 pixels but past maxScrollY, the target is pulled to the nearest bound.
        if(Math.abs(targetScroll - scrollY) < 15 && scrollY < 0)
        {
            targetScroll = 0;
        }
        if(Math.abs(targetScroll - scrollY) < 10 && scrollY > maxScrollY)
        {
            targetScroll = maxScrollY;
        }
    }

    /**
     * Installs a new row vector, which this screen reads directly from then on, and resets to the
     * top with row 1 selected. maxScrollY is the total row height minus the screen height less 70;
     * for example, 20 rows of 20 pixels on a 320-pixel screen give 400 - 250 = 150. Smaller lists
     * give 0.
     */
    public final void setRooms(Vector vector)
    {
        rooms = vector;
        scrollY = 0;
        targetScroll = 0;
        selectedIndex = 1;
        int rowHeight = coreLG.canvas.largeScreen ? 40 : lineHeight;
        maxScrollY = rooms.size() * rowHeight - (coreLG.canvas.screenHeight - 70);
        if(maxScrollY < 0)
        {
            maxScrollY = 0;
        }
    }

    /**
     * Asks the network for the full listing with mode 0 and filter -1, then shows a loading
     * message.
     */
    static void requestRoomList(RoomListScreen roomlistscreen)
    {
        Network.getInstance().requestRooms((byte)0, (byte)-1, null);
        coreLG.canvas.showLoading(Strings.waitingText());
    }

    /**
     * Scroll offset in pixels used by paint; each update eases it toward targetScroll.
     */
    private int scrollY;
    private int targetScroll;
    /**
     * velocity carries the remainder left between animation steps; force holds the last step's
     * scaled distance.
     */
    private int velocity;
    private int force;
    /**
     * Largest allowed scroll, set by setRooms and never negative.
     */
    private int maxScrollY;
    private int spare = 0;
    public Vector rooms;
    /**
     * The value -1 means no selection.
     */
    public int selectedIndex;
    public static String roomNames[];
    public static Image separatorImage;
    public static Image roomIconSheet;
    /**
     * Static, so each new screen replaces it; RoomListMenuAction adds it to its menu.
     */
    public static MenuEntry findAreaItem;
    /**
     * True from the first drag event of a gesture until pointer release; during that time
     * savedOffset holds the scrollY taken at the first event.
     */
    private boolean scrollLatched;
    private int savedOffset;
}
