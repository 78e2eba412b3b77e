package app.game;

import app.game.coreLG.GameCanvas;
import app.game.coreLG.TerrainMidlet;

public final class PlayerManager
{
  public static PlayerUnit[] players;
  public static int[] claimed;
  public static short[] posX;
  public static short[] posY;
  public static byte currentPlayer;
  public static int turnTimer;
  public static int[] turnOrder;
  public static int[] seatIndex;
  public static int playerCount;
  public static int turnCounter;
  public static int playerLimit;
  private int localCount;
  private int allCount;

  public final void initPlayers(short[] xs, short[] ys, short[] extras)
  {
    this.localCount = 0;
    this.allCount = 0;
    int limit = 8;
    if (ShopDisplay.mode == 7) {
      limit = playerCount;
    }
    for (int slot = 0; slot < limit; slot++)
    {
      players[slot] = null;
      if (xs[slot] != -1)
      {
        PlayerStats stats = (PlayerStats)GameCanvas.roomScreen.members.elementAt(slot);
        new StringBuffer().append("IDDB= ").append(stats.dbId).append(" my IDDB= ").append(TerrainMidlet.currentUser.dbId).append(" i=").append(slot).toString();
        boolean remote = TerrainMidlet.currentUser.dbId != stats.dbId;
        if (!stats.isBot) {
          players[slot] = new PlayerUnit(stats.dbId, (byte)slot, xs[slot], ys[slot], remote, slot % 2 == 0 ? 2 : 0, stats.classId, stats.appearance, extras[slot]);
          players[slot].items = stats.items;
        } else {
          players[slot] = new BotUnit(stats.dbId, (byte)slot, xs[slot], ys[slot], remote, slot % 2 == 0 ? 2 : 0, stats.classId, extras[slot]);
        }
        players[slot].name = stats.name;
        players[slot].level = stats.level;
        if (!remote)
        {
          players[slot].selectedItems = GameCanvas.roomScreen.getSelectedItems();
          GameView.myIndex = (byte)slot;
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
      if (players[i] != null && players[i].userId == userId) {
        return players[i].name;
      }
    }
    return "";
  }

  public final void addBossPlayers(short[] xs, short[] ys)
  {
    new StringBuffer().append("BOSS NUMBER SEND= ").append(xs.length).toString();
    new StringBuffer().append("ALL COUNT = ").append(this.allCount).toString();
    for (int i = 0; i < xs.length; i++)
    {
      players[(i + this.allCount)] = null;
      if (xs[i] != -1)
      {
        PlayerStats stats = (PlayerStats)GameCanvas.roomScreen.bosses.elementAt(i);
        boolean remote = TerrainMidlet.currentUser.dbId != stats.dbId;
        players[(i + this.allCount)] = new BotUnit(stats.dbId, (byte)1, xs[i], ys[i], remote, 2, stats.classId, stats.hp);
        players[(i + this.allCount)].name = stats.name;
        players[(i + this.allCount)].hp = stats.hp;
        players[(i + this.allCount)].maxHp = stats.hp;
        players[(i + this.allCount)].controllable = false;
        players[(i + this.allCount)].tag = stats.tag;
      }
    }
    this.allCount += GameCanvas.roomScreen.bosses.size();
    GameCanvas.roomScreen.bosses.removeAllElements();
    for (int i = 0; i < players.length; i++) {
      if (players[i] != null) {
        new StringBuffer().append("i player= ").append(i).toString();
      }
    }
  }

  public static void syncPositions()
  {
    for (int i = 0; i < players.length; i++)
    {
      PlayerUnit player = players[i];
      if (player != null)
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

  public static PlayerUnit getCurrentPlayer()
  {
    if (players[currentPlayer] != null) {
      return players[currentPlayer];
    }
    return null;
  }

  public static PlayerUnit getPlayerById(int userId)
  {
    for (int i = 0; i < players.length; i++) {
      if ((players[i] != null) && (players[i].userId == userId)) {
        return players[i];
      }
    }
    return null;
  }

  public static PlayerUnit getPlayerByTag(int tag)
  {
    for (int i = 0; i < players.length; i++) {
      if ((players[i] != null) && (players[i].tag == tag)) {
        return players[i];
      }
    }
    return null;
  }

  public static boolean isLocalTurn()
  {
    if (currentPlayer == GameView.myIndex) {
      return true;
    }
    return false;
  }

  public static void setNextPlayer(byte index)
  {
    new StringBuffer().append("SET NEXT PLAYER ").append(index).toString();
    if (GameView.statusText != "") {
      return;
    }
    players[index].turnActive = true;
    if (players[index].state != 8)
    {
      players[index].state = 0;
      players[index].resetAnimation();
    }
    players[index].power = 0;
    players[index].selectedItem = -1;
    if (players[index].usingItem) {
      players[index].usingItem = false;
    }
    if (players[index].effectType != 15) {
      players[index].canMove = true;
    }
    for (int i = 0; i < players.length; i++) {
      if (players[i] != null)
      {
        players[i].fired = false;
        if (players[i].state != 5) {
          players[i].guarding = false;
        }
        Projectiles.activeCount = 0;
        if (i == GameView.myIndex)
        {
          players[i].beginTurn();
          if (!players[i].positionSent)
          {
            NetworkManager.getInstance().sendPosition((short)players[i].x, (short)players[i].y);
            players[i].positionSent = true;
          }
        }
      }
    }
    GameView.turnClock.reset();
    currentPlayer = index;
    GameView.playerBar.select(index);
  }

  public static void setLastPosition(int index, short nextX, short nextY)
  {
    new StringBuffer().append("LAST X= ").append(players[index].x).append("nexx=  ").append(nextX).append(" Last y= ").append(players[index].y).append("next y= ").append(nextY).toString();

    players[index].targetX = nextX;
    players[index].targetY = nextY;
    players[index].moving = true;
    players[index].moveTick = 0;
    if (index == GameView.myIndex) {
      players[index].focusCamera(nextX, nextY);
    }
  }

  public static void movePlayer(int index, short x, short y)
  {
    players[index].moveTo(x, y);
  }

  public static void teleportPlayer(int index, short x, short y)
  {
    players[index].x = (x);
    players[index].y = (y);
    players[index].targetX = (x);
    players[index].startX = (x);
    players[index].targetY = (y);
    if (index == GameView.myIndex) {
      players[index].focusCamera(x, y);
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
