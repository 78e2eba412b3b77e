/*
 * Shows the confirmation message, then sends the selected item's id to the network.
 */
package app.game;

import app.game.coreLG.GameCore;

public final class ConfirmSelectionCommand implements Action {
   private DetailAction owner;

   ConfirmSelectionCommand(DetailAction owner) {
      this.owner = owner;
   }

   public final void run() {
      GameCore.showMessage(Strings.confirmMessage());
      // Reads the item through getSelectedItem of the screen that owns the detail action.
      NetworkSender.get().send((byte)0, null, this.owner.owner.getSelectedItem().itemId, (byte)0);
   }
}
