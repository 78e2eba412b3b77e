/*
 * Computes a projectile's whole flight in the constructor, then replays it one point at a time.
 * The constructor steps a ballistic path into pathX and pathY. It stops on terrain reported by
 * LevelManager.collides, on a live unit found by hitsUnit, or past the map edges. update then
 * advances step along the stored points, and x, y and paint read the point at step. Build the
 * Actor first, then call update once per frame until it returns true.
 */
package app.game;

import game.LevelManager;
import game.Player;
import game.PlayerManager;

import javax.microedition.lcdui.Graphics;

public class Actor {
    public int kind;
    public int angle;
    public int step;
    public int[] pathX;
    public int[] pathY;
    public int count;

    // Flies from (x0, y0) at the angle in degrees with speed from power, until the terrain, a unit
    // or the edge of the map stops it.
    public Actor(int kind, int x0, int y0, int angleDeg, int power, LevelManager level, Player shooter) {
        this.kind = kind;
        this.angle = angleDeg;
        // At most 400 points are recorded, so a shot that hits nothing ends after the 400th point.
        pathX = new int[400];
        pathY = new int[400];
        double r = Math.toRadians(angleDeg);
        // Speed per stored point is power * 0.16: power 100 moves 16 pixels per point, 4 per
        // substep.
        double v = power * 0.16;
        double vx = v * Math.cos(r);
        double vy = -v * Math.sin(r);
        double x = x0;
        double y = y0;
        pathX[0] = x0;
        pathY[0] = y0;
        count = 1;
        while (count < 400) {
            boolean stop = false;
            // Four substeps per stored point keep a fast shot from skipping thin terrain or a
            // unit. The point reached on the stopping substep is still stored before the loop
            // breaks.
            for (int sub = 0; sub < 4 && !stop; sub++) {
                x += vx / 4;
                y += vy / 4;
                stop = level.collides((int) x, (int) y) || hitsUnit((int) x, (int) y, shooter, count)
                    || x < -60 || x > LevelManager.mapWidth + 60 || y > LevelManager.mapHeight + 60;
            }
            // Gravity is added once per stored point. y grows downward, so vy = -v*sin(angle)
            // sends positive angles upward and 0.35 pulls the shot back down.
            vy += 0.35;
            pathX[count] = (int) x;
            pathY[count] = (int) y;
            count++;
            if (stop) {
                break;
            }
        }
    }

    private static boolean hitsUnit(int x, int y, Player shooter, int n) {
        for (int i = 0; i < PlayerManager.players.length; i++) {
            Player p = PlayerManager.players[i];
            // The hit box runs 7 pixels either side of p.x and from p.y up to 16 pixels above it.
            // The shooter can only be hit after the first 6 points, so the shot does not hit its
            // own unit at launch.
            if (p != null && p.isAlive() && (p != shooter || n > 6) && Math.abs(x - p.x) < 7 && y <= p.y && y > p.y - 16) {
                return true;
            }
        }
        return false;
    }

    public final int x() {
        return pathX[step];
    }

    public final int y() {
        return pathY[step];
    }

    // Advances one point; true when the last point is reached.
    public final boolean update() {
        // step stops at count - 1, so x and y stay in range and update keeps returning true at the
        // end. Example: with count 2, the first call moves step from 0 to 1 and returns true.
        if (step + 1 < count) {
            step++;
        }
        return step + 1 >= count;
    }

    public final void paint(Graphics g) {
        g.setColor(0x101010);
        g.fillArc(pathX[step] - 3, pathY[step] - 3, 6, 6, 0, 360);
    }
}
