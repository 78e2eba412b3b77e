/*
 * Drives a 2D camera. A mode picks what to follow, and update eases the camera toward a
 * destination computed for that mode, adds a timed shake, then clamps the result to the map.
 * translate shifts drawing by the final position. Position, previous position, pan and mode are
 * static, so every instance reads and moves one shared camera. shakeType is public and is only
 * cleared here, so a shake starts when it is set to 1, 2 or 3.
 */
package app.game;

import game.LevelManager;
import game.PlayerManager;

import javax.microedition.lcdui.Graphics;

public class LayoutOffsets {

    /**
     * 0 pans freely, 1 follows a player by index, 2 follows a target's path, 3 follows Player2, 4
     * and 5 hold a fixed point, and 6 to 8 are other target framings.
     */
    public static byte mode;
    public static int shakeType;
    public static int camX;
    public static int camY;
    /**
     * Camera position before the latest update. It is also raised to the clamped bottom value when
     * the camera hits the map's lower edge.
     */
    public static int prevX;
    public static int prevY;
    private int shakeTicks = 0;
    private int diffX;
    private int diffY;
    private Actor target;
    private int playerIndex;
    /**
     * One-shot pan deltas consumed by mode 0 and cleared once applied.
     */
    public static int panX;
    public static int panY;
    private int destX;
    private int destY;
    private int fixedX;
    private int fixedY;
    /**
     * Current amplitude of shake type 3. It decays during the shake and returns to 20 when the
     * shake ends.
     */
    private int shakeAmount = 20;

    /**
     * Resets the shared camera statics; the static initializer runs this once on class load.
     */
    public static void cinitclone() {
        shakeType = camX = camY = prevX = prevY = 0;
    }

    public LayoutOffsets() {
        prevX = prevY = 0;
        shakeType = 0;
    }

    public final void setTarget(int index) {
        this.mode = 1;
        this.playerIndex = index;
    }

    public final void followPlayer(Actor target) {
        this.mode = 2;
        this.target = target;
    }

    public final void followLeft(Actor target) {
        this.mode = 7;
        this.target = target;
    }

    public final void followMonster(Actor target) {
        this.mode = 6;
        this.target = target;
    }

    public final void followNpc(Actor target) {
        this.mode = 8;
        this.target = target;
    }

    /**
     * Stores the top-left corner that centers the view on (x, y); mode 4 then eases toward it.
     */
    public final void setFixedPoint(int x, int y) {
        this.mode = 4;
        this.fixedX = x - BaseScreen.viewWidth / 2;
        this.fixedY = y - BaseScreen.viewHeight / 2;
    }

