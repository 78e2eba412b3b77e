/*
 * reset returns to state 0 with the login form active and the register form inactive. submit
 * connects, sends request kind 4 with the name and shows a waiting dialog. close shows the start
 * screen.
 */
package app.game;

public class Page extends game.ConnectingScreen {
    public static boolean needsRedraw;
    public String phoneNumber = "";

    public final void reset() {
        state = 0;
        registerForm.active = false;
        loginForm.active = true;
    }

    public final void submit(String name) {
        game.Network.getInstance().connect();
        NetworkSender.get().request((byte) 4, name);
        app.game.coreLG.GameCanvas.showLoading(Strings.waitingMessage());
    }

    public final void close() {
        game.coreLG.GameCanvas.startScreen.show();
    }
}
