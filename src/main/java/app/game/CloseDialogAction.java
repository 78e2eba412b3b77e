/*
 * Closes the dialog, then submits the current Navigator, or makes the shared navigator go back
 * when none is set.
 */
package app.game;

import app.game.coreLG.GameCore;

public final class CloseDialogAction implements Action {
   CloseDialogAction(ServerLoader loader) {
   }

   public final void run() {
      GameCore.closeDialog();
      if (Navigator.current == null) {
         GameCore.navigator.goBack();
      } else {
         Navigator.current.submit();
      }

   }
}
