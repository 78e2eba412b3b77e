/*
 * Acts on a link URL according to kind. Kind 0 puts a yes/no question into GameEngine.dialog, kind
 * 1 opens the URL through the platform and then ends the midlet, and kind 2 opens it and closes
 * the dialog. Any other kind does nothing.
 */
package game;

import game.coreLG.GameEngine;
import game.coreLG.TerrainMidlet;

import javax.microedition.io.ConnectionNotFoundException;

public final class PurchaseConfirmAction implements Action {
    
    // DATA members (private)
    private final byte kind;
    private final String url;
    
    // CONSTRUCTOR: PurchaseConfirmAction
    PurchaseConfirmAction(NetworkController owner, byte type, String url) {
        kind = type;
        this.url = url;
    }
    
    // ACTION: run
    public final void run() {
        
        OpenLinkAction openLinkCommand = new OpenLinkAction(this, url);
        
        if (kind == 0) {

            // 0 - ask for confirmation first

            if (GameEngine.singleKeyMode) {

                GameEngine.dialog.setContent(Strings.openLinkQuestion(),
                    null, new MenuEntry(Strings.yesLabel(), openLinkCommand),
                    new MenuEntry(Strings.noLabel(),
                    new OpenLinkFallbackAction(this, url)));

            } else {

                GameEngine.dialog.setContent(Strings.openLinkQuestion(),
                    new MenuEntry(Strings.yesLabel(), openLinkCommand),
                    new MenuEntry("", openLinkCommand), new MenuEntry(
                    Strings.noLabel(),
                    new OpenLinkCancelAction(this, url)));
            }
            
        } else if (kind == 1) {
            
            // 1 - open the link and exit the game
            
            try {
                // platformRequest is not guarded against other exceptions; if it throws
                // ConnectionNotFoundException, notifyDestroyed is skipped, the trace is printed
                // and the game keeps running.
                TerrainMidlet.instance.platformRequest(url);
                TerrainMidlet.instance.notifyDestroyed();
            }
            catch (ConnectionNotFoundException error) { error.printStackTrace(); }
            
        }
        else if (kind == 2) {

            // 2 - open the link and return to the game
            
            try {
                TerrainMidlet.instance.platformRequest(url);
            }
            catch (ConnectionNotFoundException error) { error.printStackTrace(); }
            // Runs whether or not platformRequest threw, so the dialog closes either way.
            GameEngine.closeDialog();
        }
    }
    
}
