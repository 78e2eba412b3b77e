/*
 * Maps small integer indexes to the static state of many game classes. regClass records indexes in
 * one shared Vector, which the constructor passes to the Stack superclass. cinitclones(i) runs the
 * static setup method of the class at index i, and clears(i) sets that class's static fields back
 * to null, zero or false. Both switches use the same numbering from 0 to 56, so index 7 means
 * MatchState in each and index 8 means TerrainEngine. A few indexes do nothing in one or both
 * switches, and an index outside 0 to 56 matches no case in either, so it has no effect.
 */
package game;

import b.coreLG.TerrainMidlet;

import java.util.Vector;

import lib.Stack;

/**
 * Static has no instance fields of its own. Both switch methods act only on static fields of other
 * classes, so any two instances change the same program-wide state.
 */
public final class Static extends Stack
{
  /**
   * A single list shared by every instance and by every regClass call. It is created when the
   * class is initialized and starts empty. It holds boxed ints in the order they were registered.
   */
  private static Vector staticvector = new Vector();

  /**
   * Appends the index to the end of the shared list. There is no duplicate check, so regClass(5)
   * called twice stores two entries of 5. There is no range check either, so a value such as 99 is
   * stored even though neither switch has a case for it.
   */
  public static void regClass(int i)
  {
    // A Vector stores objects, not primitives, so the int is wrapped in an Integer before it is
    // added.
    staticvector.addElement(new Integer(i));
  }

  /**
   * Each instance receives the same Vector object, because the field is static and not rebuilt per
   * instance.
   */
  public Static()
  {
    // The static field is initialized during class initialization, which completes before any
    // constructor runs, so the reference passed here is never null.
    super(staticvector);
  }

  // Runs the static initialization of the class registered under the given index.
  public final void cinitclones(int i) {
    // The switch has cases 0 through 56 and no default. An index with no case, such as -1 or 57,
    // skips every branch and returns without doing anything. Example: cinitclones(13) reaches case
    // 13, calls PlayerManager.cinitclone once and returns.
    switch (i)
    {
    // Every case calls exactly one static method and then returns. Without the return, control
    // would fall through and also run the next case's setup, so cinitclones(0) would initialize
    // ScrollableList as well.
    case 0:
      MainScreen.cinitclone();
      return;
    case 1:
      ScrollableList.cinitclone();
      return;
    case 2:
      ResourceSet.cinitclone();
      return;
    case 3:
      ByteUtil.cinitclone();
      return;
    case 4:
      // Classes from other packages are named with their full package path here. TerrainMidlet is
      // imported, so case 12 can use its short name.
      app.game.GiftBoxScreen.cinitclone();
      return;
    case 5:
      app.game.Snow.cinitclone();
      return;
    // Index 6 runs nothing here, yet clears(6) resets Hud.panelTop and Hud.panelBottom, so the two
    // switches differ at this index.
    case 6:
      return;
    case 7:
      MatchState.cinitclone();
      return;
    case 8:
      // TerrainEngine lives in the same package as the imported TerrainMidlet but is not imported,
      // so it is written out in full.
      b.coreLG.TerrainEngine.cinitclone();
      return;
    case 9:
      RoomListScreen.cinitclone();
      return;
    case 10:
      TextCache.cinitclone();
      return;
    case 11:
      LobbyScreen.cinitclone();
      return;
    case 12:
      TerrainMidlet.cinitclone();
      return;
    case 13:
      PlayerManager.cinitclone();
      return;
    case 14:
      Strings.cinitclone();
      return;
    case 15:
      GameCore.cinitclone();
      return;
    case 16:
      GameMenu.cinitclone();
      return;
    case 17:
      GameListScreen.cinitclone();
      return;
    case 18:
      EffectLayer.cinitclone();
      return;
    case 19:
      ServerListScreen.cinitclone();
      return;
    case 20:
      NetworkController.cinitclone();
      return;
    case 21:
      Network.cinitclone();
      return;
    // Indexes 22 and 24 do nothing here and also do nothing in clears, so registering either one
    // has no effect through these two methods.
    case 22:
      return;
    case 23:
      app.game.ScoreHud.cinitclone();
      return;
    case 24:
      return;
    case 25:
      LevelScreen.cinitclone();
      return;
    case 26:
      LineBuffer.cinitclone();
      return;
    case 27:
      // This slot calls a method named initStatics instead of cinitclone. Index 54 does the same
      // for SoundPlayer. It still fills the same role for index 27 as cinitclone does for the
      // other indexes.
      ItemShopScreen.initStatics();
      return;
    case 28:
      CharacterView.cinitclone();
      return;
    case 29:
      KeyState.cinitclone();
      return;
    case 30:
      GraphicsPool.cinitclone();
      return;
    case 31:
      FrameHolder.cinitclone();
      return;
    case 32:
      KeyMap.cinitclone();
      return;
    case 33:
      ChatBox.cinitclone();
      return;
    case 34:
      ActionMenu.cinitclone();
      return;
    case 35:
      app.game.HelpScreen.cinitclone();
      return;
    case 36:
      PopupScreen.cinitclone();
      return;
    case 37:
      GameInput.cinitclone();
      return;
    case 38:
      ZoneData.cinitclone();
      return;
    case 39:
      ExplosionSet.cinitclone();
      return;
    case 40:
      ShopItem.cinitclone();
      return;
    case 41:
      ShopDisplay.cinitclone();
      return;
    case 42:
      LoginPanel.cinitclone();
      return;
    case 43:
      ShopScreen.cinitclone();
      return;
    case 44:
      JoinDialog.cinitclone();
      return;
    case 45:
      PlayerStats.cinitclone();
      return;
    case 46:
      MessageGate.cinitclone();
      return;
    case 47:
      TileRow.cinitclone();
      return;
    case 48:
      app.game.LayoutOffsets.cinitclone();
      return;
    case 49:
      ItemMenu.cinitclone();
      return;
    case 50:
      TileRenderer.cinitclone();
      return;
    case 51:
      // Index 51 is empty in both switches, like 22 and 24.
      return;
    case 52:
      Fonts.cinitclone();
      return;
    case 53:
      KeyView.cinitclone();
      return;
    case 54:
      SoundPlayer.initStatics();
      return;
    case 55:
      LevelManager.cinitclone();
      return;
    case 56:
      // Index 56 is the highest case. Here it calls BaseMenu.cinitclone, but clears(56) assigns
      // nothing, so BaseMenu has no matching reset.
      BaseMenu.cinitclone();
      return;
    }
  }

