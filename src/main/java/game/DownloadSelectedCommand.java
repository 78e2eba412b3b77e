/*
 * Asks the network to remove the selected entry's player id from friends and shows a waiting
 * indicator, and does nothing for an out-of-range selection.
 */
package game;

import game.coreLG.GameEngine;
import game.coreLG.TerrainMidlet;

public final class DownloadSelectedCommand implements Action {
    
    // DATA members (private)
    private InboxScreen owner = null;
    
    // CONSTRUCTOR: DownloadSelectedCommand
    DownloadSelectedCommand(InboxScreen owner) {
        this.owner = owner;
    }
    
    // ACTION: run
    public final void run() {
        if (owner.selected >= 0 && owner.selected < owner.items.size()) {
            
            ListEntry player = (ListEntry)owner.items.elementAt(owner.selected);
            // The local player's own entry is skipped, so no request is sent and no loading screen
            // appears for it.
            if (player.id != TerrainMidlet.player.id) {
                Network.getInstance().removeFriend(player.id);
                GameEngine.showLoading(Strings.waitText() + "...");
            }
        }
    }
    
}
