package game;

/** An inbox entry: sender id, sender name and message text. */
public class ListEntry
{
    public int id;
    public String name;
    public String text;
}
