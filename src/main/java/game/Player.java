/*
 * Holds one fighter's position, health, aim and turn state, and moves and draws it on a
 * LevelManager map. moveTo sets a target that update walks toward one step per call, while update
 * also drops the player up to four pixels per call and marks it dead when it leaves the map or
 * runs out of health. paint draws either the TileRow sprite or a plain box, then a health bar, the
 * name and, for the current player, an aim line. A state of 5 means dead everywhere in this class.
 */
package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Player {
    public int id;
    public byte slot;
    public short x;
    public short y;
    public short startX;
    public short targetX;
    public short targetY;
    public short savedX;
    public short savedY;
    public int scanY;
    public int facing;
    public int level;
    public int rank;
    public int groupId;
    public int health;
    public int maxHealth;
    public String name;
    public Image icon;
    public Object items;
    public Object equippedItem;
    public TileRow sprite;
    public boolean active = true;
    public boolean aiControlled;
    public boolean hasTurn;
    public boolean acted;
    public boolean ready;
    public boolean shooting;
    public boolean flagged;
    public boolean moving;
    public boolean positionSent;
    public boolean powerSent;
    public boolean needsRedraw;
    public boolean hit;
    public boolean dirty;
    public int effect;
    public int state;
    public int animState;
    public int frame;
    public int stepCount;
    public int moveTick;
    public int selectedItem = -1;
    public int power;
    public int chargeTime;
    public int chargeStep;
    /**
     * Aim in degrees relative to the facing side; aimAngle mirrors it for facing 0, so 45 becomes
     * 135.
     */
    public int angle = 45;

    /**
     * Builds five sprite rows of (look, i, equipment[look][i]); equipment must have a row at index
     * look with at least five entries. For look 2 the rows run from {2,0,eq[2][0]} to
     * {2,4,eq[2][4]}.
     */
    public Player(int id, byte slot, short x, short y, boolean remote, int facing, int look, short[][] equipment, int hp) {
        this(id, slot, x, y, remote, facing, look, hp);
        if (equipment != null) {
            short[][] rows = new short[5][3];
            for (int i = 0; i < 5; i++) {
                rows[i][0] = (short) look;
                rows[i][1] = (short) i;
                rows[i][2] = equipment[look][i];
            }
            sprite = new TileRow(rows);
        }
    }

    /**
     * Every saved, start and target coordinate starts at the spawn point, so the first turn and
     * the first moveTo begin from there; remote is kept as aiControlled.
     */
    protected Player(int id, byte slot, short x, short y, boolean remote, int facing, int look, int hp) {
        this.id = id;
        this.slot = slot;
        this.x = this.startX = this.targetX = this.savedX = x;
        this.y = this.targetY = this.savedY = y;
        this.scanY = y;
        this.aiControlled = remote;
        this.facing = facing;
        this.health = this.maxHealth = hp;
    }

    public final void setDirection(int dir) {
        facing = dir;
    }

    /**
     * The coordinates are ignored; the camera is pointed at this player's slot.
     */
    public final void centerOn(short cx, short cy) {
        GameCore.camera.setTarget(slot);
    }

    /**
     * Resetting moveTick restarts the 200-call limit in update; targetY is stored, but update
     * walks only along x.
     */
    public final void moveTo(short tx, short ty) {
        targetX = tx;
        targetY = ty;
        moving = true;
        moveTick = 0;
    }

    public final void onTurnStart() {
        savedX = x;
        savedY = y;
        power = 0;
        powerSent = false;
        chargeTime = 0;
        chargeStep = 0;
    }

    /**
     * Restarts the animation from frame 0 in the current state and requests a repaint.
     */
    public final void updateState() {
        animState = state;
        frame = 0;
        needsRedraw = true;
    }

    public final boolean isAlive() {
        return state != 5;
    }

    // Falls onto the terrain, walks toward a target set by moveTo, and dies below the map.
    public void update(LevelManager level) {
        // Dead players neither animate, move nor fall.
        if (state == 5) {
            return;
        }
        frame++;
        if (moving) {
            // Walking ends at targetX or after 200 calls, so a target that step cannot reach, such
            // as behind a wall, does not keep the player moving forever.
            if (++moveTick > 200 || x == targetX) {
                moving = false;
            } else {
                step(targetX > x ? 1 : -1, level);
            }
        }
        int fall = 0;
        // Gravity: descends at most four pixels per call, stopping once the pixel below the feet
        // is solid.
        while (fall < 4 && !level.collides(x, y + 1)) {
            y++;
            fall++;
        }
        // Falling 40 pixels past the map bottom counts as death even with health left; health is
        // zeroed to keep both conditions consistent.
        if (y > LevelManager.mapHeight + 40 || health <= 0) {
            health = 0;
            state = 5;
            updateState();
        }
    }

    // One pixel sideways, climbing up to four pixels of slope.
    public final void step(int dir, LevelManager level) {
        facing = dir > 0 ? 2 : 0;
        int nx = x + dir;
        // x may range from 0 to mapWidth inclusive; an outside step changes only facing.
        if (nx < 0 || nx > LevelManager.mapWidth) {
            return;
        }
        // Tries lifts of 0 to 4 pixels, testing a point four pixels above the new feet; if lift 2
        // is the first clear one, x moves by dir and y rises by 2, and if all are blocked nothing
        // moves and stepCount stays unchanged.
        for (int up = 0; up <= 4; up++) {
            if (!level.collides(nx, y - up - 4)) {
                x = (short) nx;
                y = (short) (y - up);
                stepCount++;
                return;
            }
        }
    }

    /**
     * Facing 2, which step sets when moving toward larger x, keeps the angle; the other side
     * mirrors it.
     */
    public final int aimAngle() {
        return facing == 2 ? angle : 180 - angle;
    }

    public void paint(Graphics g, boolean current) {
        if (state == 5) {
            return;
        }
        int transform = facing == 2 ? 2 : 0;
        if (sprite != null && sprite.tiles[0] != null) {
            // Frame 0 to 3 draws sprite frame 0, 4 to 7 frame 1, alternating every four update
            // calls.
            sprite.paint(g, transform, (frame / 4) % 2, x, y);
        } else {
            // Without sprite tiles, a box colored by slot parity stands in, with a white eye on
            // the facing side.
            g.setColor(slot % 2 == 0 ? 0x2050D0 : 0xD03020);
            g.fillRoundRect(x - 6, y - 16, 12, 16, 4, 4);
            g.setColor(0xFFFFFF);
            g.fillRect(facing == 2 ? x + 1 : x - 4, y - 13, 3, 3);
        }
        g.setColor(0x000000);
        g.fillRect(x - 11, y - 25, 22, 4);
        // Green while health exceeds a third of maxHealth; with health 30 of 100 the bar is red
        // and 6 pixels wide, and maxHealth 0 gives an empty bar rather than a division by zero.
        g.setColor(health * 3 > maxHealth ? 0x30D030 : 0xE03030);
        g.fillRect(x - 10, y - 24, maxHealth > 0 ? 20 * health / maxHealth : 0, 2);
        if (name != null) {
            Fonts.small.drawString(g, name, x, y - 36, 2);
        }
        if (current) {
            int a = aimAngle();
            g.setColor(0xFFFF00);
            double r = Math.toRadians(a);
            // A 20-pixel line from 8 pixels above the feet; sine is subtracted because screen y
            // grows downward, so 45 degrees ends at (x+14, y-22).
            g.drawLine(x, y - 8, x + (int) (20 * Math.cos(r)), y - 8 - (int) (20 * Math.sin(r)));
        }
    }
}
