/*
 * Adds static slots for the message, search, rank, flag, friend, list and login screens; this
 * class assigns none of them, so each starts null.
 */
package app.game.coreLG;

import app.game.FlagState;
import app.game.FriendScreen;
import app.game.ListScreen;
import app.game.Page;
import game.PlayerListScreen;

/** Another name of game.coreLG.GameCanvas. */
public class GameCanvas extends game.coreLG.GameCanvas {
    public static app.game.MessageScreen messageScreen;
    public static app.game.SearchScreen searchScreen;
    public static PlayerListScreen rankScreen;
    public static FlagState flagState;
    public static FriendScreen friendScreen;
    public static ListScreen listScreen;
    public static Page loginPage;
}
