/*
 * Holds one player's mutable state as public fields, read and written directly by other classes.
 * Two 10-by-5 tables, equipment and altTable, hold per-character values picked by characterId;
 * refresh and loadAltSprite turn the chosen row into a TileRow. The five-slot arrays hold saved
 * values, flags, modes and hit and miss counts, reset by the clear and reset methods. tier is
 * derived from level through the static tierThresholds table, which starts empty.
 */
package app.game;

import javax.microedition.lcdui.Image;

public class CurrentPlayer {

    public boolean active;
    public int score;
    public int rank;
    public int selectedIndex = -1;
    public String title;
    public String owner;
    public String subtitle;
    public String name;
    public Image icon;
    public int count;
    public int tier;
    public int level;
    public int mark;
    public boolean dirty;

    public short step;
    public short defaults[];
    public int slotTotals[];
    public int harm;
    public game.TileRow sprite;
    public game.TileRow altSprite;
    public byte duration;
    public int armor;
    public int weapon;
    public int resist;
    public byte characterId;
    public short span;
    /**
     * Ten rows of five, one row per characterId, so characterId must stay between 0 and 9 for
     * refresh to index it.
     */
    public short equipment[][] = new short[10][5];
    /**
     * Same shape as equipment, but read by loadAltSprite instead of refresh.
     */
    public short altTable[][] = new short[10][5];
    /**
     * Five slots each, matching the five columns of an equipment row.
     */
    public short savedValues[] = new short[5];
    public byte savedFlags[] = new byte[5];
    public byte savedModes[] = new byte[5];
    public int hitCounts[] = new int[5];
    public int missCounts[] = new int[5];

    public static int instances;

    public int id;
    public int health;
    public boolean isBot;
    public int groupId;
    public int gold;
    public int gems;
    public int coins;
    public int money;
    public int points;
    public int freePoints;
    public int badge;
    public int roomId;

    static {
        // Runs once when the class loads: registers it through Static.regClass, then fills the
        // static tables through cinitclone.
        Static.regClass(45);
        cinitclone();
    }

    public CurrentPlayer() {
        // resetSlots loops over defaults.length, so a defaults array longer than 5 makes
        // savedValues indexing throw.
        defaults = new short[5];
        slotTotals = new int[5];
    }

    public final void resetSlots() {
        for (int i = 0; i < defaults.length; i++) {
            // Each default is copied into savedValues, and that slot's hit and miss counts go back
            // to zero.
            savedValues[i] = defaults[i];
            hitCounts[i] = 0;
            missCounts[i] = 0;
        }
    }

    // One entry per column of the current characterId's row: {characterId, column, value}
    public final void refresh() {
        // For example, characterId 2 gives rows {2,0,equipment[2][0]} up to {2,4,equipment[2][4]}.
        short tiles[][] = new short[5][3];
        tiles[0][0] = characterId;
        tiles[0][1] = 0;
        tiles[0][2] = equipment[characterId][0];
        tiles[1][0] = characterId;
        tiles[1][1] = 1;
        tiles[1][2] = equipment[characterId][1];
        tiles[2][0] = characterId;
        tiles[2][1] = 2;
        tiles[2][2] = equipment[characterId][2];
        tiles[3][0] = characterId;
        tiles[3][1] = 3;
        tiles[3][2] = equipment[characterId][3];
        tiles[4][0] = characterId;
        tiles[4][1] = 4;
        tiles[4][2] = equipment[characterId][4];
        // A new TileRow replaces sprite on every call; the old one is not updated.
        sprite = new game.TileRow(tiles);
    }

    public final void loadAltSprite() {
        // Builds the same five {characterId, column, value} rows as refresh, but from altTable,
        // and stores them in altSprite.
        short tiles[][] = new short[5][3];
        tiles[0][0] = characterId;
        tiles[0][1] = 0;
        tiles[0][2] = altTable[characterId][0];
        tiles[1][0] = characterId;
        tiles[1][1] = 1;
        tiles[1][2] = altTable[characterId][1];
        tiles[2][0] = characterId;
        tiles[2][1] = 2;
        tiles[2][2] = altTable[characterId][2];
        tiles[3][0] = characterId;
        tiles[3][1] = 3;
        tiles[3][2] = altTable[characterId][3];
        tiles[4][0] = characterId;
        tiles[4][1] = 4;
        tiles[4][2] = altTable[characterId][4];
        altSprite = new game.TileRow(tiles);
    }

    public final void clearCounters() {
        // Only the counters are zeroed; savedValues, savedFlags and savedModes keep their
        // contents.
        for (int i = 0; i < 5; i++) {
            hitCounts[i] = 0;
            missCounts[i] = 0;
        }
    }

    public final void clearAll(GameItem gameItem1, GameItem gameItem2) {
        // Zeroes counters, savedFlags and savedModes for all five slots, while savedValues is left
        // as it is.
        for (int i = 0; i < 5; i++) {
            hitCounts[i] = 0;
            missCounts[i] = 0;
            savedFlags[i] = 0;
            savedModes[i] = 0;
        }
    }

    public static String labels[];
    public static int tierThresholds[];

    // Takes the first threshold that the level reaches
    public final void updateTier() {
        // With thresholds {20, 10, 0} and level 15, index 0 fails and index 1 matches, so tier
        // becomes 1. If none match, tier keeps its old value.
        for (int i = 0; i < tierThresholds.length; i++)
            if (level >= tierThresholds[i]) {
                tier = i;
                return;
            }

    }

    public final void reset() {
        // Only tier is recomputed from level; no other field is touched.
        updateTier();
    }

    public static void cinitclone() {
        // An empty table means updateTier's loop does not run until tierThresholds is replaced.
        tierThresholds = new int[0];
    }

}
