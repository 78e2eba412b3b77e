/*
 * One map record read by MessageHandler; hudX, hudMax, hudYOffset and styleId start at -1.
 */
package game;

public class MapRecord {
    public int id;
    public byte[] data;
    public byte hudType;
    public int hudX = -1;
    public int hudMax = -1;
    public int hudYOffset = -1;
    public int styleId = -1;
}
