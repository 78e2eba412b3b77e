package game;

/** One row of the level list: number, description, prices (-1 = not sold) and the count. */
public final class LevelEntry
{
    public int level;
    public int value;
    public String description;
    public int coinPrice;
    public int goldPrice;
}
