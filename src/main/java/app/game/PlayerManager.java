/*
 * Keeps the match's players in a static slot array and runs turn changes over them. initPlayers
 * fills slots from the room's player list, and addBossPlayers then appends bosses in the slots
 * after those. The other methods find, move or switch players by slot index, user id or group tag.
 * The slot arrays are static and are not allocated in this class, so they must already be large
 * enough for every index written here. currentPlayer and GameCore.localSlot together decide whose
 * turn it is and whether that turn belongs to the local user.
 */
package app.game;

import app.game.coreLG.GameCanvas;
import app.game.coreLG.TerrainMidlet;
import game.BotPlayer;
import game.GameCore;
import game.Player;
import game.TurnState;

public final class PlayerManager
{
  public static Player[] players;
  /**
   * Set to -1 for each slot by initPlayers.
   */
  public static int[] claimed;
  public static short[] posX;
  public static short[] posY;
  public static byte currentPlayer;
  public static int turnTimer;
  /**
   * Set to -1 for each slot by initPlayers, which means no turn order has been assigned yet.
   */
  public static int[] turnOrder;
  /**
   * Reset by initPlayers to the identity mapping, so slot 3 maps to seat 3.
   */
  public static int[] seatIndex;
  public static int playerCount;
  public static int turnCounter;
  public static int playerLimit;
  /**
   * Counts every slot the initPlayers loop visits, including empty ones, so afterwards it equals
   * the loop limit, such as 8.
   */
  private int localCount;
  /**
   * Index of the first slot after the room players; addBossPlayers places bosses from here and
   * then advances it.
   */
  private int allCount;

  /**
   * Builds a Player or BotPlayer for each slot whose x is not -1, taking stats from the room list
   * at the same index. Slots with x of -1 are left null.
   */
  public final void initPlayers(short[] xs, short[] ys, short[] healths)
  {
    this.localCount = 0;
    this.allCount = 0;
    // Uses 8 slots, except in mode 7, where playerCount sets the number of slots.
    int limit = 8;
    if (game.GameState.mode == 7) {
      limit = playerCount;
    }
    for (int slot = 0; slot < limit; slot++)
    {
      players[slot] = null;
      if (xs[slot] != -1)
      {
        PlayerStats stats = (PlayerStats)GameCanvas.room.players.elementAt(slot);
        new StringBuffer().append("IDDB= ").append(stats.id).append(" my IDDB= ").append(TerrainMidlet.player.id).append(" i=").append(slot).toString();
        // A player is remote when its id differs from the local user's id; exactly the local
        // user's slot ends up non-remote.
        boolean remote = TerrainMidlet.player.id != stats.id;
        if (!stats.isBot) {
          // Even slots pass 2 and odd slots pass 0 as the sixth argument, so slot 0 gets 2 and
          // slot 1 gets 0.
          players[slot] = new Player(stats.id, (byte)slot, xs[slot], ys[slot], remote, slot % 2 == 0 ? 2 : 0, stats.characterId, stats.equipment, healths[slot]);
          players[slot].icon = stats.icon;
        } else {
          players[slot] = new BotPlayer(stats.id, (byte)slot, xs[slot], ys[slot], remote, slot % 2 == 0 ? 2 : 0, stats.characterId, healths[slot]);
        }
        players[slot].name = stats.name;
        players[slot].level = stats.level;
        if (!remote)
        {
          // Only the local player receives the room's item list, and its slot becomes
          // GameCore.localSlot for later turn checks.
          players[slot].items = GameCanvas.room.getItems();
          GameCore.localSlot = (byte)slot;
        }
      }
      this.localCount += 1;
    }
    new StringBuffer().append("PLAYER COUNT= ").append(this.localCount).toString();
    this.allCount = this.localCount;
    for (int slot = 0; slot < limit; slot++)
    {
      claimed[slot] = -1;
      turnOrder[slot] = -1;
      seatIndex[slot] = slot;
    }
  }

  public static String getPlayerName(int userId)
  {
    for (int i = 0; i < players.length; i++) {
      if (players[i] != null && players[i].id == userId) {
        return players[i].name;
      }
    }
    return "";
  }

  /**
   * Must run after initPlayers, because bosses go at allCount + i. With 8 room slots, boss 0 lands
   * in slot 8 and boss 1 in slot 9.
   */
  public final void addBossPlayers(short[] xs, short[] ys)
  {
    new StringBuffer().append("BOSS NUMBER SEND= ").append(xs.length).toString();
    new StringBuffer().append("ALL COUNT = ").append(this.allCount).toString();
    for (int i = 0; i < xs.length; i++)
    {
      players[(i + this.allCount)] = null;
      if (xs[i] != -1)
      {
        PlayerStats stats = (PlayerStats)GameCanvas.room.bosses.elementAt(i);
        boolean remote = TerrainMidlet.player.id != stats.id;
        // Every boss is a BotPlayer created with slot byte 1 and 2 as the sixth argument. It
        // starts inactive, and its max health is set to its starting health.
        players[(i + this.allCount)] = new BotPlayer(stats.id, (byte)1, xs[i], ys[i], remote, 2, stats.characterId, stats.health);
        players[(i + this.allCount)].name = stats.name;
        players[(i + this.allCount)].health = stats.health;
        players[(i + this.allCount)].maxHealth = stats.health;
        players[(i + this.allCount)].active = false;
        players[(i + this.allCount)].groupId = stats.groupId;
      }
    }
    // Advances by the size of the boss vector, not by xs.length. The vector is then emptied, so a
    // later call needs it refilled.
    this.allCount += GameCanvas.room.bosses.size();
    GameCanvas.room.bosses.removeAllElements();
    for (int i = 0; i < players.length; i++) {
      if (players[i] != null) {
        new StringBuffer().append("i player= ").append(i).toString();
      }
    }
  }