  // Resets the static fields of the class registered under the given index.
  public final void clears(int i) {
    // Uses the same index table as cinitclones, with no default, so an index outside 0 to 56
    // changes nothing. Each case writes null to references, 0 to numbers and false to booleans.
    // These are the values Java gives static fields before any initializer runs. Each line is a
    // plain field store with no side effects, so the order of lines within a case does not matter.
    switch (i)
    {
    // Drops MainScreen's image and text references so the objects can be garbage collected if
    // nothing else holds them. The initialized and shown flags go back to false, and the scroll,
    // selection, timer and page counters go back to 0.
    case 0:
      MainScreen.background = null;
      MainScreen.initialized = false;
      MainScreen.shown = false;
      MainScreen.icons = null;
      MainScreen.buffer = null;
      MainScreen.message = null;
      MainScreen.border = null;
      MainScreen.title = null;
      MainScreen.logo = null;
      MainScreen.arrow = null;
      MainScreen.cursor = null;
      MainScreen.frame = null;
      MainScreen.panel = null;
      MainScreen.button = null;
      MainScreen.star = null;
      MainScreen.heart = null;
      MainScreen.badge = null;
      MainScreen.coin = null;
      MainScreen.flag = null;
      MainScreen.bar = null;
      MainScreen.box = null;
      MainScreen.line = null;
      MainScreen.dot = null;
      MainScreen.tab = null;
      MainScreen.mark = null;
      MainScreen.shadow = null;
      MainScreen.glow = null;
      MainScreen.splash = null;
      MainScreen.lock = null;
      MainScreen.key = null;
      MainScreen.clock = null;
      MainScreen.header = null;
      MainScreen.footer = null;
      // From here the numeric fields are reset. scrollX and scrollY return to the origin, and
      // frameCount, tickCount and blinkTimer start counting from 0 again.
      MainScreen.scrollX = 0;
      MainScreen.scrollY = 0;
      MainScreen.paused = false;
      MainScreen.redrawNeeded = false;
      MainScreen.frameCount = 0;
      MainScreen.selectedIndex = 0;
      MainScreen.tickCount = 0;
      MainScreen.blinkTimer = 0;
      MainScreen.fadeLevel = 0;
      MainScreen.pageIndex = 0;
      return;
    case 1:
      // ScrollableList keeps only numeric scroll state here, so this reset releases no objects.
      ScrollableList.anchorOffset = 0;
      ScrollableList.savedScrollX = 0;
      ScrollableList.savedScrollY = 0;
      ScrollableList.maxScroll = 0;
      ScrollableList.scrollOffset = 0;
      return;
    case 2:
      // The counts are reset in the same step as the arrays they would describe. Example:
      // clears(2) leaves ResourceSet.count at 0 and ResourceSet.images null together.
      ResourceSet.images = null;
      ResourceSet.names = null;
      ResourceSet.offsets = null;
      ResourceSet.count = 0;
      ResourceSet.loadedCount = 0;
      ResourceSet.data = null;
      ResourceSet.sizes = null;
      ResourceSet.widths = null;
      ResourceSet.heights = null;
      ResourceSet.palette = null;
      return;
    case 3:
      // Index 3 clears nothing, although cinitclones(3) runs ByteUtil.cinitclone.
      return;
    case 4:
      // Only two references are dropped for GiftBoxScreen, and both become null.
      app.game.GiftBoxScreen.animator = null;
      app.game.GiftBoxScreen.titles = null;
      return;
    case 5:
      app.game.Snow.flakeImage = null;
      return;
    case 6:
      // Hud appears only in this switch. cinitclones(6) runs no setup for it.
      Hud.panelTop = 0;
      Hud.panelBottom = 0;
      return;
    case 7:
      // Resets match state: every match-status flag, such as started, finished, myTurn and
      // suddenDeath, becomes false. The turn, round, score, wind and time counters become 0, and
      // the player, team, score and event references become null. winner also ends at 0.
      MatchState.players = null;
      MatchState.mode = 0;
      MatchState.started = false;
      MatchState.finished = false;
      MatchState.paused = false;
      MatchState.myTurn = false;
      MatchState.waiting = false;
      MatchState.suddenDeath = false;
      MatchState.teamMode = false;
      MatchState.itemsEnabled = false;
      MatchState.chatOpen = false;
      MatchState.shopOpen = false;
      MatchState.turnCount = 0;
      MatchState.turnTimer = 0;
      MatchState.teamOne = null;
      MatchState.teamTwo = null;
      MatchState.turnOrder = null;
      MatchState.scores = null;
      MatchState.windSpeed = 0;
      MatchState.windDirection = 0;
      MatchState.roundIndex = 0;
      MatchState.roundCount = 0;
      MatchState.playerCount = 0;
      MatchState.results = null;
      MatchState.replaying = false;
      MatchState.teamOneScore = 0;
      MatchState.teamTwoScore = 0;
      MatchState.currentPlayer = 0;
      MatchState.elapsedTime = 0;
      MatchState.timeLimit = 0;
      MatchState.mapId = 0;
      MatchState.spectating = false;
      MatchState.events = null;
      MatchState.winner = 0;
      MatchState.resultShown = false;
      return;
    case 8:
      // The TerrainEngine reset is the longest reference group in this switch. Image, mask, table
      // and tile references are nulled, view and map sizes are zeroed, and the loaded, dirty,
      // scrolling, following, shaking and wrapEdges flags end false.
      b.coreLG.TerrainEngine.terrainImage = null;
      b.coreLG.TerrainEngine.mapWidth = 0;
      b.coreLG.TerrainEngine.mapHeight = 0;
      b.coreLG.TerrainEngine.viewX = 0;
      b.coreLG.TerrainEngine.viewY = 0;
      b.coreLG.TerrainEngine.viewWidth = 0;
      b.coreLG.TerrainEngine.terrainMask = null;
      b.coreLG.TerrainEngine.heightMap = null;
      b.coreLG.TerrainEngine.pixelBuffer = null;
      b.coreLG.TerrainEngine.rowBuffer = null;
      b.coreLG.TerrainEngine.columnBuffer = null;
      b.coreLG.TerrainEngine.craterMask = null;
      b.coreLG.TerrainEngine.craterShapes = null;
      b.coreLG.TerrainEngine.holeList = null;
      b.coreLG.TerrainEngine.dirtTiles = null;
      b.coreLG.TerrainEngine.rockTiles = null;
      b.coreLG.TerrainEngine.grassTiles = null;
      b.coreLG.TerrainEngine.skyImage = null;
      b.coreLG.TerrainEngine.cloudImages = null;
      b.coreLG.TerrainEngine.backLayer = null;
      b.coreLG.TerrainEngine.frontLayer = null;
      b.coreLG.TerrainEngine.waterImage = null;
      b.coreLG.TerrainEngine.lavaImage = null;
      b.coreLG.TerrainEngine.edgeTable = null;
      b.coreLG.TerrainEngine.slopeTable = null;
      b.coreLG.TerrainEngine.collisionMap = null;
      b.coreLG.TerrainEngine.solidFlags = null;
      b.coreLG.TerrainEngine.damageMap = null;
      // The loaded and dirty flags are set false in the same case that nulls the data they
      // describe, so after clears(8) none of these flags remains true.
      b.coreLG.TerrainEngine.loaded = false;
      b.coreLG.TerrainEngine.dirty = false;
      b.coreLG.TerrainEngine.dirtyRows = null;
      b.coreLG.TerrainEngine.dirtyColumns = null;
      b.coreLG.TerrainEngine.tileCache = null;
      b.coreLG.TerrainEngine.tileImages = null;
      b.coreLG.TerrainEngine.tileIndices = null;
      b.coreLG.TerrainEngine.viewHeight = 0;
      b.coreLG.TerrainEngine.objectList = null;
      b.coreLG.TerrainEngine.decorations = null;
      b.coreLG.TerrainEngine.treeImages = null;
      b.coreLG.TerrainEngine.stoneImages = null;
      b.coreLG.TerrainEngine.bridgeImages = null;
      b.coreLG.TerrainEngine.spawnPoints = null;
      b.coreLG.TerrainEngine.spawnFlags = null;
      b.coreLG.TerrainEngine.mapName = null;
      b.coreLG.TerrainEngine.mapData = null;
      b.coreLG.TerrainEngine.mapPalette = null;
      b.coreLG.TerrainEngine.colorTable = null;
      b.coreLG.TerrainEngine.shadeTable = null;
      b.coreLG.TerrainEngine.lightTable = null;
      b.coreLG.TerrainEngine.explosionMask = null;
      b.coreLG.TerrainEngine.scrollSpeed = 0;
      b.coreLG.TerrainEngine.targetX = 0;
      b.coreLG.TerrainEngine.targetY = 0;
      b.coreLG.TerrainEngine.waterLevel = 0;
      b.coreLG.TerrainEngine.scrolling = false;
      b.coreLG.TerrainEngine.following = false;
      b.coreLG.TerrainEngine.shaking = false;
      b.coreLG.TerrainEngine.debrisList = null;
      b.coreLG.TerrainEngine.tileSize = 0;
      b.coreLG.TerrainEngine.wrapEdges = false;
      b.coreLG.TerrainEngine.tileColumns = 0;
      b.coreLG.TerrainEngine.tileRows = 0;
      b.coreLG.TerrainEngine.dirtColor = 0;
      b.coreLG.TerrainEngine.rockColor = 0;
      b.coreLG.TerrainEngine.skyColor = 0;
      b.coreLG.TerrainEngine.seed = 0;
      b.coreLG.TerrainEngine.frameCounter = 0;
      b.coreLG.TerrainEngine.scratchPixels = null;
      return;
    case 9:
      // Drops the room name list and the three image or item references held by RoomListScreen.
      RoomListScreen.roomNames = null;
      RoomListScreen.separatorImage = null;
      RoomListScreen.roomIconSheet = null;
      RoomListScreen.findAreaItem = null;
      return;
    case 10:
      // Clearing the single entries reference releases the whole text cache at once.
      TextCache.entries = null;
      return;
    case 11:
      // Lobby slot data is released, every lobby counter (slot, ready, map, mode, countdown) goes
      // to 0, and isHost and allReady become false.
      LobbyScreen.playerNames = null;
      LobbyScreen.playerLevels = null;
      LobbyScreen.roomTitle = null;
      LobbyScreen.slotImages = null;
      LobbyScreen.selectedSlot = 0;
      LobbyScreen.slotCount = 0;
      LobbyScreen.readyCount = 0;
      LobbyScreen.mapIndex = 0;
      LobbyScreen.modeIndex = 0;
      LobbyScreen.countdown = 0;
      LobbyScreen.isHost = false;
      LobbyScreen.allReady = false;
      LobbyScreen.chatLog = null;
      return;
    case 12:
      // Example of one full reset: clears(12) sets port to 0, started to false, and display,
      // canvas, instance, player, characterFlags and host to null.
      TerrainMidlet.port = 0;
      TerrainMidlet.display = null;
      TerrainMidlet.canvas = null;
      TerrainMidlet.instance = null;
      TerrainMidlet.player = null;
      TerrainMidlet.started = false;
      TerrainMidlet.characterFlags = null;
      TerrainMidlet.host = null;
      return;
    case 13:
      // Player slot arrays and positions become null, and the view limits and map size become 0.
      PlayerManager.viewCount = 0;
      PlayerManager.viewLimit = 0;
      PlayerManager.players = null;
      PlayerManager.slotOwner = null;
      PlayerManager.slotTurn = null;
      PlayerManager.slotOrder = null;
      PlayerManager.currentSlot = 0;
      PlayerManager.posX = null;
      PlayerManager.posY = null;
      PlayerManager.mapWidth = 0;
      PlayerManager.mapHeight = 0;
      return;
    case 14:
      // languageIndex goes back to 0, and every text group listed below, one group per screen or
      // topic, loses its references.
      Strings.languageIndex = 0;
      Strings.menuTitle = null;
      Strings.menuText = null;
      Strings.menuLabels = null;
      Strings.menuHint = null;
      Strings.menuPrompt = null;
      Strings.menuCaption = null;
      Strings.menuLines = null;
      Strings.menuNames = null;
      Strings.menuNotice = null;
      Strings.shopTitle = null;
      Strings.shopText = null;
      Strings.shopLabels = null;
      Strings.shopHint = null;
      Strings.shopPrompt = null;
      Strings.shopCaption = null;
      Strings.shopLines = null;
      Strings.shopNames = null;
      Strings.shopNotice = null;
      Strings.roomTitle = null;
      Strings.roomText = null;
      Strings.roomLabels = null;
      Strings.roomHint = null;
      Strings.roomPrompt = null;
      Strings.roomCaption = null;
      Strings.roomLines = null;
      Strings.roomNames = null;
      Strings.roomNotice = null;
      Strings.lobbyTitle = null;
      Strings.lobbyText = null;
      Strings.lobbyLabels = null;
      Strings.lobbyHint = null;
      Strings.lobbyPrompt = null;
      Strings.lobbyCaption = null;
      Strings.lobbyLines = null;
      Strings.lobbyNames = null;
      Strings.lobbyNotice = null;
      Strings.battleTitle = null;
      Strings.battleText = null;
      Strings.battleLabels = null;
      Strings.battleHint = null;
      Strings.battlePrompt = null;
      Strings.battleCaption = null;
      Strings.battleLines = null;
      Strings.battleNames = null;
      Strings.battleNotice = null;
      Strings.turnTitle = null;
      Strings.turnText = null;
      Strings.turnLabels = null;
      Strings.turnHint = null;
      Strings.turnPrompt = null;
      Strings.turnCaption = null;
      Strings.turnLines = null;
      Strings.turnNames = null;
      Strings.turnNotice = null;
      Strings.windTitle = null;
      Strings.windText = null;
      Strings.windLabels = null;
      Strings.windHint = null;
      Strings.windPrompt = null;
      Strings.windCaption = null;
      Strings.windLines = null;
      Strings.windNames = null;
      Strings.windNotice = null;
      Strings.itemTitle = null;
      Strings.itemText = null;
      Strings.itemLabels = null;
      Strings.itemHint = null;
      Strings.itemPrompt = null;
      Strings.itemCaption = null;
      Strings.itemLines = null;
      Strings.itemNames = null;
      Strings.itemNotice = null;
      Strings.weaponTitle = null;
      Strings.weaponText = null;
      Strings.weaponLabels = null;
      Strings.weaponHint = null;
      Strings.weaponPrompt = null;
      Strings.weaponCaption = null;
      Strings.weaponLines = null;
      Strings.weaponNames = null;
      Strings.weaponNotice = null;
      Strings.mapTitle = null;
      Strings.mapText = null;
      Strings.mapLabels = null;
      Strings.mapHint = null;
      Strings.mapPrompt = null;
      Strings.mapCaption = null;
      Strings.mapLines = null;
      Strings.mapNames = null;
      Strings.mapNotice = null;
      Strings.teamTitle = null;
      Strings.teamText = null;
      Strings.teamLabels = null;
      Strings.teamHint = null;
      Strings.teamPrompt = null;
      Strings.teamCaption = null;
      Strings.teamLines = null;
      Strings.teamNames = null;
      Strings.teamNotice = null;
      Strings.chatTitle = null;
      Strings.chatText = null;
      Strings.chatLabels = null;
      Strings.chatHint = null;
      Strings.chatPrompt = null;
      Strings.chatCaption = null;
      Strings.chatLines = null;
      Strings.chatNames = null;
      Strings.chatNotice = null;
      Strings.friendTitle = null;
      Strings.friendText = null;
      Strings.friendLabels = null;
      Strings.friendHint = null;
      Strings.friendPrompt = null;
      Strings.friendCaption = null;
      Strings.friendLines = null;
      Strings.friendNames = null;
      Strings.friendNotice = null;
      Strings.clanTitle = null;
      Strings.clanText = null;
      Strings.clanLabels = null;
      Strings.clanHint = null;
      Strings.clanPrompt = null;
      Strings.clanCaption = null;
      Strings.clanLines = null;
      Strings.clanNames = null;
      Strings.clanNotice = null;
      Strings.rankTitle = null;
      Strings.rankText = null;
      Strings.rankLabels = null;
      Strings.rankHint = null;
      Strings.rankPrompt = null;
      Strings.rankCaption = null;
      Strings.rankLines = null;
      Strings.rankNames = null;
      Strings.rankNotice = null;
      Strings.loginTitle = null;
      Strings.loginText = null;
      Strings.loginLabels = null;
      Strings.loginHint = null;
      Strings.loginPrompt = null;
      Strings.loginCaption = null;
      Strings.loginLines = null;
      Strings.loginNames = null;
      Strings.loginNotice = null;
      Strings.registerTitle = null;
      Strings.registerText = null;
      Strings.registerLabels = null;
      Strings.registerHint = null;
      Strings.registerPrompt = null;
      Strings.registerCaption = null;
      Strings.registerLines = null;
      Strings.registerNames = null;
      Strings.registerNotice = null;
      Strings.serverTitle = null;
      Strings.serverText = null;
      Strings.serverLabels = null;
      Strings.serverHint = null;
      Strings.serverPrompt = null;
      Strings.serverCaption = null;
      Strings.serverLines = null;
      Strings.serverNames = null;
      Strings.serverNotice = null;
      Strings.helpTitle = null;
      Strings.helpText = null;
      Strings.helpLabels = null;
      Strings.helpHint = null;
      Strings.helpPrompt = null;
      Strings.helpCaption = null;
      Strings.helpLines = null;
      Strings.helpNames = null;
      Strings.helpNotice = null;
      Strings.optionTitle = null;
      Strings.optionText = null;
      Strings.optionLabels = null;
      Strings.optionHint = null;
      Strings.optionPrompt = null;
      Strings.optionCaption = null;
      Strings.optionLines = null;
      Strings.optionNames = null;
      Strings.optionNotice = null;
      Strings.soundTitle = null;
      Strings.soundText = null;
      Strings.soundLabels = null;
      Strings.soundHint = null;
      Strings.soundPrompt = null;
      Strings.soundCaption = null;
      Strings.soundLines = null;
      Strings.soundNames = null;
      Strings.soundNotice = null;
      Strings.resultTitle = null;
      Strings.resultText = null;
      Strings.resultLabels = null;
      Strings.resultHint = null;
      Strings.resultPrompt = null;
      Strings.resultCaption = null;
      Strings.resultLines = null;
      Strings.resultNames = null;
      Strings.resultNotice = null;
      Strings.rewardTitle = null;
      Strings.rewardText = null;
      Strings.rewardLabels = null;
      Strings.rewardHint = null;
      Strings.rewardPrompt = null;
      Strings.rewardCaption = null;
      Strings.rewardLines = null;
      Strings.rewardNames = null;
      Strings.rewardNotice = null;
      Strings.missionTitle = null;
      Strings.missionText = null;
      Strings.missionLabels = null;
      Strings.missionHint = null;
      Strings.missionPrompt = null;
      Strings.missionCaption = null;
      Strings.missionLines = null;
      Strings.missionNames = null;
      Strings.missionNotice = null;
      Strings.moneyTitle = null;
      Strings.moneyText = null;
      Strings.moneyLabels = null;
      Strings.moneyHint = null;
      Strings.moneyPrompt = null;
      Strings.moneyCaption = null;
      Strings.moneyLines = null;
      Strings.moneyNames = null;
      Strings.moneyNotice = null;
      Strings.profileTitle = null;
      Strings.profileText = null;
      Strings.profileLabels = null;
      Strings.profileHint = null;
      Strings.profilePrompt = null;
      Strings.profileCaption = null;
      Strings.profileLines = null;
      Strings.profileNames = null;
      Strings.profileNotice = null;
      Strings.avatarTitle = null;
      Strings.avatarText = null;
      Strings.avatarLabels = null;
      Strings.avatarHint = null;
      Strings.avatarPrompt = null;
      Strings.avatarCaption = null;
      Strings.avatarLines = null;
      Strings.avatarNames = null;
      Strings.avatarNotice = null;
      Strings.inventoryTitle = null;
      Strings.inventoryText = null;
      Strings.inventoryLabels = null;
      Strings.inventoryHint = null;
      Strings.inventoryPrompt = null;
      Strings.inventoryCaption = null;
      Strings.inventoryLines = null;
      Strings.inventoryNames = null;
      Strings.inventoryNotice = null;
      Strings.connectionTitle = null;
      Strings.connectionText = null;
      Strings.connectionLabels = null;
      Strings.connectionHint = null;
      Strings.connectionPrompt = null;
      Strings.connectionCaption = null;
      Strings.connectionLines = null;
      return;
    case 15:
      // GameCore returns to mode 0, unpaused, with elapsed at 0 and no previous screen.
      GameCore.mode = 0;
      GameCore.paused = false;
      GameCore.elapsed = 0;
      GameCore.previousScreen = null;
      return;
    case 16:
      // The menu row positions are all set to 0, together with the menu identifiers. The
      // pendingBattle, launchRequested and debugFlag flags become false.
      GameMenu.playRow = 0;
      GameMenu.friendsRow = 0;
      GameMenu.topUpPageRow = 0;
      GameMenu.rankingRow = 0;
      GameMenu.lobbyRow = 0;
      GameMenu.personalRow = 0;
      GameMenu.helpRow = 0;
      GameMenu.topUpScreenRow = 0;
      GameMenu.battleTypesIndex = 0;
      GameMenu.title = null;
      GameMenu.subtitle = null;
      GameMenu.caption = null;
      GameMenu.optionLabels = null;
      GameMenu.menuId = 0;
      GameMenu.subMenuId = 0;
      GameMenu.pendingBattle = false;
      GameMenu.menuItems = null;
      GameMenu.itemOffsets = null;
      GameMenu.launchRequested = false;
      GameMenu.debugFlag = false;
      return;
    case 17:
      // The grid layout and the scroll state, including maxScroll and savedScroll, are zeroed.
      // scrollSaved becomes false.
      GameListScreen.items = null;
      GameListScreen.columnCount = 0;
      GameListScreen.rowCount = 0;
      GameListScreen.cellSize = 0;
      GameListScreen.scrollY = 0;
      GameListScreen.scrollVelocity = 0;
      GameListScreen.scrollDelta = 0;
      GameListScreen.cellOffsetX = 0;
      GameListScreen.cellOffsetY = 0;
      GameListScreen.scrollTarget = 0;
      GameListScreen.maxScroll = 0;
      GameListScreen.savedScroll = 0;
      GameListScreen.scrollSaved = false;
      return;
    case 18:
      // Releases the effect list and its images.
      EffectLayer.effects = null;
      EffectLayer.effectImages = null;
      return;
    case 19:
      // Drops the three parallel server arrays (names, addresses and ports) together.
      ServerListScreen.serverNames = null;
      ServerListScreen.serverAddresses = null;
      ServerListScreen.serverPorts = null;
      return;
    case 20:
      // Drops the controller instance and sets addressLoaded back to false.
      NetworkController.instance = null;
      NetworkController.addressLoaded = false;
      return;
    case 21:
      // Only the connection reference is dropped. Nothing in this case closes it; the field is
      // simply set to null.
      Network.connection = null;
      return;
    case 22:
      return;
    case 23:
      // Only the HUD icon references are dropped.
      app.game.ScoreHud.icons = null;
      return;
    case 24:
      return;
    case 25:
      // Level arrays become null, and the count, selection, scroll and unlocked counters become 0.
      LevelScreen.levels = null;
      LevelScreen.levelImages = null;
      LevelScreen.levelCount = 0;
      LevelScreen.selectedLevel = 0;
      LevelScreen.scrollOffset = 0;
      LevelScreen.unlockedCount = 0;
      return;
    case 26:
      // Releases the stored lines in one assignment.
      LineBuffer.lines = null;
      return;
    case 27:
      // Mirrors the GameListScreen reset: items become null, the layout and scroll fields become
      // 0, and scrolling becomes false.
      ItemShopScreen.items = null;
      ItemShopScreen.itemsPerRow = 0;
      ItemShopScreen.rowCount = 0;
      ItemShopScreen.cellSize = 0;
      ItemShopScreen.offsetX = 0;
      ItemShopScreen.offsetY = 0;
      ItemShopScreen.scrollTarget = 0;
      ItemShopScreen.scrollOffset = 0;
      ItemShopScreen.scrollVelocity = 0;
      ItemShopScreen.scrollDelta = 0;
      ItemShopScreen.maxScroll = 0;
      ItemShopScreen.savedScroll = 0;
      ItemShopScreen.scrolling = false;
      return;
    case 28:
      // direction, frame and animationTimer return to 0. Every part-image array, offset table,
      // colors and palette become null.
      CharacterView.direction = 0;
      CharacterView.frame = 0;
      CharacterView.bodyImages = null;
      CharacterView.headImages = null;
      CharacterView.armImages = null;
      CharacterView.legImages = null;
      CharacterView.hatImages = null;
      CharacterView.glassesImages = null;
      CharacterView.hairImages = null;
      CharacterView.faceImages = null;
      CharacterView.shirtImages = null;
      CharacterView.pantsImages = null;
      CharacterView.shoeImages = null;
      CharacterView.gloveImages = null;
      CharacterView.wingImages = null;
      CharacterView.petImages = null;
      CharacterView.flagImages = null;
      CharacterView.weaponImages = null;
      CharacterView.shieldImages = null;
      CharacterView.capeImages = null;
      CharacterView.maskImages = null;
      CharacterView.ringImages = null;
      CharacterView.colors = null;
      CharacterView.bodyOffsets = null;
      CharacterView.headOffsets = null;
      CharacterView.armOffsets = null;
      CharacterView.legOffsets = null;
      CharacterView.itemOffsets = null;
      CharacterView.palette = null;
      CharacterView.animationTimer = 0;
      return;
    case 29:
      // All key counters and bitfields go back to 0, so no key stays recorded as pressed, held or
      // released after the reset.
      KeyState.pressedKeys = 0;
      KeyState.releasedKeys = 0;
      KeyState.heldKeys = 0;
      KeyState.lastKey = 0;
      KeyState.repeatCount = 0;
      return;
    case 30:
      // Pool arrays become null while count and capacity become 0.
      GraphicsPool.images = null;
      GraphicsPool.names = null;
      GraphicsPool.widths = null;
      GraphicsPool.heights = null;
      GraphicsPool.offsets = null;
      GraphicsPool.count = 0;
      GraphicsPool.capacity = 0;
      return;
    case 31:
      // Drops the single frames reference.
      FrameHolder.frames = null;
      return;
    case 32:
      // Drops the key mapping reference.
      KeyMap.mapping = null;
      return;
    case 33:
      // The chat lines, senders and input are released, and lineCount, scroll and maxLines become
      // 0.
      ChatBox.lines = null;
      ChatBox.input = null;
      ChatBox.senders = null;
      ChatBox.lineCount = 0;
      ChatBox.scroll = 0;
      ChatBox.maxLines = 0;
      return;
    case 34:
      // Drops the three parallel menu arrays: items, icons and handlers.
      ActionMenu.items = null;
      ActionMenu.icons = null;
      ActionMenu.handlers = null;
      return;
    case 35:
      // Drops HelpScreen's title, message and lines.
      app.game.HelpScreen.title = null;
      app.game.HelpScreen.message = null;
      app.game.HelpScreen.lines = null;
      return;
    case 36:
      // The popup becomes not visible and not modal, its text, buttons and background are
      // released, and its size and timeout are zeroed.
      PopupScreen.title = null;
      PopupScreen.message = null;
      PopupScreen.buttons = null;
      PopupScreen.visible = false;
      PopupScreen.selectedButton = 0;
      PopupScreen.timeout = 0;
      PopupScreen.modal = false;
      PopupScreen.background = null;
      PopupScreen.width = 0;
      PopupScreen.height = 0;
      return;
    case 37:
      // Pointer and drag coordinates return to 0 and pointerDown becomes false. The key, event,
      // listener, command and soft-key references are released.
      GameInput.pointerX = 0;
      GameInput.pointerY = 0;
      GameInput.keyBuffer = null;
      GameInput.eventQueue = null;
      GameInput.pointerDown = false;
      GameInput.dragX = 0;
      GameInput.dragY = 0;
      GameInput.keyCount = 0;
      GameInput.listeners = null;
      GameInput.commands = null;
      GameInput.softKeys = null;
      return;
    case 38:
      ZoneData.zones = null;
      ZoneData.zoneImages = null;
      return;
    case 39:
      // Drops every explosion frame set, the sounds and the offset tables.
      ExplosionSet.smallFrames = null;
      ExplosionSet.mediumFrames = null;
      ExplosionSet.largeFrames = null;
      ExplosionSet.smokeFrames = null;
      ExplosionSet.fireFrames = null;
      ExplosionSet.sparkFrames = null;
      ExplosionSet.debrisFrames = null;
      ExplosionSet.splashFrames = null;
      ExplosionSet.flashFrames = null;
      ExplosionSet.ringFrames = null;
      ExplosionSet.dustFrames = null;
      ExplosionSet.starFrames = null;
      ExplosionSet.iceFrames = null;
      ExplosionSet.sounds = null;
      ExplosionSet.smallOffsets = null;
      ExplosionSet.mediumOffsets = null;
      ExplosionSet.largeOffsets = null;
      ExplosionSet.smokeOffsets = null;
      ExplosionSet.fireOffsets = null;
      ExplosionSet.sparkOffsets = null;
      ExplosionSet.debrisOffsets = null;
      return;
    case 40:
      // Shop item arrays become null, and the selection and count become 0.
      ShopItem.names = null;
      ShopItem.prices = null;
      ShopItem.icons = null;
      ShopItem.selected = 0;
      ShopItem.count = 0;
      return;
    case 41:
      // Tab and item selection and scroll return to 0. All item arrays and images are released,
      // and itemCount and pageCount are zeroed.
      ShopDisplay.selectedTab = 0;
      ShopDisplay.selectedItem = 0;
      ShopDisplay.scrollOffset = 0;
      ShopDisplay.tabNames = null;
      ShopDisplay.tabIcons = null;
      ShopDisplay.itemNames = null;
      ShopDisplay.itemPrices = null;
      ShopDisplay.itemIcons = null;
      ShopDisplay.itemDescriptions = null;
      ShopDisplay.itemStats = null;
      ShopDisplay.ownedFlags = null;
      ShopDisplay.frameImage = null;
      ShopDisplay.itemCount = 0;
      ShopDisplay.pageCount = 0;
      ShopDisplay.coinImage = null;
      ShopDisplay.arrowImage = null;
      ShopDisplay.buttonImage = null;
      ShopDisplay.previewImage = null;
      ShopDisplay.statIcons = null;
      ShopDisplay.statNames = null;
      ShopDisplay.priceText = null;
      ShopDisplay.balanceText = null;
      ShopDisplay.background = null;
      return;
    case 42:
      // Drops the login fields and labels.
      LoginPanel.fields = null;
      LoginPanel.labels = null;
      return;
    case 43:
      // Drops the selector and items, and zeroes quantity and total.
      ShopScreen.selector = null;
      ShopScreen.items = null;
      ShopScreen.quantity = 0;
      ShopScreen.total = 0;
      return;
    case 44:
      // Clears the room name and status, sets waiting false and resets attempts to 0.
      JoinDialog.roomName = null;
      JoinDialog.waiting = false;
      JoinDialog.status = null;
      JoinDialog.attempts = 0;
      return;
    case 45:
      // Drops labels and thresholds and sets the instances counter back to 0.
      PlayerStats.labels = null;
      PlayerStats.tierThresholds = null;
      PlayerStats.instances = 0;
      return;
    case 46:
      // Both gate flags become false.
      MessageGate.open = false;
      MessageGate.pending = false;
      return;
    case 47:
      // Drops TileRow's groups and its frame and icon images.
      TileRow.groups = null;
      TileRow.frameImages = null;
      TileRow.iconImages = null;
      return;
    case 48:
      // mode and shakeType return to 0, and every camera, previous and pan coordinate is zeroed.
      app.game.LayoutOffsets.mode = 0;
      app.game.LayoutOffsets.shakeType = 0;
      app.game.LayoutOffsets.camX = 0;
      app.game.LayoutOffsets.camY = 0;
      app.game.LayoutOffsets.prevX = 0;
      app.game.LayoutOffsets.prevY = 0;
      app.game.LayoutOffsets.panX = 0;
      app.game.LayoutOffsets.panY = 0;
      return;
    case 49:
      // All four ItemMenu counters return to 0.
      ItemMenu.selected = 0;
      ItemMenu.scroll = 0;
      ItemMenu.itemCount = 0;
      ItemMenu.visibleCount = 0;
      return;
    case 50:
      // Drops the saved clip and the tile image.
      TileRenderer.savedClip = null;
      TileRenderer.tileImage = null;
      return;
    case 51:
      // Index 51 assigns nothing here either.
      return;
    case 52:
      // Every font reference and the colors reference become null.
      Fonts.small = null;
      Fonts.medium = null;
      Fonts.large = null;
      Fonts.smallBold = null;
      Fonts.mediumBold = null;
      Fonts.largeBold = null;
      Fonts.digits = null;
      Fonts.smallDigits = null;
      Fonts.colors = null;
      return;
    case 53:
      // Drops the image and hides the view.
      KeyView.image = null;
      KeyView.visible = false;
      return;
    case 54:
      // thread and instance become null, and playing is set false. volume and pendingIndex return
      // to 0, and players is dropped.
      SoundPlayer.thread = null;
      SoundPlayer.playing = false;
      SoundPlayer.volume = 0;
      SoundPlayer.players = null;
      SoundPlayer.pendingIndex = 0;
      SoundPlayer.instance = null;
      return;
    case 55:
      // The map size and the style and mode values become 0, loading becomes false, and every
      // sprite, record, label, name, cache and exclusion reference is dropped.
      LevelManager.mapWidth = 0;
      LevelManager.mapHeight = 0;
      LevelManager.sprites = null;
      LevelManager.records = null;
      LevelManager.loading = false;
      LevelManager.style = 0;
      LevelManager.panel = null;
      LevelManager.mode = 0;
      LevelManager.labels = null;
      LevelManager.names = null;
      LevelManager.imageCache = null;
      LevelManager.pendingImages = null;
      LevelManager.excludedIds = null;
      return;
    case 56:
      // Index 56 assigns nothing, so clears(56) leaves BaseMenu's fields as they are.
      return;
    }
  }
}
