/*
 * Decodes server messages and applies them to game state and screens. handle only queues a packet
 * under the lock of the received vector. dispatchReceived drains that queue in arrival order and
 * passes each packet to dispatch. dispatch switches on packet.type and reads the packet's fields
 * in the exact order the server wrote them. It then either forwards them to NetworkController or
 * fills model objects through the read helpers, several of which also create, refresh or show the
 * matching screen.
 */
package game;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

public final class MessageHandler {

    /**
     * The shared instance that dispatchReceived dispatches through.
     */
    public static MessageHandler instance = new MessageHandler();

    /**
     * Screens that the readers create on first use and keep, so later messages update the same
     * instance.
     */
    private static ScrollingTicker ticker;
    private static ItemShopScreen itemScreen;
    private static ItemListScreen questScreen;
    private static app.game.GiftBoxScreen giftScreen;

    public final void disconnect() {
        NetworkController.getInstance().resetToMenu();
    }

    /**
     * Closes any open dialog, then shows the server-unavailable alert; onTimeout takes the same
     * path.
     */
    public final void reset() {
        GameCanvas.closeDialog();
        GameCanvas.showAlert(Strings.serverUnavailable());
    }

    public final void onTimeout() {
        reset();
    }

    /**
     * Queue shared by handle and dispatchReceived; every access to it holds its lock.
     */
    private static final Vector received = new Vector();

    /** Takes a message from the reader thread; the game loop dispatches it in its next frame, after the request's own frame. */
    public final void handle(Packet packet) {
        synchronized (received) {
            received.addElement(packet);
        }
    }

    /** Dispatches the messages received since the last frame, in order. */
    public static void dispatchReceived() {
        while (true) {
            Packet packet;
            // Only the removal of a packet is locked. dispatch runs outside the lock, so a slow
            // handler does not block handle from queuing more.
            synchronized (received) {
                if (received.isEmpty()) {
                    return;
                }
                packet = (Packet) received.elementAt(0);
                received.removeElementAt(0);
            }
            // An exception from one packet is printed and the loop moves on to the next, so one
            // bad message does not stall the queue.
            try {
                instance.dispatch(packet);
            } catch (Exception error) {
                error.printStackTrace();
            }
        }
    }