  /**
   * Copies each slot's coordinates into posX and posY as shorts, and writes -1 for empty slots.
   */
  public static void syncPositions()
  {
    for (int i = 0; i < players.length; i++)
    {
      if (players[i] != null)
      {
        posX[i] = (short)players[i].x;
        posY[i] = (short)players[i].y;
      }
      else
      {
        posX[i] = -1;
        posY[i] = -1;
      }
    }
  }

  /**
   * Returns null when the current slot is empty.
   */
  public static Player getCurrentPlayer()
  {
    if (players[currentPlayer] != null) {
      return players[currentPlayer];
    }
    return null;
  }

  /**
   * Linear scan that returns the first non-null slot with a matching id, or null.
   */
  public static Player getPlayerById(int userId)
  {
    for (int i = 0; i < players.length; i++) {
      if ((players[i] != null) && (players[i].id == userId)) {
        return players[i];
      }
    }
    return null;
  }

  /**
   * Matches on groupId, which addBossPlayers copies from the boss stats.
   */
  public static Player getPlayerByTag(int tag)
  {
    for (int i = 0; i < players.length; i++) {
      if ((players[i] != null) && (players[i].groupId == tag)) {
        return players[i];
      }
    }
    return null;
  }

  public static boolean isLocalTurn()
  {
    if (currentPlayer == GameCore.localSlot) {
      return true;
    }
    return false;
  }

  /**
   * Gives the turn to slot index. It resets that player's step count and selection, clears acted
   * for everyone, and resets the turn timer. The active player is published last, so onTurnStart
   * still sees the previous currentPlayer.
   */
  public static void setNextPlayer(byte index)
  {
    new StringBuffer().append("SET NEXT PLAYER ").append(index).toString();
    // Once an end message is set, no turn state changes.
    if (GameCore.endMessage != "") {
      return;
    }
    players[index].hasTurn = true;
    // A player in state 8 keeps its state; any other state is forced to 0 and refreshed.
    if (players[index].state != 8)
    {
      players[index].state = 0;
      players[index].updateState();
    }
    players[index].stepCount = 0;
    players[index].selectedItem = -1;
    if (players[index].flagged) {
      players[index].flagged = false;
    }
    // Effect 15 leaves the incoming player not ready.
    if (players[index].effect != 15) {
      players[index].ready = true;
    }
    for (int i = 0; i < players.length; i++) {
      if (players[i] != null)
      {
        players[i].acted = false;
        // Players in state 5 keep their shooting flag; all others have it cleared.
        if (players[i].state != 5) {
          players[i].shooting = false;
        }
        TurnState.counter = 0;
        if (i == GameCore.localSlot)
        {
          players[i].onTurnStart();
          // The local position is sent only once, guarded by positionSent.
          if (!players[i].positionSent)
          {
            NetworkManager.getInstance().sendPosition((short)players[i].x, (short)players[i].y);
            players[i].positionSent = true;
          }
        }
      }
    }
    GameCore.turnTimer.reset();
    currentPlayer = index;
    GameCore.hud.setActivePlayer(index);
  }

  /**
   * Starts a movement toward the next point by setting the target, raising moving and restarting
   * moveTick at 0. The view is centered only for the local player.
   */
  public static void setLastPosition(int index, short nextX, short nextY)
  {
    new StringBuffer().append("LAST X= ").append(players[index].x).append("nexx=  ").append(nextX).append(" Last y= ").append(players[index].y).append("next y= ").append(nextY).toString();

    players[index].targetX = nextX;
    players[index].targetY = nextY;
    players[index].moving = true;
    players[index].moveTick = 0;
    if (index == GameCore.localSlot) {
      players[index].centerOn(nextX, nextY);
    }
  }

  public static void movePlayer(int index, short x, short y)
  {
    players[index].moveTo(x, y);
  }

  /**
   * Places the player directly at the point by setting the current position, targetX, startX and
   * targetY to it. The view is centered only for the local player.
   */
  public static void teleportPlayer(int index, short x, short y)
  {
    players[index].x = (x);
    players[index].y = (y);
    players[index].targetX = (x);
    players[index].startX = (x);
    players[index].targetY = (y);
    if (index == GameCore.localSlot) {
      players[index].centerOn(x, y);
    }
  }

	public static void cinitclone() {
	
	}

	static
	{
		Static.regClass(13);
		cinitclone();
	}
}
