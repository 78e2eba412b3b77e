/*
 * Asks the player to confirm spending the selected item's gem price.
 */
package app.game;

import app.game.coreLG.GameCore;

public final class ConfirmDeleteCommand implements Action {
   final InventoryScreen owner;

   ConfirmDeleteCommand(InventoryScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      // The prompt is the delete prompt, then the gem price, then the gem unit; confirming runs
      // ShowPurchaseAction.
      GameCore.showConfirm(Strings.deletePrompt() + this.owner.selectedItem.gemPrice + Strings.gemUnit(), new ShowPurchaseAction(this));
   }
}
