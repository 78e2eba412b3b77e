/*
 * setFriends hands the friend Vector to the parent's setPlayers.
 */
package app.game;

import java.util.Vector;

public class FriendScreen extends game.PlayerListScreen {
    public final void setFriends(Vector friends) {
        setPlayers(friends);
    }
}
