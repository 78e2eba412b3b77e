/*
 * Plain data holder of type and code bytes, an enabled flag, an integer value and a label.
 */
package game;

public final class RoomInfo
{

    public byte type;
    public byte subType;
    public boolean enabled;
    public int value;
    public String label;
    public byte code;
    public byte subCode;
}
