/*
 * A Player built the same way but flagged aiControlled after construction.
 */
package game;

public class BotPlayer extends Player {
    public BotPlayer(int id, byte slot, short x, short y, boolean remote, int facing, int look, int hp) {
        super(id, slot, x, y, remote, facing, look, hp);
        aiControlled = true;
    }
}