    public final void dispatch(Packet packet) throws IOException {
        NetworkController nc = NetworkController.getInstance();
        // Each case must read fields in the same order and width as the server wrote them; one
        // missing or extra read shifts every later field of that packet.
        DataInputStream in = packet.getInput();
        switch (packet.type) {
        case 50:
            // The menus are configured from this byte before the credentials are saved and the
            // menu is opened.
            GameMenu.initMenus(in.readByte());
            nc.saveCredentialsAndOpen();
            break;
        case 51:
            readProfile(in);
            break;
        case 52:
            nc.showAlert(in.readUTF());
            break;
        case 53:
            nc.showInfo(in.readUTF());
            break;
        case 54:
            nc.showNotice();
            break;
        case 55:
            nc.resetToMenu();
            break;
        case 56:
            // When reads sit inside a call's arguments, Java evaluates them left to right, which
            // fixes the wire order; here an int comes before a boolean.
            nc.setPlayerReady(in.readInt(), in.readBoolean());
            break;
        case 57:
            nc.showChat(in.readUTF(), in.readInt());
            break;
        case 58:
            nc.handlePlayerLeft(in.readInt(), in.readUTF());
            break;
        case 59: {
            byte type = in.readByte();
            byte flag = in.readByte();
            // By the same left-to-right rule, the player list comes before the trailing string on
            // the wire.
            nc.openListScreen(type, flag, readPlayers(in), in.readUTF());
            break;
        }
        // Carries no payload; it only opens the page-number dialog.
        case 104:
            new MenuHost().run();
            break;
        case 60:
            nc.confirmSend(in.readUTF(), in.readBoolean(), in.readUTF(), in.readUTF());
            break;
        case 61:
            nc.confirmAction(in.readUTF(), in.readUTF(), in.readUTF());
            break;
        case 62:
            nc.refreshList(readPlayers(in));
            break;
        case 63:
            NetworkController.showRoomList(readPlayers(in));
            break;
        case 64:
            nc.reportSearchResult(readPlayers(in));
            break;
        case 65:
            nc.handleResult(in.readByte());
            break;
        case 66:
            nc.handleCancel(in.readByte());
            break;
        case 67: {
            // The id and name are read into locals before the text, matching the InboxItem
            // constructor's argument order.
            int id = in.readInt();
            String name = in.readUTF();
            nc.addInboxItem(new InboxItem(id, name, in.readUTF()));
            break;
        }
        case 68:
            nc.showFriends(readPlayers(in));
            break;
        case 69:
            nc.confirmDownload(in.readUTF(), in.readUTF());
            break;
        case 70:
            nc.confirmPurchase(in.readUTF(), in.readUTF(), in.readByte());
            break;
        case 71:
            nc.updateSlot(in.readInt(), in.readByte());
            break;
        case 72: {
            byte flag = in.readByte();
            nc.openProfileRoomList(flag, readPlayers(in));
            break;
        }
        case 73: {
            // A short id followed by a length-prefixed image.
            short id = in.readShort();
            NetworkController.setPlayerImage(id, readImage(in));
            break;
        }
        case 74: {
            // The id here is an int, unlike the short id of message 73.
            int id = in.readInt();
            GameCore.levelManager.onImageLoaded(id, readImage(in));
            break;
        }
        case 75:
            readRooms(in);
            break;
        case 76:
            readRoom(in);
            break;
        case 77:
            readGameStart(in);
            break;
        case 78: {
            // The same slot byte selects the next player and sets the camera target.
            byte slot = in.readByte();
            PlayerManager.setNextPlayer(slot);
            GameCore.camera.setTarget(slot);
            break;
        }
        case 79: {
            byte kind = in.readByte();
            int index = in.readInt();
            short x = in.readShort();
            short y = in.readShort();
            // Kind 0 sets a target, kind 1 moves the player, and any other kind places the player
            // at x, y.
            if (kind == 0) PlayerManager.setTarget(index, x, y);
            else if (kind == 1) PlayerManager.movePlayer(index, x, y);
            else PlayerManager.placePlayer(index, x, y);
            break;
        }
        case 80:
            readShopItems(in);
            break;
        case 81: {
            // n counts the entries: all n indices come first, then all n amounts, then two ints
            // for ShopScreen. A negative n throws NegativeArraySizeException when the arrays are
            // allocated.
            byte n = in.readByte();
            byte[] indices = new byte[n];
            byte[] amounts = new byte[n];
            in.readFully(indices);
            in.readFully(amounts);
            ShopScreen.setInventory(n, indices, amounts, in.readInt(), in.readInt());
            // The item screen, if one exists, gets each count as well; the loop stops at once when
            // there is none.
            for (int i = 0; itemScreen != null && i < n; i++) itemScreen.setCount(indices[i], amounts[i]);
            GameCanvas.redraw();
            break;
        }
        case 82:
            readEquipmentParts(in);
            break;
        case 83:
            readEquipment(in);
            break;
        case 84:
            readMyItems(in);
            break;
        case 85:
            readMissions(in);
            break;
        case 86:
            readQuests(in);
            break;
        case 105:
            readGiftPick(in);
            break;
        case 87:
            readLevels(in);
            break;
        case 88: {
            // Four short arrays follow, each prefixed by a byte count, in the order xs, ys, hps,
            // loadout.
            byte mode = in.readByte();
            byte mapId = in.readByte();
            short[] xs = readShorts(in);
            short[] ys = readShorts(in);
            short[] hps = readShorts(in);
            short[] loadout = readShorts(in);
            GameCanvas.closeDialog();
            GameMenu.startBattle(mode, mapId, xs, ys, hps, loadout);
            break;
        }
        case 89:
            // The ticker is built on first use and kept; each message is queued, then the ticker
            // is activated.
            if (ticker == null) ticker = new ScrollingTicker();
            ticker.enqueue(in.readUTF());
            ticker.activate();
            break;
        case 91:
            readMapRecords(in);
            break;
        case 92:
            nc.showError(in.readUTF());
            break;
        case 93:
            nc.showMessage(in.readUTF());
            break;
        case 94: {
            int id = in.readInt();
            if (itemScreen != null) itemScreen.setIcon(id, readImage(in));
            break;
        }
        case 95: {
            // Replaces option label group 7 as a whole with the received strings.
            String[] events = new String[in.readByte()];
            for (int i = 0; i < events.length; i++) events[i] = in.readUTF();
            GameMenu.optionLabels[7] = events;
            break;
        }
        case 96: {
            // Each pack is a string and two ints, in that order, stored into three parallel
            // arrays.
            String[] names = new String[in.readByte()];
            int[] coins = new int[names.length];
            int[] gems = new int[names.length];
            for (int i = 0; i < names.length; i++) {
                names[i] = in.readUTF();
                coins[i] = in.readInt();
                gems[i] = in.readInt();
            }
            StoreScreen.setPacks(names, coins, gems);
            break;
        }
        case 97: {
            // The slot byte indexes PlayerManager.players directly, so it must be a valid index.
            // Position, facing, angle and power follow, and powerSent is then set to true.
            Player p = PlayerManager.players[in.readByte()];
            p.x = in.readShort();
            p.y = in.readShort();
            p.facing = in.readByte();
            p.angle = in.readByte();
            p.power = in.readByte();
            p.powerSent = true;
            break;
        }
        case 98:
            GameCore.paused = in.readBoolean();
            break;
        // Unknown types are only printed; their payload is not read.
        default:
            System.out.println("unknown message " + packet.type);
        }
    }

