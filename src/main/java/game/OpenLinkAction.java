/*
 * Stores a URL and, when run, passes it to a new DownloadAction.
 */
package game;

public final class OpenLinkAction implements Action {
	private final String url;

	OpenLinkAction(PurchaseConfirmAction owner, String url) {
		this.url = url;
	}

	public final void run() {
		new DownloadAction(null, this.url).run();
	}
}
