/*
 * Keeps the battle roster as static arrays indexed by slot, with `currentSlot` marking whose turn
 * it is. `setupPlayers` fills the first slots from the room's player list and the spawn arrays.
 * `addBossPlayers` then appends bosses from the index `setupPlayers` left in `totalCount`, so it
 * must run afterwards on the same instance. `setNextPlayer` hands the turn to a slot and resets
 * turn state. The lookups scan every slot in order and return the first match. The move methods
 * address players by slot index, so those slots must be filled.
 */
package game;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

public final class PlayerManager {

    // Slot and position arrays
    public static int[] slotOwner;
    /**
     * For each slot `setupPlayers` covers, `slotOwner` and `slotTurn` are reset to -1 and
     * `slotOrder` to the slot index itself.
     */
    public static int[] slotTurn;
    public static int[] slotOrder;

    /**
     * Filled by `syncPositions`; -1 in both arrays marks a slot with no player.
     */
    public static short[] posX;
    public static short[] posY;

    /**
     * Set only at the end of `setNextPlayer`; `isLocalTurn` compares it with `GameCore.localSlot`.
     */
    public static byte currentSlot;

    // Player roster
    public static Player[] players;
    public static int viewCount;
    public static int viewLimit;
    /**
     * Counts every slot walked in `setupPlayers`, empty or not, so it ends equal to the slot
     * count.
     */
    private int slotCount;
    /**
     * Next free index in `players` for bosses: equal to `slotCount` after `setupPlayers`, then
     * grown by each `addBossPlayers` call.
     */
    private int totalCount;

    public static int mapWidth;
    public static int mapHeight;

    static {
        Static.regClass(13);
        cinitclone();
    }

    /**
     * An x of -1 marks an empty slot. Otherwise the `PlayerStats` at the same index of
     * `GameCanvas.room.players` supplies id, name, rank and character, so all three arrays must
     * cover every slot walked.
     */
    public final void setupPlayers(short[] xs, short[] ys, short[] healths) {
        this.slotCount = 0;
        this.totalCount = 0;

        // Eight slots by default; mode 7 uses `viewLimit` instead.
        int slots = 8;
        if (GameState.mode == 7) {
            slots = viewLimit;
        }

        for (int i = 0; i < slots; i++) {
            // Cleared first, so an empty slot is left null rather than holding a player from an
            // earlier battle.
            players[i] = null;

            if (xs[i] != -1) {
                PlayerStats stats = (PlayerStats) GameCanvas.room.players.elementAt(i);

                new StringBuffer()
                    .append("IDDB= ")
                    .append(stats.id)
                    .append(" my IDDB= ")
                    .append(TerrainMidlet.player.id)
                    .append(" i=")
                    .append(i)
                    .toString();

                boolean isRemote = TerrainMidlet.player.id != stats.id;

                if (stats.isBot) {
                    // Even slots pass 2 and odd slots pass 0, for example slot 3 gets 0. Health
                    // comes from the server's array, not from the room stats.
                    players[i] = new BotPlayer(stats.id, (byte) i, xs[i], ys[i], isRemote, i % 2 == 0 ? 2 : 0, stats.characterId, healths[i]);
                } else {
                    players[i] = new Player(stats.id, (byte) i, xs[i], ys[i], isRemote, i % 2 == 0 ? 2 : 0, stats.characterId, stats.equipment, healths[i]);
                    players[i].icon = stats.icon;
                }

                players[i].name = stats.name;
                players[i].rank = stats.rank;

                // Only the entry whose id matches the local player gets the room's items and sets
                // `GameCore.localSlot`, which `isLocalTurn` and `setNextPlayer` rely on.
                if (!isRemote) {
                    players[i].items = GameCanvas.room.getItems();
                    GameCore.localSlot = (byte) i;
                }
            }

            this.slotCount++;
        }

        StringBuffer countMessage = new StringBuffer();
        countMessage.append("PLAYER COUNT= ");
        countMessage.append(this.slotCount);
        countMessage.toString();

        // Bosses start right after the regular slots, for example at `players[8]` when 8 slots
        // were set up.
        this.totalCount = this.slotCount;

        for (int i = 0; i < slots; i++) {
            slotOwner[i] = -1;
            slotTurn[i] = -1;
            slotOrder[i] = i;
        }
    }

    /**
     * Returns an empty string when no slot holds that id.
     */
    public static String getPlayerName(int playerId) {
        for (int i = 0; i < players.length; i++) {
            if (players[i] != null && players[i].id == playerId) {
                return players[i].name;
            }
        }
        return "";
    }

