package app.game;

public final class LevelInfo
{
    public byte stars;
    public byte index;
    public String name;
    public int minScore;
    public int maxScore;
    public byte tries;
}
