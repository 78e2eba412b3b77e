/*
 * Returns to the previous screen and ignores the screen passed in.
 */
package app.game;

import app.game.coreLG.GameCore;

public final class ShowHelpCommand implements Action {
   ShowHelpCommand(SupportScreen screen) {
   }

   public final void run() {
      GameCore.navigator.goBack();
   }
}
