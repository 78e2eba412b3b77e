/*
 * Closes the current dialog and ignores the login action passed in.
 */
package app.game;

import app.game.coreLG.GameCore;

public final class CloseScreenCommand implements Action {
   CloseScreenCommand(LoginAction action) {
   }

   public final void run() {
      GameCore.closeDialog();
   }
}