    /**
     * Decodes a length-prefixed image; unlike readOptionalImage, a zero length is not turned into
     * null.
     */
    private static Image readImage(DataInputStream in) throws IOException {
        byte[] data = readBytes(in);
        return Image.createImage(data, 0, data.length);
    }

    private static Image readOptionalImage(DataInputStream in) throws IOException {
        byte[] data = readBytes(in);
        return data.length == 0 ? null : Image.createImage(data, 0, data.length);
    }

    /**
     * Reads an int length, then that many bytes: a length of 3 followed by three bytes gives a
     * 3-byte array. readFully throws EOFException if the stream ends early.
     */
    private static byte[] readBytes(DataInputStream in) throws IOException {
        byte[] data = new byte[in.readInt()];
        in.readFully(data);
        return data;
    }

    /**
     * A byte count followed by that many shorts, so at most 127 entries.
     */
    private static short[] readShorts(DataInputStream in) throws IOException {
        short[] values = new short[in.readByte()];
        for (int i = 0; i < values.length; i++) values[i] = in.readShort();
        return values;
    }

    /**
     * Overwrites the local player in place, in wire order. For each of the n entries it reads one
     * flag and two rows of five shorts, so p.equipment and p.altTable need at least n rows.
     */
    private static void readProfile(DataInputStream in) throws IOException {
        PlayerStats p = TerrainMidlet.player;
        p.id = in.readInt();
        p.name = in.readUTF();
        p.characterId = in.readByte();
        p.level = in.readShort();
        p.gold = in.readInt();
        p.gems = in.readInt();
        p.coins = in.readInt();
        p.score = in.readInt();
        p.rank = in.readInt();
        p.points = in.readInt();
        p.freePoints = in.readShort();
        p.badge = in.readByte();
        p.roomId = in.readInt();
        p.groupId = in.readInt();
        int n = in.readByte();
        boolean[] flags = new boolean[n];
        for (int i = 0; i < n; i++) {
            flags[i] = in.readBoolean();
            for (int j = 0; j < 5; j++) p.equipment[i][j] = in.readShort();
            for (int j = 0; j < 5; j++) p.altTable[i][j] = in.readShort();
        }
        TerrainMidlet.characterFlags = flags;
        TerrainMidlet.player.id = p.id;
        TerrainMidlet.player.name = p.name;
    }

    /**
     * Reads a short count, then that many players with only id, name, characterId, level, score
     * and rank; all other fields keep their PlayerStats defaults.
     */
    private static Vector readPlayers(DataInputStream in) throws IOException {
        int n = in.readShort();
        Vector list = new Vector();
        for (int i = 0; i < n; i++) {
            PlayerStats p = new PlayerStats();
            p.id = in.readInt();
            p.name = in.readUTF();
            p.characterId = in.readByte();
            p.level = in.readShort();
            p.score = in.readInt();
            p.rank = in.readInt();
            list.addElement(p);
        }
        return list;
    }

