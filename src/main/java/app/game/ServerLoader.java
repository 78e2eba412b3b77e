/*
 * Reacts to server events by driving the UI: it opens list, friend, info and message screens, and
 * builds dialogs whose buttons carry Action objects. It also fetches the game server's host and
 * port over HTTP, stores that text in record store "vtARMY2", and connects the socket client.
 * readCachedAddress reads the stored text back. The shared instance is created in the static
 * initializer, so getInstance returns it once the class is loaded.
 */
package app.game;

import app.game.coreLG.GameCanvas;
import app.game.coreLG.TerrainMidlet;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public final class ServerLoader {
    public static ServerLoader instance;
    public static boolean addressLoaded;

    /**
     * Opens the existing store "vt" + name without creating it and returns record 1. The store is
     * closed in finally. A missing store, a missing record or any other exception returns null.
     */
    private static byte[] loadRecord(String name) {
        try {
            RecordStore recordStore = RecordStore.openRecordStore(new StringBuffer().append("vt").append(name).toString(), false);
            try {
                return recordStore.getRecord(1);
            } finally {
                recordStore.closeRecordStore();
            }
        }
        catch (Exception exception) {
            return null;
        }
    }

    public static String readCachedAddress() {
        byte[] data = ServerLoader.loadRecord("ARMY2");
        if (data == null) {
            return null;
        }
        // Decodes with the platform default charset, the same one getBytes used when the text was
        // stored.
        return new String(data);
    }

  public static ServerLoader getInstance()
  {
    return instance;
  }

  /**
   * Adds the entry at the top of the message list. The badge is bumped only when the message
   * screen is not showing.
   */
  public final void addEntry(ListEntry entry)
  {
    if (GameCanvas.currentScreen != GameCanvas.messageScreen)
    {
      GameCanvas.inboxBadge.count += 1;
      GameCanvas.inboxBadge.update();
    }
    MessageScreen messages = GameCanvas.messageScreen;
    messages.items.insertElementAt(entry, 0);
    // Scrolls to the end of 40-pixel rows. With 10 items and a screen height of 320, scrollY is
    // 400 - 220 = 180. With only 2 items it becomes -140.
    messages.scrollY = messages.items.size() * 40 - (GameCanvas.screenHeight - 100);
  }

  public final void showFriendList(Vector friends)
  {
    GameCanvas.closeDialog();
    // The friend screen is created lazily on first use and reused after that.
    if (GameCanvas.friendScreen == null) {
      GameCanvas.friendScreen = new FriendScreen();
    }
    GameCanvas.friendScreen.setFriends(friends);
    GameCanvas.friendScreen.show();
  }

  public final void showInfo(String text)
  {
    GameCanvas.infoScreen.setText(text);
    GameCanvas.infoScreen.show();
  }

  public final void showNotice(String text)
  {
    GameCanvas.showAlert(text);
  }

  public final void showDownloadDialog(String message, String url)
  {
    // The same open action serves both the labelled "Download" button and the unlabelled middle
    // button.
    OpenUrlAndExitAction openAction = new OpenUrlAndExitAction(this, url);
    GameCanvas.dialog.setContent(message, new Button("Download", openAction), new Button("", openAction), new Button(Strings.closeLabel(), new ReturnAction(this)));

    GameCanvas.activeDialog = GameCanvas.dialog;
  }

  public final void showOkDialog(String message, String text, byte type)
  {
    // Replaces "@username" with the local player's name, but only when both the player and the
    // name exist.
    if ((TerrainMidlet.player != null) && (TerrainMidlet.player.name != null)) {
      text = Fonts.replace(text, "@username", TerrainMidlet.player.name);
    }
    PlatformAction platformAction = new PlatformAction(this, type, text);
    GameCanvas.dialog.setContent(message, new Button("OK", platformAction), new Button("", platformAction), new Button(Strings.backLabel(), new DismissAction(this)));

    GameCanvas.activeDialog = GameCanvas.dialog;
  }

  public final void showAlert(String text)
  {
    GameCanvas.showAlert(text);
  }

  public final void updateSlot(int slot, byte state)
  {
    GameCanvas.closeDialog();
    GameCanvas.room.setSlot(slot, state);
  }

  /**
   * Sends the image only to whichever known screen is currently showing. If none of them is
   * current, the image is dropped.
   */
  public static void setImage(short id, Image image)
  {
    if (GameCanvas.currentScreen == GameCanvas.rankScreen) {
      GameCanvas.rankScreen.getEntry(id).icon = image;
    }
    if (GameCanvas.currentScreen == GameCanvas.profileScreen) {
      GameCanvas.profileScreen.profile.icon = image;
    }
    if (GameCanvas.currentScreen == GameCanvas.listScreen) {
      GameCanvas.listScreen.setImage(id, image);
    }
    if (GameCanvas.currentScreen == GameCanvas.room) {
      GameCanvas.room.setImage(id, image);
    }
    if (GameCanvas.currentScreen == GameCanvas.detailScreen) {
      GameCanvas.detailScreen.avatar = image;
    }
  }

  /**
   * Shows content type 5 with the given category, returning to the profile screen.
   */
  public final void openPanel(byte category, Vector items)
  {
    if (GameCanvas.listScreen == null) {
      GameCanvas.listScreen = new ListScreen();
    }
    GameCanvas.closeDialog();
    GameCanvas.listScreen.flag = category;
    GameCanvas.listScreen.setContent(5, items);
    GameCanvas.listScreen.open(GameCanvas.profileScreen);
  }

  /**
   * When rememberChoice is 1, the typed username and password are saved; otherwise both saved
   * values are blanked. In both cases the local name comes from the username field.
   */
  public final void saveCredentialsAndOpen()
  {
    if (LoginPrefs.rememberChoice == 1)
    {
      TerrainMidlet.player.name = GameCanvas.loginScreen.usernameField.getText();
      Settings.save("caroun", GameCanvas.loginScreen.usernameField.getText());
      Settings.save("caropass", GameCanvas.loginScreen.passwordField.getText());
    }
    else
    {
      TerrainMidlet.player.name = GameCanvas.loginScreen.usernameField.getText();
      Settings.save("caroun", "");
      Settings.save("caropass", "");
    }
    GameCanvas.closeDialog();
    // A new FlagState is built every time. When messages are waiting, the message screen opens
    // over it.
    GameCanvas.flagState = new FlagState();
    GameCanvas.flagState.show();
    if (GameCanvas.messageScreen.items.size() != 0) {
      GameCanvas.messageScreen.open(GameCanvas.flagState);
    }
  }

  /**
   * Closes any open dialog only when the ready change is for the local user.
   */
  public final void setPlayerReady(int userId, boolean ready)
  {
    if (userId == TerrainMidlet.player.id) {
      GameCanvas.closeDialog();
    }
    GameCanvas.room.setReady(userId, ready);
  }

  public final void showChat(String text, int userId)
  {
    // The room takes precedence over the game screen. In mode 7, room chat is not shown at all.
    if (GameCanvas.room.isActive()) {
      if (ShopDisplay.mode != 7) {
        GameCanvas.room.showChat(userId, text, 90);
      }
    }
    else if (GameCanvas.gameScreen.isActive()) {
      GameCanvas.gameScreen.showChat(userId, text);
    }
  }

  /**
   * Removes the user from the room first. Outside mode 7, a kicked local user sees the message in
   * a dialog; in mode 7 the mode screen opens. For another user, the matching player's id is set
   * to -1 and its name is blanked.
   */
  public final void handlePlayerKicked(int userId, String message)
  {
    GameCanvas.room.removePlayer(userId);
    if (ShopDisplay.mode != 7)
    {
      if (userId == TerrainMidlet.player.id)
      {
        GameCanvas.dialog.setContent(message, null, new Button("OK", new CloseDialogAction(this)), null);

        GameCanvas.activeDialog = GameCanvas.dialog;
      }
      else
      {
        PlayerManager.getPlayerById(userId).id = -1;
        PlayerManager.getPlayerById(userId).name = "";
      }
    }
    else if (userId == TerrainMidlet.player.id) {
      GameCanvas.modeScreen.show();
    } else {
      PlayerManager.getPlayerById(userId).id = -1;
      PlayerManager.getPlayerById(userId).name = "";
    }
  }

  public final void openListScreen(byte type, byte category, Vector items, String title)
  {
    if (GameCanvas.listScreen == null) {
      GameCanvas.listScreen = new ListScreen();
    }
    GameCanvas.closeDialog();
    GameCanvas.listScreen.title = title;
    GameCanvas.listScreen.flag = category;
    GameCanvas.listScreen.setContent(type, items);
    // The list returns to the flag state screen when closed.
    GameCanvas.listScreen.open(GameCanvas.flagState);
  }

  public final void confirmSms(String title, boolean enabled, String address, String prompt)
  {
    // When SMS is not allowed, only an alert is shown and no confirm dialog is built.
    if (!enabled)
    {
      GameCanvas.showAlert(Strings.smsNotAllowed());
      return;
    }
    Action smsAction = new SmsAction(this, title, address);
    CancelPurchaseAction cancelAction = new CancelPurchaseAction(this);
    GameCanvas.showConfirm(prompt, smsAction, cancelAction);
  }

  public final void showLinkDialog(String text, String link, String prompt)
  {
    Action linkAction = new OpenLinkAction(this, text, link);
    CancelOpenLinkAction backAction = new CancelOpenLinkAction(this);
    GameCanvas.showConfirm(prompt, linkAction, backAction);
  }

  /**
   * Loads list type 2. The list opens only over the room or the flag state screen; from any other
   * screen the content is set but not shown.
   */
  public final void showListView(Vector items)
  {
    if (GameCanvas.listScreen == null) {
      GameCanvas.listScreen = new ListScreen();
    }
    GameCanvas.closeDialog();
    GameCanvas.listScreen.setContent(2, items);
    if (GameCanvas.currentScreen == GameCanvas.room) {
      GameCanvas.listScreen.open(GameCanvas.room);
    } else if (GameCanvas.currentScreen == GameCanvas.flagState) {
      GameCanvas.listScreen.open(GameCanvas.flagState);
    }
  }

  /**
   * Same flow as showListView, but loads type 3 through loadContent.
   */
  public static void showVectorList(Vector items)
  {
    if (GameCanvas.listScreen == null) {
      GameCanvas.listScreen = new ListScreen();
    }
    GameCanvas.closeDialog();
    GameCanvas.listScreen.loadContent(3, items);
    if (GameCanvas.currentScreen == GameCanvas.room) {
      GameCanvas.listScreen.open(GameCanvas.room);
    } else if (GameCanvas.currentScreen == GameCanvas.flagState) {
      GameCanvas.listScreen.open(GameCanvas.flagState);
    }
  }

  /**
   * Sends a friend request for each result whose name exactly equals the search field. A non-empty
   * result with no exact match shows nothing.
   */
  public final void addSearchedFriend(Vector users)
  {
    if (users.size() > 0)
    {
      for (int i = 0; i < users.size(); i++)
      {
        PlayerStats stats = (PlayerStats)users.elementAt(i);
        if (stats.name.equals(GameCanvas.searchScreen.nameField.getText()))
        {
          GameCanvas.showMessage(new StringBuffer().append(Strings.foundPrefix()).append(" ").append(stats.name).append(" ").append(Strings.foundSuffix()).toString());

          NetworkManager.getInstance().addFriend(stats.id);
        }
      }
    }
    else
    {
      GameCanvas.showAlert(Strings.notFound());
    }
  }

  public final void handleResult(byte result)
  {
    // The list screen is created first so the listType check below never reads a null screen.
    if (GameCanvas.listScreen == null) {
      GameCanvas.listScreen = new ListScreen();
    }
    // 0 means success and refreshes the list when a type-2 list is showing; 2 means rejected; any
    // other value means failed.
    if (result == 0)
    {
      GameCanvas.showAlert(Strings.resultOk());
      if ((GameCanvas.currentScreen == GameCanvas.listScreen) && (GameCanvas.listScreen.listType == 2)) {
        NetworkManager.getInstance().requestList();
      }
    }
    else if (result == 2) {
      GameCanvas.showAlert(Strings.resultRejected());
    } else {
      GameCanvas.showAlert(Strings.resultFailed());
    }
  }

  public final void handleConfirm(byte result)
  {
    if (result == 0)
    {
      GameCanvas.showAlert(Strings.cancelSuccessText());
      NetworkManager.getInstance().requestList();
    }
    else
    {
      GameCanvas.showAlert(Strings.cancelFailedText());
    }
  }

  public final void showMessage(String text)
  {
    GameCanvas.showAlert(text);
  }

  /**
   * Clears session entries and room messages only when a room exists, then returns to the start
   * screen.
   */
  public final void leaveGame()
  {
    GameCanvas.showAlert(Strings.disconnectedText());
    if (GameCanvas.room != null)
    {
      SessionData.entries.removeAllElements();
      GameCanvas.room.messages.removeAllElements();
    }
    GameCanvas.startScreen.show();
  }

  public final void showGeneralNotice()
  {
    GameCanvas.showMessage(Strings.noticeText());
  }

  // Fetches the game server's "host:port", caches it in the record store and connects to it.
	public final void fetchServerAddress()
  {
    // Runs once. After a successful connect, later calls return at once with no alert.
    if (!addressLoaded) {
      try
      {
        String url = "http://" + TerrainMidlet.host + ":" + TerrainMidlet.port + "/srvip/army2.txt";
        HttpConnection connection = (HttpConnection)Connector.open(url);
        connection.setRequestMethod("GET");
        connection.setRequestProperty("Content-Type", "//text plain");
        connection.setRequestProperty("Connection", "close");
        if (connection.getResponseCode() == 200)
        {
          InputStream input = connection.openInputStream();
          int length = (int)connection.getLength();
          String response = "";
          // An unknown content length leaves the response empty. indexOf then returns -1 and
          // substring throws, so the code ends in the catch and the alert.
          if (length != -1)
          {
            byte[] buffer = new byte[length];
            new DataInputStream(input).readFully(buffer);
            response = new String(buffer).trim();
          }
          input.close();
          connection.close();
          byte[] data = response.getBytes();
          String recordName = "ARMY2";
          try
          {
            // The text is cached before it is parsed, and record store failures are ignored.
            // Record 1 is overwritten when it exists; otherwise the text is added as the first
            // record.
            RecordStore recordStore = RecordStore.openRecordStore(new StringBuffer().append("vt").append(recordName).toString(), true);
            if (recordStore.getNumRecords() > 0) {
              recordStore.setRecord(1, data, 0, data.length);
            } else {
              recordStore.addRecord(data, 0, data.length);
            }
            recordStore.closeRecordStore();
          }
          catch (Exception exception) {}
          // Text before the first colon is the host, and the rest is the port. A port that is not
          // numeric makes parseInt throw, which leads to the alert.
          int separator = response.indexOf(":");
          String host = response.substring(0, separator);
          String port = response.substring(separator + 1);
          SocketClient.getInstance().connect(new StringBuffer().append("socket://").append(host).append(":").append(Integer.parseInt(port)).toString());
          // Set only after connect returns without throwing.
          addressLoaded = true;
          return;
        }
        connection.close();
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
    } else {
      return;
    }
    // Reached after a non-200 response or any exception.
    GameCanvas.showAlert(Strings.serverUnavailable());
  }

	public static void cinitclone() {
		instance = new ServerLoader();
	}

  static
  {

    Static.regClass(20);
    cinitclone();
  }
}
