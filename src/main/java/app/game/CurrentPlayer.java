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
    public short equipment[][] = new short[10][5];
    public short altTable[][] = new short[10][5];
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
        Static.regClass(45);
        cinitclone();
    }

    public CurrentPlayer() {
        defaults = new short[5];
        slotTotals = new int[5];
    }

    public final void resetSlots() {
        for (int i = 0; i < defaults.length; i++) {
            savedValues[i] = defaults[i];
            hitCounts[i] = 0;
            missCounts[i] = 0;
        }
    }

    // One entry per column of the current characterId's row: {characterId, column, value}
    public final void buildBaseRoute() {
        short menuItems[][] = new short[5][3];
        menuItems[0][0] = characterId;
        menuItems[0][1] = 0;
        menuItems[0][2] = equipment[characterId][0];
        menuItems[1][0] = characterId;
        menuItems[1][1] = 1;
        menuItems[1][2] = equipment[characterId][1];
        menuItems[2][0] = characterId;
        menuItems[2][1] = 2;
        menuItems[2][2] = equipment[characterId][2];
        menuItems[3][0] = characterId;
        menuItems[3][1] = 3;
        menuItems[3][2] = equipment[characterId][3];
        menuItems[4][0] = characterId;
        menuItems[4][1] = 4;
        menuItems[4][2] = equipment[characterId][4];
        sprite = new game.TileRow(menuItems);
    }

    public final void buildAltRoute() {
        short menuItems[][] = new short[5][3];
        menuItems[0][0] = characterId;
        menuItems[0][1] = 0;
        menuItems[0][2] = altTable[characterId][0];
        menuItems[1][0] = characterId;
        menuItems[1][1] = 1;
        menuItems[1][2] = altTable[characterId][1];
        menuItems[2][0] = characterId;
        menuItems[2][1] = 2;
        menuItems[2][2] = altTable[characterId][2];
        menuItems[3][0] = characterId;
        menuItems[3][1] = 3;
        menuItems[3][2] = altTable[characterId][3];
        menuItems[4][0] = characterId;
        menuItems[4][1] = 4;
        menuItems[4][2] = altTable[characterId][4];
        altSprite = new game.TileRow(menuItems);
    }

    public final void clearCounters() {
        for (int i = 0; i < 5; i++) {
            hitCounts[i] = 0;
            missCounts[i] = 0;
        }
    }

    public final void clearAll(GameItem gameItem1, GameItem gameItem2) {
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
        for (int i = 0; i < tierThresholds.length; i++)
            if (level >= tierThresholds[i]) {
                tier = i;
                return;
            }

    }

    public final void refresh() {
        buildBaseRoute();
    }

    public final void loadAltSprite() {
        buildAltRoute();
    }

    public final void reset() {
        updateTier();
    }

    public static void cinitclone() {
        tierThresholds = new int[0];
    }

}