    /**
     * Each room is two ints, a status byte, two strings and a count.
     */
    private static void readRooms(DataInputStream in) throws IOException {
        int n = in.readShort();
        Vector rooms = new Vector();
        for (int i = 0; i < n; i++) {
            RoomEntry room = new RoomEntry();
            room.areaId = in.readInt();
            room.roomId = in.readInt();
            room.status = in.readByte();
            room.name = in.readUTF();
            room.info = in.readUTF();
            room.count = in.readInt();
            rooms.addElement(room);
        }
        // The screen is created once. onOpen runs only when the screen is not already current, so
        // a refresh updates the list in place.
        if (GameCanvas.roomListScreen == null) GameCanvas.roomListScreen = new RoomListScreen();
        GameCanvas.closeDialog();
        GameCanvas.roomListScreen.setRooms(rooms);
        if (GameCanvas.currentScreen != GameCanvas.roomListScreen) GameCanvas.roomListScreen.onOpen();
    }

    /**
     * The leading int is read and dropped. Exactly eight seat records follow, each starting with a
     * presence flag; empty seats get id -1 and an empty name, so LobbyScreen keeps eight
     * positions.
     */
    private static void readRoom(DataInputStream in) throws IOException {
        in.readInt();
        Vector players = GameCanvas.room.players;
        players.removeAllElements();
        for (int i = 0; i < 8; i++) {
            PlayerStats p = new PlayerStats();
            if (!in.readBoolean()) {
                p.id = -1;
                p.name = "";
            } else {
                p.id = in.readInt();
                p.name = in.readUTF();
                p.isBot = in.readBoolean();
                p.characterId = in.readByte();
                p.level = in.readShort();
                p.rank = in.readInt();
                p.health = in.readShort();
                p.groupId = in.readInt();
                // Equipment is stored in the row for the seat's own character id.
                for (int j = 0; j < 5; j++) p.equipment[p.characterId][j] = in.readShort();
            }
            players.addElement(p);
        }
        GameCanvas.closeDialog();
        GameCanvas.room.show();
    }

    /**
     * Fixed blocks of eight xs, eight ys and eight hps come first, then two byte-counted boss
     * arrays. The steps run in the order setup, timer, boss players, then start.
     */
    private static void readGameStart(DataInputStream in) throws IOException {
        int mapId = in.readInt();
        byte time = in.readByte();
        short[] xs = new short[8];
        short[] ys = new short[8];
        short[] hps = new short[8];
        for (int i = 0; i < 8; i++) xs[i] = in.readShort();
        for (int i = 0; i < 8; i++) ys[i] = in.readShort();
        for (int i = 0; i < 8; i++) hps[i] = in.readShort();
        short[] bossXs = readShorts(in);
        short[] bossYs = readShorts(in);
        GameCanvas.closeDialog();
        if (GameCanvas.gameCore == null) GameCanvas.gameCore = new GameCore();
        // The int map id is narrowed to a byte, so values above 127 wrap: 200 becomes -56.
        GameCanvas.gameCore.setup((byte) mapId, xs, ys, hps, 0);
        GameCore.turnTimer.setInitial(time);
        if (bossXs.length > 0) GameCore.playerManager.addBossPlayers(bossXs, bossYs);
        GameCanvas.gameCore.start();
    }

    /**
     * Each item is an int id, a name, three ints, a byte and a boolean; the full list replaces
     * ShopScreen's items.
     */
    private static void readShopItems(DataInputStream in) throws IOException {
        int n = in.readShort();
        Vector items = new Vector();
        for (int i = 0; i < n; i++) {
            ShopItem item = new ShopItem();
            item.id = in.readInt();
            item.name = in.readUTF();
            item.unitPrice = in.readInt();
            item.altPrice = in.readInt();
            item.step = in.readInt();
            item.owned = in.readByte();
            item.cashOnly = in.readBoolean();
            items.addElement(item);
        }
        ShopScreen.setItems(items);
    }

