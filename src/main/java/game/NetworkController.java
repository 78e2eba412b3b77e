package game;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public final class NetworkController {

    /** The single instance of this controller. */
    public static NetworkController instance;

    /** Flag indicating whether we already resolved the game server address. */
    public static boolean addressLoaded;

    static {
        Static.regClass(20);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new NetworkController();
    }

    /**
     * Returns the singleton instance of the network controller.
     *
     * @return the singleton NetworkController
     */
    public static NetworkController getInstance() {
        return instance;
    }

    /**
     * Reads a RMS record by name.
     *
     * @param name the local part of the record store name
     * @return the record bytes, or null if not found
     */
    private static byte[] readStoredRecord(String name) {
        try {
            RecordStore store = RecordStore.openRecordStore(
                new StringBuffer().append("vt").append(name).toString(), false);
            try {
                return store.getRecord(1);
            } finally {
                store.closeRecordStore();
            }
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * The servers of the address lookup: the MIDlet property Server-Address (host[:port] entries separated by spaces), else the default.
     */
    public static String serverAddress(String defaultAddress) {
        String address = TerrainMidlet.instance == null ? null : TerrainMidlet.instance.getAppProperty("Server-Address");
        return address == null || address.trim().length() == 0 ? defaultAddress : address.trim();
    }

    /**
     * Returns the last saved "server address" string from RMS, if any.
     *
     * @return the saved text, or null if not found
     */
    public static String readCachedAddress() {
        byte[] data = readStoredRecord("ARMY2");
        if (data == null) {
            return null;
        }
        return new String(data);
    }

    /**
     * Fetches the game server address from the HTTP endpoint, stores it and
     * connects to it. Shows an alert if that does not succeed.
     */
    public final void fetchServerAddress() {
        if (!addressLoaded) {
            try {
                HttpConnection connection = null;

                String url = "http://" + TerrainMidlet.host + ":" + TerrainMidlet.port + "/srvip/army2.txt";

                connection = (HttpConnection) Connector.open(url);
                Network.connection.socket = connection; // the connect watchdog closes it if no answer comes
                connection.setRequestMethod("GET");
                connection.setRequestProperty("Content-Type", "//text plain");
                connection.setRequestProperty("Connection", "close");

                if (connection.getResponseCode() == 200) {
                    String body = "";
                    InputStream stream = connection.openInputStream();
                    int length = (int) connection.getLength();

                    if (length != -1) {
                        byte[] content = new byte[length];
                        new DataInputStream(stream).readFully(content);
                        body = new String(content).trim();
                    }
                    stream.close();
                    connection.close();

                    byte[] bodyBytes = body.getBytes();

                    try {
                        RecordStore store = RecordStore.openRecordStore(
                            new StringBuffer().append("vt").append("ARMY2").toString(), true);

                        if (store.getNumRecords() > 0) {
                            store.setRecord(1, bodyBytes, 0, bodyBytes.length);
                        } else {
                            store.addRecord(bodyBytes, 0, bodyBytes.length);
                        }
                        store.closeRecordStore();
                    } catch (Exception ignored) {
                    }

                    // The body has the form "host:port"
                    int colonIndex = body.indexOf(":");
                    String address = body.substring(0, colonIndex);
                    String portText = body.substring(colonIndex + 1);

                    SocketClient.getInstance().connect(
                        new StringBuffer()
                            .append("socket://")
                            .append(address)
                            .append(":")
                            .append(Integer.parseInt(portText))
                            .toString());

                    addressLoaded = true;
                    return;
                }
                connection.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        GameCanvas.showAlert(Strings.serverUnavailable());
    }

    /**
     * Shows the notice text.
     */
    public final void showNotice() {
        GameCanvas.showMessage(Strings.noticeText());
    }

    /**
     * Shows a message, stops a running battle, clears the chat lists and the inbox and returns to the start screen.
     */
    public final void resetToMenu() {
        GameCanvas.showAlert(Strings.disconnectedText());
        Match.inProgress = GameCore.offline = false;
        GameCanvas.inbox.items.removeAllElements();
        GameCanvas.inboxBadge.count = 0;
        GameCanvas.inboxBadge.update();

        if (GameCanvas.room != null) {
            ChatHistory.lines.removeAllElements();
            GameCanvas.room.messages.removeAllElements();
        }

        GameCanvas.startScreen.show();
    }

    /**
     * Shows a generic alert dialog with the given message.
     *
     * @param message the text to display
     */
    public final void showAlert(String message) {
        GameCanvas.showAlert(message);
    }

    /**
     * Saves credentials and proceeds to the authenticated game flow.
     */
    public final void saveCredentialsAndOpen() {
        if (LoginOptions.rememberChoice == 1) {
            TerrainMidlet.player.name = GameCanvas.loginScreen.usernameField.getText();
            ByteUtil.saveString("caroun", GameCanvas.loginScreen.usernameField.getText());
            ByteUtil.saveString("caropass", GameCanvas.loginScreen.passwordField.getText());
        } else {
            TerrainMidlet.player.name = GameCanvas.loginScreen.usernameField.getText();
            ByteUtil.saveString("caroun", "");
            ByteUtil.saveString("caropass", "");
        }

        GameCanvas.closeDialog();
        GameCanvas.menu = new GameMenu();
        GameCanvas.menu.show();

        if (GameCanvas.inbox.items.size() != 0) {
            GameCanvas.inbox.openFrom(GameCanvas.menu);
        }
    }

    /**
     * Marks a player as ready (or no longer ready) and updates the waiting room UI.
     *
     * @param playerId server-assigned player ID
     * @param ready    true if the player has signalled "ready"
     */
    public final void setPlayerReady(int playerId, boolean ready) {
        if (playerId == TerrainMidlet.player.id) {
            GameCanvas.closeDialog();
        }

        GameCanvas.room.setReady(playerId, ready);
    }

    /**
     * Shows a chat message from a player on the visible screen.
     *
     * @param message  message text
     * @param playerId sending player ID
     */
    public final void showChat(String message, int playerId) {
        if (GameCanvas.room.isShowing()) {
            if (GameState.mode != 7) {
                GameCanvas.room.showChat(playerId, message, 90);
            }
        } else if (GameCanvas.gameScreen.isShowing()) {
            GameCanvas.gameScreen.showChat(playerId, message);
        }
    }

    /**
     * Handles a player leaving the room; if this was us, a dialog or the lobby is shown.
     *
     * @param playerId player ID that left
     * @param message  message to display
     */
    public final void handlePlayerLeft(int playerId, String message) {
        GameCanvas.room.removePlayer(playerId);

        if (GameState.mode != 7) {
            if (playerId == TerrainMidlet.player.id) {
                GameCanvas.dialog.setContent(
                    message,
                    null,
                    new MenuEntry("OK", new LeaveOkAction(this)),
                    null);
                GameCanvas.activeDialog = GameCanvas.dialog;
            } else {
                PlayerManager.getPlayerById(playerId).health = 0;
                PlayerManager.getPlayerById(playerId).id = -1;
            }
        } else if (playerId == TerrainMidlet.player.id) {
            GameCanvas.lobby.show();
        } else {
            PlayerManager.getPlayerById(playerId).name = "";
            PlayerManager.getPlayerById(playerId).id = -1;
        }
    }

    /**
     * Fills the room list screen and opens it from the menu.
     *
     * @param type     list type
     * @param flag     flag byte from the server
     * @param tabList  list entries
     * @param title    text stored on the room list screen
     */
    public final void openListScreen(byte type, byte flag, Vector tabList, String title) {
        if (GameCanvas.roomList == null) {
            GameCanvas.roomList = new PlayerListScreen();
        }

        GameCanvas.closeDialog();
        GameCanvas.roomList.title = title;
        GameCanvas.roomList.flag = flag;
        GameCanvas.roomList.setList(type, tabList);
        GameCanvas.roomList.openFrom(GameCanvas.menu);
    }

    /**
     * Displays an SMS confirmation dialog, or an alert if sending is not allowed.
     *
     * @param text    SMS body
     * @param allowed whether sending is allowed
     * @param number  destination number
     * @param message prompt text
     */
    public final void confirmSend(String text, boolean allowed, String number, String message) {
        if (!allowed) {
            GameCanvas.showAlert(Strings.smsNotAllowed());
        } else {
            GameCanvas.showConfirm(
                message,
                new SmsAction(this, text, number),
                new SmsCancelAction(this));
        }
    }

    /**
     * Displays a confirmation dialog for a link.
     *
     * @param link        first value passed to the confirm action
     * @param counterpart second value passed to the confirm action
     * @param message     prompt text
     */
    public final void confirmAction(String link, String counterpart, String message) {
        GameCanvas.showConfirm(
            message,
            new LinkConfirmAction(this, link, counterpart),
            new LinkCancelAction(this));
    }

    /**
     * Refreshes the friends list, and opens it from the room or the menu when one of them is on screen.
     *
     * @param list list entries
     */
    public final void refreshList(Vector list) {
        if (GameCanvas.playerList == null) {
            GameCanvas.playerList = new PlayerListScreen();
        }

        GameCanvas.playerList.setPlayers(list);

        if (GameCanvas.currentScreen == GameCanvas.room) {
            GameCanvas.closeDialog();
            GameCanvas.playerList.openFrom(GameCanvas.room);
            return;
        }

        if (GameCanvas.currentScreen == GameCanvas.menu) {
            GameCanvas.closeDialog();
            GameCanvas.playerList.openFrom(GameCanvas.menu);
        }
    }

    /**
     * Shows a list on the room list screen, opened from the current screen.
     *
     * @param list list entries
     */
    public static void showRoomList(Vector list) {
        if (GameCanvas.roomList == null) {
            GameCanvas.roomList = new PlayerListScreen();
        }

        GameCanvas.closeDialog();
        GameCanvas.roomList.title = Strings.playersMenuItem();
        GameCanvas.roomList.setGroupList(3, list);

        if (GameCanvas.currentScreen == GameCanvas.room) {
            GameCanvas.roomList.openFrom(GameCanvas.room);
            return;
        }

        if (GameCanvas.currentScreen == GameCanvas.menu) {
            GameCanvas.roomList.openFrom(GameCanvas.menu);
        }
    }

    /**
     * Looks for the player whose name was searched for and requests it,
     * or reports that no name matches.
     *
     * @param list PlayerStats records
     */
    public final void reportSearchResult(Vector list) {
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                PlayerStats stats = (PlayerStats) list.elementAt(i);
                if (stats.name.equals(GameCanvas.profileScreen.nameField.getText())) {
                    GameCanvas.showMessage(new StringBuffer().append(Strings.foundPrefix()).append(" ").append(stats.name).append(" ").append(Strings.foundSuffix()).toString());
                    Network.getInstance().sendFriendRequest(stats.id);
                    return;
                }
            }
        }
        GameCanvas.showAlert(Strings.notFound());
    }

    /**
     * Shows the message for a join result code.
     *
     * @param code result code from the server
     */
    public final void handleResult(byte code) {
        if (GameCanvas.roomList == null) {
            GameCanvas.roomList = new PlayerListScreen();
        }

        if (code == 0) {
            GameCanvas.showAlert(Strings.resultOk());

            if (GameCanvas.currentScreen == GameCanvas.roomList && GameCanvas.roomList.listType == 2) {
                Network.getInstance().refresh();
            }
        } else if (code == 2) {
            GameCanvas.showAlert(Strings.resultRejected());
        } else {
            GameCanvas.showAlert(Strings.resultFailed());
        }
    }

    /**
     * Shows the message for a cancel result code.
     *
     * @param code result code from the server
     */
    public final void handleCancel(byte code) {
        if (code == 0) {
            GameCanvas.showAlert(Strings.cancelSuccessText());
            Network.getInstance().refresh();
        } else {
            GameCanvas.showAlert(Strings.cancelFailedText());
        }
    }

    /**
     * Adds an item at the top of the inbox and scrolls it to the end.
     *
     * @param item the new inbox item
     */
    public final void addInboxItem(InboxItem item) {
        if (GameCanvas.currentScreen != GameCanvas.inbox) {
            GameCanvas.inboxBadge.count++;
            GameCanvas.inboxBadge.update();
        }

        GameCanvas.inbox.items.insertElementAt(item, 0);

        InboxScreen inbox = GameCanvas.inbox;
        inbox.scrollY = inbox.items.size() * 40 - (GameCanvas.screenHeight - 100);
    }

    /**
     * Shows the player list screen with the given entries.
     */
    public final void showFriends(Vector friends) {
        GameCanvas.closeDialog();

        if (GameCanvas.playerList == null) {
            GameCanvas.playerList = new PlayerListScreen();
        }

        GameCanvas.playerList.setPlayers(friends);
        GameCanvas.playerList.show();
    }

    /**
     * Sets the text of the info screen and opens it.
     *
     * @param text text to show
     */
    public final void showInfo(String text) {
        GameCanvas.infoScreen.setText(text);
        GameCanvas.infoScreen.open();
    }

    /**
     * Shows an error dialog with exactly this text.
     *
     * @param message error text
     */
    public final void showError(String message) {
        GameCanvas.showAlert(message);
    }

    /**
     * Asks the user to download something.
     *
     * @param message prompt text
     * @param url     value passed to the download action
     */
    public final void confirmDownload(String message, String url) {
        DownloadAction handler = new DownloadAction(this, url);

        GameCanvas.dialog.setContent(
            message,
            new MenuEntry("Download", handler),
            new MenuEntry("", handler),
            new MenuEntry(Strings.closeLabel(), new DownloadCancelAction(this)));

        GameCanvas.activeDialog = GameCanvas.dialog;
    }

    /**
     * Asks the user to confirm a purchase.
     *
     * @param message prompt text
     * @param link    value passed to the confirm action
     * @param code    code passed to the confirm action
     */
    public final void confirmPurchase(String message, String link, byte code) {
        if (TerrainMidlet.player != null && TerrainMidlet.player.name != null) {
            link = Fonts.replace(link, "@username", TerrainMidlet.player.name);
        }

        PurchaseConfirmAction handler = new PurchaseConfirmAction(this, code, link);

        GameCanvas.dialog.setContent(
            message,
            new MenuEntry("OK", handler),
            new MenuEntry("", handler),
            new MenuEntry(Strings.cancelLabel(), new PurchaseCancelAction(this)));

        GameCanvas.activeDialog = GameCanvas.dialog;
    }

    /**
     * Shows a simple message dialog.
     *
     * @param message text
     */
    public final void showMessage(String message) {
        GameCanvas.showAlert(message);
    }

    /**
     * Updates the state of one slot in the waiting-room grid.
     *
     * @param slot  slot index
     * @param state new state byte
     */
    public final void updateSlot(int slot, byte state) {
        GameCanvas.closeDialog();
        GameCanvas.room.setSlot(slot, state);
    }

    /**
     * Fills the room list screen and opens it from the profile screen.
     *
     * @param flag    flag byte from the server
     * @param tabList list entries
     */
    public final void openProfileRoomList(byte flag, Vector tabList) {
        if (GameCanvas.roomList == null) {
            GameCanvas.roomList = new PlayerListScreen();
        }

        GameCanvas.closeDialog();
        GameCanvas.roomList.flag = flag;
        GameCanvas.roomList.title = Strings.searchResultsTitle();
        GameCanvas.roomList.setList(5, tabList);
        GameCanvas.roomList.openFrom(GameCanvas.profileScreen);
    }

    /**
     * Applies a received image to whichever screen is currently visible.
     *
     * @param imageId image id
     * @param image   the image
     */
    public static void setPlayerImage(short imageId, Image image) {
        if (GameCanvas.currentScreen == GameCanvas.playerList) {
            GameCanvas.playerList.getEntry(imageId).icon = image;
        }

        if (GameCanvas.currentScreen == GameCanvas.profileScreen) {
            GameCanvas.profileScreen.profile.icon = image;
        }

        if (GameCanvas.currentScreen == GameCanvas.roomList) {
            GameCanvas.roomList.setImage(imageId, image);
        }

        if (GameCanvas.currentScreen == GameCanvas.room) {
            GameCanvas.room.setImage(imageId, image);
        }

        if (GameCanvas.currentScreen == GameCanvas.detailScreen) {
            GameCanvas.detailScreen.avatar = image;
        }
    }
}
