package game;

/** One row of the room browser: area id (-1 = section header), room id (-1 = area row), state icon, texts, player count. */
public final class RoomEntry
{
    public int areaId;
    public int roomId;
    public int status;
    public String name;
    public String info;
    public int count;
}
