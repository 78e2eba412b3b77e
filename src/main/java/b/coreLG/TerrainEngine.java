/*
 * Holds terrain, map, view and tile state as shared static fields. No code here assigns them, so
 * references start null, numbers 0 and flags false. Loading the class registers it with Static and
 * then runs cinitclone, which is empty.
 */
package b.coreLG;

import game.Static;

public final class TerrainEngine {
    public static Object terrainImage, terrainMask, heightMap, pixelBuffer, rowBuffer, columnBuffer, craterMask, craterShapes,
            holeList, dirtTiles, rockTiles, grassTiles, skyImage, cloudImages, backLayer, frontLayer, waterImage, lavaImage,
            edgeTable, slopeTable, collisionMap, solidFlags, damageMap, dirtyRows, dirtyColumns, tileCache, tileImages,
            tileIndices, objectList, decorations, treeImages, stoneImages, bridgeImages, spawnPoints, spawnFlags, mapName,
            mapData, mapPalette, colorTable, shadeTable, lightTable, explosionMask, debrisList, scratchPixels;
    public static int mapWidth, mapHeight, viewX, viewY, viewWidth, viewHeight, scrollSpeed, targetX, targetY, waterLevel,
            tileSize, tileColumns, tileRows, dirtColor, rockColor, skyColor, seed, frameCounter;
    public static boolean loaded, dirty, scrolling, following, shaking, wrapEdges;

    static {
        // Registration comes before cinitclone, the same order the other static blocks in this
        // package use.
        Static.regClass(8);
        cinitclone();
    }

    public static void cinitclone() {
    }
}