    /**
     * The inventory screen is created if missing and given the items, but it is not shown.
     */
    private static void readEquipment(DataInputStream in) throws IOException {
        int n = in.readShort();
        Vector items = new Vector();
        for (int i = 0; i < n; i++) {
            Tile item = new Tile();
            item.id = in.readInt();
            item.name = in.readUTF();
            item.level = in.readInt();
            item.goldPrice = in.readInt();
            item.gemPrice = in.readInt();
            item.duration = in.readInt();
            item.characterId = in.readByte();
            // An empty image field leaves the icon null.
            item.icon = readOptionalImage(in);
            items.addElement(item);
        }
        if (GameCanvas.inventoryScreen == null) GameCanvas.inventoryScreen = new GameListScreen();
        GameCanvas.inventoryScreen.setItems(items);
    }

    /**
     * Each item is an id, two strings, four ints and a preview flag.
     */
    private static void readMyItems(DataInputStream in) throws IOException {
        int n = in.readShort();
        Vector items = new Vector();
        for (int i = 0; i < n; i++) {
            Tile item = new Tile();
            item.id = in.readInt();
            item.name = in.readUTF();
            item.author = in.readUTF();
            item.price = in.readInt();
            item.altPrice = in.readInt();
            item.level = in.readInt();
            item.stock = in.readInt();
            item.hasPreview = in.readBoolean();
            items.addElement(item);
        }
        if (itemScreen == null) itemScreen = new ItemShopScreen();
        GameCanvas.closeDialog();
        itemScreen.setItems(items);
        // The screen is entered, with the main menu as its parent, only when it is not already
        // current.
        if (GameCanvas.currentScreen != itemScreen) itemScreen.onEnter(GameCanvas.menu);
    }

    /**
     * Each mission is an id, two strings, three ints and a claimable flag.
     */
    private static void readMissions(DataInputStream in) throws IOException {
        int n = in.readShort();
        Vector missions = new Vector();
        for (int i = 0; i < n; i++) {
            SaveData mission = new SaveData();
            mission.id = in.readInt();
            mission.name = in.readUTF();
            mission.title = in.readUTF();
            mission.target = in.readInt();
            mission.progress = in.readInt();
            mission.rewardGold = in.readInt();
            mission.claimable = in.readBoolean();
            missions.addElement(mission);
        }
        if (GameCanvas.taskListScreen == null) GameCanvas.taskListScreen = new MissionListScreen();
        MissionListScreen missionScreen = GameCanvas.taskListScreen;
        GameCanvas.closeDialog();
        missionScreen.setMissions(missions);
        // onShow runs only when the mission screen is not already current; otherwise the new list
        // simply replaces the old one.
        if (GameCanvas.currentScreen != missionScreen) missionScreen.onShow();
    }

    /**
     * mapScreen is used without being created here, so it must already exist.
     */
    private static void readLevels(DataInputStream in) throws IOException {
        int n = in.readShort();
        Vector levels = new Vector();
        for (int i = 0; i < n; i++) {
            LevelEntry level = new LevelEntry();
            level.level = in.readInt();
            level.value = in.readInt();
            level.description = in.readUTF();
            level.coinPrice = in.readInt();
            level.goldPrice = in.readInt();
            levels.addElement(level);
        }
        // The screen is re-shown only when it is current; otherwise the levels wait until it is
        // next opened.
        GameCanvas.mapScreen.setLevels(levels);
        if (GameCanvas.currentScreen == GameCanvas.mapScreen) GameCanvas.mapScreen.onShow();
    }

    private static void readMapRecords(DataInputStream in) throws IOException {
        int n = in.readShort();
        Vector records = new Vector();
        for (int i = 0; i < n; i++) {
            MapRecord record = new MapRecord();
            record.id = in.readInt();
            record.data = readBytes(in);
            record.hudType = in.readByte();
            record.hudX = in.readInt();
            record.hudMax = in.readInt();
            record.hudYOffset = in.readInt();
            record.styleId = in.readInt();
            records.addElement(record);
        }
        // Replaces LevelManager.records with a new vector rather than editing the existing one.
        LevelManager.records = records;
    }

    /**
     * Used by readQuests for bonus and reward items: an int id, a name and an optional image.
     */
    private static Tile readItem(DataInputStream in) throws IOException {
        Tile item = new Tile();
        item.id = in.readInt();
        item.name = in.readUTF();
        item.icon = readOptionalImage(in);
        return item;
    }

