package app.game;

// Disconnects the network sender
public final class ExitAction implements Action {
	ExitAction(FlagState owner) {
	}

	public final void run() {
		NetworkSender.getInstance().disconnect();
	}
}
