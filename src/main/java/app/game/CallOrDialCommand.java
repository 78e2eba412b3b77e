/*
 * Runs a login-page menu action: with a stored phone number it asks the platform to dial it, and
 * otherwise it shows an alert chosen by connection state, then connects and sends request code 5.
 */
package app.game;

import app.game.coreLG.GameCore;
import app.game.coreLG.TerrainMidlet;

import javax.microedition.io.ConnectionNotFoundException;

public final class CallOrDialCommand implements Action {
   private LoginPageMenuAction owner;

   public CallOrDialCommand(LoginPageMenuAction owner) {
      this.owner = owner;
   }

   public final void run() {
      // Dialling only happens when the owning page's owner holds a non-empty phone number; if the
      // dial request fails, the stack trace is printed and nothing else is done.
      if (!this.owner.owner.phoneNumber.equals("")) {
         try {
            TerrainMidlet.instance.platformRequest("tel:" + this.owner.owner.phoneNumber);
            return;
         } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
            return;
         }
      } else {
         // Each branch only picks the alert text; both then fall through to connect and send the
         // same request.
         if (!ConnectionState.current().connected) {
            GameCore.showAlert(Strings.loginRequired());
            app.game.coreLG.GameCanvas.loginPage.show();
         } else {
            GameCore.showAlert(Strings.confirmMessage());
         }

         NetworkSender.get().connect();
         NetworkSender.get().request((byte)5, null);
      }
   }
}
