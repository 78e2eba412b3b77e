package app.game;

import javax.microedition.lcdui.Image;

public final class CurrentPlayer {

    public boolean active;
    public int cursor;
    public int lastIndex;
    public int selectedIndex = -1;
    public String title;
    public String owner;
    public String subtitle;
    public String name;
    public Image icon;
    public int count;
    public int tier;
    public int progress;
    public int mark;
    public boolean dirty;

    public short step;
    public short defaults[];
    public int slotTotals[];
    public int harm;
    public TileGroup baseRoute;
    public TileGroup altRoute;
    public byte duration;
    public int armor;
    public int weapon;
    public int resist;
    public byte slot;
    public short span;
    public short baseTable[][] = new short[10][5];
    public short altTable[][] = new short[10][5];
    public short savedValues[] = new short[5];
    public byte savedFlags[] = new byte[5];
    public byte savedModes[] = new byte[5];
    public int hitCounts[] = new int[5];
    public int missCounts[] = new int[5];

    public static int instances;

    static {
        Static.regClass(45);
        cinitclone();
    }

    public CurrentPlayer() {
        new PlayerStats();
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

    // One entry per column of the current slot's row: {slot, column, value}
    public final void buildBaseRoute() {
        short menuItems[][] = new short[5][3];
        menuItems[0][0] = slot;
        menuItems[0][1] = 0;
        menuItems[0][2] = baseTable[slot][0];
        menuItems[1][0] = slot;
        menuItems[1][1] = 1;
        menuItems[1][2] = baseTable[slot][1];
        menuItems[2][0] = slot;
        menuItems[2][1] = 2;
        menuItems[2][2] = baseTable[slot][2];
        menuItems[3][0] = slot;
        menuItems[3][1] = 3;
        menuItems[3][2] = baseTable[slot][3];
        menuItems[4][0] = slot;
        menuItems[4][1] = 4;
        menuItems[4][2] = baseTable[slot][4];
        baseRoute = new TileGroup(menuItems);
    }

    public final void buildAltRoute() {
        short menuItems[][] = new short[5][3];
        menuItems[0][0] = slot;
        menuItems[0][1] = 0;
        menuItems[0][2] = altTable[slot][0];
        menuItems[1][0] = slot;
        menuItems[1][1] = 1;
        menuItems[1][2] = altTable[slot][1];
        menuItems[2][0] = slot;
        menuItems[2][1] = 2;
        menuItems[2][2] = altTable[slot][2];
        menuItems[3][0] = slot;
        menuItems[3][1] = 3;
        menuItems[3][2] = altTable[slot][3];
        menuItems[4][0] = slot;
        menuItems[4][1] = 4;
        menuItems[4][2] = altTable[slot][4];
        altRoute = new TileGroup(menuItems);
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

    // Takes the first threshold that the progress reaches
    public final void updateTier() {
        for (int i = 0; i < tierThresholds.length; i++)
            if (progress >= tierThresholds[i]) {
                tier = i;
                return;
            }

    }

    public static void cinitclone() {}

}