    private static void readQuests(DataInputStream in) throws IOException {
        if (questScreen == null) questScreen = new ItemListScreen();
        questScreen.items.removeAllElements();
        int n = in.readShort();
        // The selection is kept only when the quest screen is current and the index still fits;
        // otherwise it resets, so selection 4 with 3 quests becomes 0.
        if (GameCanvas.currentScreen != questScreen || questScreen.selectedItem >= n) questScreen.selectedItem = 0;
        for (int i = 0; i < n; i++) {
            ItemEntry quest = new ItemEntry();
            quest.id = in.readInt();
            quest.descriptionLines = new String[in.readByte()];
            for (int j = 0; j < quest.descriptionLines.length; j++) quest.descriptionLines[j] = in.readUTF();
            // Reserves 18 pixels per description line, so 3 lines give 54.
            quest.contentOffsetY = quest.descriptionLines.length * 18;
            quest.requiredPoints = in.readInt();
            quest.owned = in.readBoolean();
            quest.selectable = in.readBoolean();
            // A boolean says whether a bonus item follows; the reward item is always present.
            quest.bonusItem = in.readBoolean() ? readItem(in) : null;
            quest.rewardItem = readItem(in);
            int lines = in.readByte();
            quest.labels = new String[lines];
            quest.values = new String[lines];
            quest.icons = new Image[lines];
            for (int j = 0; j < lines; j++) {
                quest.labels[j] = in.readUTF();
                quest.values[j] = in.readUTF();
                quest.icons[j] = readOptionalImage(in);
            }
            questScreen.addItem(quest);
        }
        GameCanvas.closeDialog();
        // When the quest screen is already current, only its buttons are rebuilt.
        if (GameCanvas.currentScreen != questScreen) questScreen.open(GameCanvas.menu);
        else questScreen.rebuildButtons();
    }

    /** The gift-box grid after an online battle: opened unlocked to pick boxes (the grid on screen only takes the new titles); locked once the pick is over, so back leaves. */
    private static void readGiftPick(DataInputStream in) throws IOException {
        boolean locked = in.readBoolean();
        String[] titles = new String[in.readByte()];
        for (int i = 0; i < titles.length; i++) titles[i] = in.readUTF();
        if (giftScreen == null) giftScreen = new app.game.GiftBoxScreen();
        app.game.GiftBoxScreen.titles = titles;
        // Reset and show happen only when an unlocked message arrives while another screen is
        // current; locked and setupButtons are applied in every case.
        if (!locked && GameCanvas.currentScreen != giftScreen) {
            giftScreen.reset();
            giftScreen.show();
        }
        giftScreen.locked = locked;
        giftScreen.setupButtons();
    }

    /**
     * Three nested counts: a short group count, a byte part count for each group, and a short tile
     * count for each part. The finished groups replace TileRow's groups.
     */
    private static void readEquipmentParts(DataInputStream in) throws IOException {
        int groups = in.readShort();
        Vector slots = new Vector();
        for (int g = 0; g < groups; g++) {
            TileGroup group = new TileGroup(in.readByte());
            group.entries = new Vector();
            int parts = in.readByte();
            for (int s = 0; s < parts; s++) {
                SlotEntry slot = new SlotEntry(in.readByte());
                slot.tiles = new Vector();
                int n = in.readShort();
                for (int t = 0; t < n; t++) {
                    Tile tile = new Tile();
                    // Each tile records the id of its enclosing group.
                    tile.groupId = group.id;
                    // Tile ids are shorts here, while the other readers read int ids; layout
                    // shorts then follow in fixed order before an optional image.
                    tile.id = in.readShort();
                    tile.name = in.readUTF();
                    tile.price = in.readInt();
                    tile.kind = in.readByte();
                    tile.layer = in.readByte();
                    tile.x = in.readShort();
                    tile.y = in.readShort();
                    tile.width = in.readShort();
                    tile.height = in.readShort();
                    tile.offsetX = in.readShort();
                    tile.offsetY = in.readShort();
                    tile.anchorX = in.readShort();
                    tile.anchorY = in.readShort();
                    tile.frameWidth = in.readShort();
                    tile.frameHeight = in.readShort();
                    tile.frameCount = in.readShort();
                    tile.image = readOptionalImage(in);
                    slot.tiles.addElement(tile);
                }
                group.entries.addElement(slot);
            }
            slots.addElement(group);
        }
        TileRow.setGroups(slots);
    }
}