    public final void update() {
        this.prevX = this.camX;
        this.prevY = this.camY;
        // Cleared each frame, so a case that sets no destination leaves it at 0. In mode 1 a
        // facing other than 0 or 2 keeps destX at 0.
        this.destX = 0;
        this.destY = 0;
        switch (this.mode) {
            case 0:
                this.camX += this.panX;
                if (this.panX != 0) {
                    this.panX = 0;
                }
                this.camY += this.panY;
                if (this.panY != 0) {
                    this.panY = 0;
                }
                break;
            case 1:
                if (PlayerManager.players[this.playerIndex] == null) {
                    break;
                }
                // Leads the view 40 px in the facing direction and sits 12 px above center.
                if (PlayerManager.players[this.playerIndex].facing == 0) {
                    this.destX = PlayerManager.players[this.playerIndex].x
                        - 40
                        - BaseScreen.viewWidth / 2;
                }
                else if (PlayerManager.players[this.playerIndex].facing == 2) {
                    this.destX = PlayerManager.players[this.playerIndex].x
                        + 40
                        - BaseScreen.viewWidth / 2;
                }
                this.destY = PlayerManager.players[this.playerIndex].y
                    - BaseScreen.viewHeight / 2
                    - 12;
                this.approach(3);
                break;
            case 2:
                // While a kind-37 target points straight up and its path point is at or above y
                // -300, the camera holds still.
                if (this.target.kind == 37
                    && (this.target.angle == -90 || this.target.angle == 270)
                    && this.target.pathY[this.target.step] <= -300) {
                    break;
                }
                this.destX = this.target.pathX[this.target.step]
                    - BaseScreen.viewWidth / 2;
                this.destY = this.target.pathY[this.target.step]
                    - BaseScreen.viewHeight / 2;
                // Kind-37 targets are tracked faster, closing half the gap per frame, than others,
                // which close a quarter.
                if (this.target.kind != 37) {
                    this.approach(2);
                    break;
                }
                this.approach(1);
                break;
            case 3:
                // Puts Player2 a quarter of the way across the view rather than in the center.
                this.destX = Player2.x
                    - BaseScreen.viewWidth / 4;
                this.destY = Player2.y
                    - BaseScreen.viewHeight / 2;
                this.approach(2);
                break;
            case 4:
                this.destX = this.fixedX;
                this.destY = this.fixedY;
                this.approach(2);
                break;
            case 5:
                this.destX = this.fixedX;
                this.destY = this.fixedY;
                // Same fixed point as mode 4, but eased at an eighth per frame. Mode 5 also skips
                // the map clamping below.
                this.approach(3);
                break;
            case 6:
                this.destX = this.target.pathX[this.target.step]
                    - BaseScreen.viewWidth / 2;
                this.destY = this.target.pathY[this.target.step]
                    - BaseScreen.viewHeight / 3;
                this.approach(1);
                break;
            case 7:
                this.destX = this.target.pathX[this.target.step]
                    - BaseScreen.viewWidth / 2;
                this.destY = this.target.pathY[this.target.step]
                    - BaseScreen.viewHeight / 3;
                this.approach(1);
                break;
            case 8:
                // Horizontal position follows the current player while the vertical position comes
                // from the target's path.
                this.destX = PlayerManager.getCurrentPlayer().x
                    - BaseScreen.viewWidth / 2;
                this.destY = this.target.pathY[this.target.step]
                    - BaseScreen.viewHeight / 2;
                this.approach(2);
                break;
        }
        if (this.shakeType != 0) {
            if (this.shakeType == 1) {
                this.camX += ByteUtil.randomBetween(-5, 5);
                this.camY += ByteUtil.randomBetween(-5, 5);
            }
            else if (this.shakeType == 2) {
                this.camX += ByteUtil.randomBetween(-20, 20);
                this.camY += ByteUtil.randomBetween(-20, 20);
            }
            else if (this.shakeType == 3) {
                // Type 3 bounces vertically by frame count modulo 3 and shrinks its amplitude by 1
                // every other tick, never below 0.
                if (coreLG.canvas.frameCount % 3 == 0) {
                    this.camY += this.shakeAmount;
                }
                else {
                    this.camY -= this.shakeAmount;
                }
                if (this.shakeTicks % 2 == 0) {
                    --this.shakeAmount;
                }
                if (this.shakeAmount < 0) {
                    this.shakeAmount = 0;
                }
            }
            ++this.shakeTicks;
            // Types 1 and 2 end after 11 ticks and type 3 after 31, when the counters and
            // amplitude are reset.
            if (this.shakeTicks > ((this.shakeType == 3) ? 30 : 10)) {
                this.shakeAmount = 20;
                this.shakeType = 0;
                this.shakeTicks = 0;
            }
        }
        if (this.mode != 5) {
            final int mapW = LevelManager.mapWidth;
            final int mapH = LevelManager.mapHeight;
            // Clamps run top then bottom, and left then right. On a map narrower than the view the
            // second clamp wins, so camX can end negative.
            if (this.camY < -1000) {
                this.camY = -1000;
            }
            if (this.camY > mapH
                - BaseScreen.viewHeight) {
                this.camY = mapH
                    - BaseScreen.viewHeight;
                this.prevY = this.camY;
            }
            if (this.camX < 0) {
                this.camX = 0;
            }
            if (this.camX > mapW
                - BaseScreen.viewWidth) {
                this.camX = mapW
                    - BaseScreen.viewWidth;
            }
        }
    }

    // Moves the camera a fraction (1 / 2^shift) of the way towards the destination.
    private void approach(final int shift) {
        // Example with shift 2: cam 100 and dest 20 give diff 80, a step of 20, and cam 80. The
        // shift rounds toward negative infinity, so a positive gap under 2^shift stops the camera
        // (cam 3, dest 0 stays at 3). A negative gap still closes by 1 per frame.
        if (this.camX != this.destX) {
            this.diffX = this.camX
                - this.destX;
            this.camX -= this.diffX >> shift;
        }
        if (this.camY != this.destY) {
            this.diffY = this.camY
                - this.destY;
            this.camY -= this.diffY >> shift;
        }
    }

    /**
     * Shifts the origin by the negated camera position, so world coordinates drawn afterwards land
     * on screen relative to the camera.
     */
    public static void translate(final Graphics graphics) {
        graphics.translate(-LayoutOffsets.camX, -LayoutOffsets.camY);
    }

    static {
        Static.regClass(48);
        cinitclone();
    }
}
