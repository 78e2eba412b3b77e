package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TileRow
{

    static
    {
        Static.regClass(47);
        cinitclone();
    }

    public static void cinitclone()
    {
        frameImages = new Image[10];
        iconImages = new Image[10];
        new Vector();
    }

    public TileRow()
    {
        tiles = new Tile[5];
    }

    public TileRow(short s[][])
    {
        tiles = new Tile[5];
        tiles[0] = copyTile((byte)s[0][0], (byte)s[0][1], s[0][2]);
        tiles[1] = copyTile((byte)s[1][0], (byte)s[1][1], s[1][2]);
        tiles[2] = copyTile((byte)s[2][0], (byte)s[2][1], s[2][2]);
        tiles[3] = copyTile((byte)s[3][0], (byte)s[3][1], s[3][2]);
        tiles[4] = copyTile((byte)s[4][0], (byte)s[4][1], s[4][2]);
    }

    public static void setSlots(Vector vector)
    {
        slots = vector;
        (new StringBuffer("GLASS SIZE= ")).append(slots.size()).toString();
    }

    public static TileGroup findGroup(byte groupId)
    {
        for(int i = 0; i < slots.size(); i++)
        {
            TileGroup group;
            if((group = (TileGroup)slots.elementAt(i)) != null && group.id == groupId)
            {
                return group;
            }
        }

        return null;
    }

    public static Tile findTile(byte groupId, byte slotId, short tileId)
    {
        TileGroup group;
        if((group = findGroup(groupId)) == null)
        {
            return null;
        }
        byte wantedSlot = slotId;
        TileGroup tilegroup = group;
        SlotEntry slotentry;
        label0:
        {
            int i = 0;
            do
            {
                if(i >= tilegroup.entries.size())
                {
                    slotentry = null;
                    break label0;
                }
                SlotEntry candidate;
                if((candidate = (SlotEntry)tilegroup.entries.elementAt(i)) != null && candidate.id == wantedSlot)
                {
                    slotentry = candidate;
                    break label0;
                }
                i++;
            } while(true);
        }
        if(slotentry == null)
        {
            return null;
        }
        short wantedTile = tileId;
        SlotEntry slotentry2 = slotentry;
        Tile tile;
        label1:
        {
            int j = 0;
            do
            {
                if(j >= slotentry2.tiles.size())
                {
                    tile = null;
                    break label1;
                }
                Tile candidateTile;
                if((candidateTile = (Tile)slotentry2.tiles.elementAt(j)) != null && candidateTile.id == wantedTile)
                {
                    tile = candidateTile;
                    break label1;
                }
                j++;
            } while(true);
        }
        if(tile != null)
        {
            tile.groupId = groupId;
            return tile;
        }
        else
        {
            return null;
        }
    }

    public static Tile copyTile(byte groupId, byte slotId, short tileId)
    {
        Tile tile = new Tile();
        Tile tile1;
        if((tile1 = findTile(groupId, slotId, tileId)) != null)
        {
            tile.groupId = tile1.groupId;
            tile.kind = tile1.kind;
            tile.id = tile1.id;
            tile.width = tile1.width;
            tile.height = tile1.height;
            tile.offsetX = tile1.offsetX;
            tile.offsetY = tile1.offsetY;
            tile.frameWidth = tile1.frameWidth;
            tile.frameHeight = tile1.frameHeight;
            tile.anchorX = tile1.anchorX;
            tile.anchorY = tile1.anchorY;
            tile.image = tile1.image;
            tile.name = tile1.name;
            tile.price = tile1.price;
            tile.x = tile1.x;
            tile.y = tile1.y;
            tile.frameCount = tile1.frameCount;
            tile.layer = tile1.layer;
            return tile;
        }
        else
        {
            return null;
        }
    }

    public final void paint(Graphics g, int transform, int frame, int x, int y)
    {
        try
        {
            if(tiles[0] != null)
            {
                tiles[0].paint(g, transform, frame, x, y);
            }
            if(tiles[4] != null)
            {
                tiles[4].paint(g, transform, frame, x, y);
            }
            Image image = null;
            int i1 = 0;
            int j1 = 0;
            image = CharacterImages.bodies[tiles[0].groupId];
            i1 = image.getWidth();
            j1 = image.getHeight() / 10;
            // the body sheet holds ten frames stacked vertically
            g.drawRegion(image, 0, j1 * frame, i1, j1, transform, x, y, 33);
            if(tiles[1] != null)
            {
                tiles[1].paint(g, transform, frame, x, y);
            }
            if(tiles[2] != null)
            {
                tiles[2].paint(g, transform, frame, x, y);
            }
            if(tiles[3] != null)
            {
                tiles[3].paint(g, transform, frame, x, y);
            }
        }
        catch(Exception exception)
        {
            return;
        }
    }

    public static Vector slots;
    public Tile tiles[];
    public static Image frameImages[];
    public static Image iconImages[];
}
