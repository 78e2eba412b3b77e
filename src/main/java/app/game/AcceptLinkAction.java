/*
 * Opens the stored url through OpenUrlAndExitAction when run; the owner passed in is not kept.
 */
package app.game;

public final class AcceptLinkAction implements Action {
    private final String url;

    AcceptLinkAction(PlatformAction owner, String url) {
        this.url = url;
    }

    public final void run() {
        new OpenUrlAndExitAction(null, url).run();
    }
}