    /**
     * Boss i goes into `players[totalCount + i]` and takes its stats from index i of
     * `GameCanvas.room.bosses`. Health and `maxHealth` both come from those stats, the boss starts
     * inactive, and `groupId` is copied so `getPlayerByGroup` can find it. `players` must have
     * room for `totalCount` plus `xs.length` entries.
     */
    public final void addBossPlayers(short[] xs, short[] ys) {
        StringBuffer bossMessage = new StringBuffer();
        bossMessage.append("BOSS NUMBER SEND= ");
        bossMessage.append(xs.length);
        bossMessage.toString();

        StringBuffer totalMessage = new StringBuffer();
        totalMessage.append("ALL COUNT = ");
        totalMessage.append(this.totalCount);
        totalMessage.toString();

        for (int i = 0; i < xs.length; i++) {
            players[i + this.totalCount] = null;

            if (xs[i] != -1) {
                PlayerStats stats = (PlayerStats) GameCanvas.room.bosses.elementAt(i);
                boolean isRemote = TerrainMidlet.player.id != stats.id;

                players[i + this.totalCount] = new BotPlayer(stats.id, (byte) 1, xs[i], ys[i], isRemote, 2, stats.characterId, stats.health);
                players[i + this.totalCount].name = stats.name;
                players[i + this.totalCount].health = stats.health;
                players[i + this.totalCount].maxHealth = stats.health;
                players[i + this.totalCount].active = false;
                players[i + this.totalCount].groupId = stats.groupId;
            }
        }

        // Advances by the size of the boss list, then empties that list, so a later call reads a
        // fresh boss list.
        this.totalCount += GameCanvas.room.bosses.size();
        GameCanvas.room.bosses.removeAllElements();

        for (int i = 0; i < players.length; i++) {
            if (players[i] != null) {
                StringBuffer playerMessage = new StringBuffer();
                playerMessage.append("i player= ");
                playerMessage.append(i);
                playerMessage.toString();
            }
        }
    }

    /**
     * Copies each slot's position into `posX`/`posY`, writing -1 for empty slots; `posX` and
     * `posY` must be at least as long as `players`.
     */
    public static void syncPositions() {
        for (int i = 0; i < players.length; i++) {
            if (players[i] != null) {
                posX[i] = players[i].x;
                posY[i] = players[i].y;
            } else {
                posX[i] = -1;
                posY[i] = -1;
            }
        }
    }

    /**
     * Null when the current slot is empty.
     */
    public static Player getCurrentPlayer() {
        if (players[currentSlot] != null) {
            return players[currentSlot];
        }
        return null;
    }

    /**
     * Returns the lowest-index match, or null when no slot holds that id.
     */
    public static Player getPlayerById(int id) {
        for (int i = 0; i < players.length; i++) {
            if (players[i] != null && players[i].id == id) {
                return players[i];
            }
        }
        return null;
    }

    public static Player getPlayerByGroup(int groupId) {
        for (int i = 0; i < players.length; i++) {
            if (players[i] != null && players[i].groupId == groupId) {
                return players[i];
            }
        }
        return null;
    }

    public static boolean isLocalTurn() {
        if (currentSlot == GameCore.localSlot) {
            return true;
        }
        return false;
    }

    /**
     * `players[slot]` must be non-null. Gives that slot the turn and clears its step count, power
     * and selection. It keeps state 8 and leaves `ready` untouched under effect 15. It then resets
     * per-turn flags on every player before switching `currentSlot`.
     */
    public static void setNextPlayer(byte slot) {
        new StringBuffer()
            .append("SET NEXT PLAYER ")
            .append(slot)
            .toString();

        if (GameCore.endMessage != "") {
            return;
        }

        players[slot].hasTurn = true;
        if (players[slot].state != 8) {
            players[slot].state = 0;
            players[slot].updateState();
        }

        players[slot].stepCount = 0;
        players[slot].power = 0;
        players[slot].selectedItem = -1;

        if (players[slot].flagged) {
            players[slot].flagged = false;
        }

        if (players[slot].effect != 15) {
            players[slot].ready = true;
        }

        for (int i = 0; i < players.length; i++) {
            if (players[i] != null) {
                players[i].acted = false;
                if (players[i].state != 5) {
                    players[i].shooting = false;
                }

                TurnState.counter = 0;

                if (i == GameCore.localSlot) {
                    players[i].onTurnStart();

                    // `positionSent` stops the local position being sent again on later turns
                    // while the flag stays set.
                    if (!players[i].positionSent) {
                        Network.getInstance().sendPosition(players[i].x, players[i].y);
                        players[i].positionSent = true;
                    }
                }
            }
        }

        GameCore.turnTimer.reset();
        // Assigned only after the loop, so code run from `onTurnStart` still sees the previous
        // slot as current.
        currentSlot = slot;
        GameCore.hud.setActivePlayer(slot);
    }

    /**
     * Records where the player should go and starts a movement with tick 0, without changing x or
     * y. For the local slot, `centerOn` is called with the target.
     */
    public static void setTarget(int playerIndex, short targetX, short targetY) {
        StringBuffer moveMessage = new StringBuffer();
        moveMessage.append("LAST X= ");
        moveMessage.append(players[playerIndex].x);
        moveMessage.append("nexx=  ");
        moveMessage.append(targetX);
        moveMessage.append(" Last y= ");
        moveMessage.append(players[playerIndex].y);
        moveMessage.append("next y= ");
        moveMessage.append(targetY);
        moveMessage.toString();

        players[playerIndex].targetX = targetX;
        players[playerIndex].targetY = targetY;
        players[playerIndex].moving = true;
        players[playerIndex].moveTick = 0;

        if (playerIndex == GameCore.localSlot) {
            players[playerIndex].centerOn(targetX, targetY);
        }
    }

    public static void movePlayer(int playerIndex, short targetX, short targetY) {
        players[playerIndex].moveTo(targetX, targetY);
    }

    /**
     * Moves the player at once and sets the target equal to the new position, so the stored target
     * no longer points elsewhere.
     */
    public static void placePlayer(int playerIndex, short x, short y) {
        players[playerIndex].x = x;
        players[playerIndex].y = y;
        players[playerIndex].targetX = x;
        players[playerIndex].startX = x;
        players[playerIndex].targetY = y;

        if (playerIndex == GameCore.localSlot) {
            players[playerIndex].centerOn(x, y);
        }
    }

    public static void cinitclone() {
    }
}
