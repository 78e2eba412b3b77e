/*
 * Data for one level row; LevelSelectScreen treats a price of -1 as not offered.
 */
package app.game;

public final class LevelInfo
{
    public byte stars;
    public byte index;
    public String name;
    public int coinPrice;
    public int gemPrice;
    public byte tries;
}
