/*
 * Holds five tile layers and paints them around a body image from CharacterImages. Tile
 * definitions live in a static list of groups set by setGroups. Each group holds slot entries, and
 * each slot entry holds tiles. findTile searches by group id, then slot id, then tile id, and
 * copyTile returns a new Tile carrying the found definition's fields, so each row has its own Tile
 * objects.
 */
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
        // Creates ten-slot frame and icon image arrays, all of them empty.
        frameImages = new Image[10];
        iconImages = new Image[10];
        new Vector();
    }

    public TileRow()
    {
        // All five layers start out null.
        tiles = new Tile[5];
    }

    /**
     * Each of parts[0..4] is a {group, slot, tile} triple, with group and slot narrowed to bytes.
     * parts must have at least five rows of three values. A triple that matches no definition
     * leaves that layer null.
     */
    public TileRow(short parts[][])
    {
        tiles = new Tile[5];
        tiles[0] = copyTile((byte)parts[0][0], (byte)parts[0][1], parts[0][2]);
        tiles[1] = copyTile((byte)parts[1][0], (byte)parts[1][1], parts[1][2]);
        tiles[2] = copyTile((byte)parts[2][0], (byte)parts[2][1], parts[2][2]);
        tiles[3] = copyTile((byte)parts[3][0], (byte)parts[3][1], parts[3][2]);
        tiles[4] = copyTile((byte)parts[4][0], (byte)parts[4][1], parts[4][2]);
    }

    public static void setGroups(Vector vector)
    {
        // Replaces the definition list shared by every lookup and every TileRow.
        groups = vector;
        (new StringBuffer("GLASS SIZE= ")).append(groups.size()).toString();
    }

    /**
     * Returns the first group with the given id, skipping null entries, or null when none matches.
     * If setGroups has not run yet, groups is null and size() throws NullPointerException.
     */
    public static TileGroup findGroup(byte groupId)
    {
        for(int i = 0; i < groups.size(); i++)
        {
            TileGroup group;
            if((group = (TileGroup)groups.elementAt(i)) != null && group.id == groupId)
            {
                return group;
            }
        }

        return null;
    }

    /**
     * Searches three levels in turn, each for the first entry with a matching id, skipping null
     * entries. It returns null as soon as any level finds no match.
     */
    public static Tile findTile(byte groupId, byte slotId, short tileId)
    {
        TileGroup group;
        if((group = findGroup(groupId)) == null)
        {
            return null;
        }
        SlotEntry slotentry;
        // The labeled block searches the group's entries for the slot id. Breaking out of it
        // leaves slotentry set to the match, or to null when the list is exhausted.
        slotSearch:
        {
            int i = 0;
            do
            {
                if(i >= group.entries.size())
                {
                    slotentry = null;
                    break slotSearch;
                }
                SlotEntry candidate;
                if((candidate = (SlotEntry)group.entries.elementAt(i)) != null && candidate.id == slotId)
                {
                    slotentry = candidate;
                    break slotSearch;
                }
                i++;
            } while(true);
        }
        if(slotentry == null)
        {
            return null;
        }
        Tile tile;
        tileSearch:
        {
            int j = 0;
            do
            {
                if(j >= slotentry.tiles.size())
                {
                    tile = null;
                    break tileSearch;
                }
                Tile candidateTile;
                if((candidateTile = (Tile)slotentry.tiles.elementAt(j)) != null && candidateTile.id == tileId)
                {
                    tile = candidateTile;
                    break tileSearch;
                }
                j++;
            } while(true);
        }
        if(tile != null)
        {
            // The requested group id is written onto the stored definition itself, so this lookup
            // changes the shared Tile.
            tile.groupId = groupId;
            return tile;
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns null when the lookup fails. Otherwise it copies each field into a new Tile; the
     * image field copies the reference, so both Tiles point to the same Image.
     */
    public static Tile copyTile(byte groupId, byte slotId, short tileId)
    {
        Tile tile = new Tile();
        Tile found;
        if((found = findTile(groupId, slotId, tileId)) != null)
        {
            tile.groupId = found.groupId;
            tile.kind = found.kind;
            tile.id = found.id;
            tile.width = found.width;
            tile.height = found.height;
            tile.offsetX = found.offsetX;
            tile.offsetY = found.offsetY;
            tile.frameWidth = found.frameWidth;
            tile.frameHeight = found.frameHeight;
            tile.anchorX = found.anchorX;
            tile.anchorY = found.anchorY;
            tile.image = found.image;
            tile.name = found.name;
            tile.price = found.price;
            tile.x = found.x;
            tile.y = found.y;
            tile.frameCount = found.frameCount;
            tile.layer = found.layer;
            return tile;
        }
        else
        {
            return null;
        }
    }

    /**
     * Layers 0 and 4 are drawn behind the body, and layers 1, 2 and 3 in front of it. Any
     * exception ends painting silently. For example, when layer 0 is null, layer 4 is still drawn,
     * but reading its group id for the body throws and layers 1 to 3 are skipped.
     */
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
            int frameWidth = 0;
            int frameHeight = 0;
            // The body image is chosen by the group id of layer 0.
            image = CharacterImages.bodies[tiles[0].groupId];
            frameWidth = image.getWidth();
            // For example, a 400-pixel-high sheet gives 40-pixel frames, so frame 3 starts at y
            // 120. The frame is drawn with its bottom center at (x, y).
            frameHeight = image.getHeight() / 10;
            // the body sheet holds ten frames stacked vertically
            g.drawRegion(image, 0, frameHeight * frame, frameWidth, frameHeight, transform, x, y, Graphics.BOTTOM | Graphics.HCENTER);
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

    /**
     * Static definition list shared by all rows; it is null until setGroups runs.
     */
    public static Vector groups;
    public Tile tiles[];
    public static Image frameImages[];
    public static Image iconImages[];
}
