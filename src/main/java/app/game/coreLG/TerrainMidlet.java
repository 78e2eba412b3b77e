package app.game.coreLG;

/** Another name of the MIDlet game.coreLG.TerrainMidlet. */
public class TerrainMidlet extends game.coreLG.TerrainMidlet {
}
