package game;

import java.util.Vector;

public final class ConnectScreen implements Action {
	public static Vector pending = new Vector();

	public static void start(ConnectScreen owner) {
		owner.run();
	}

	public final void run() {
		if (pending.size() > 0) {
			new CheckAndSendCommand(this).run();
		}
	}

	public final void sendAll() {
		for (int i = 0; i < pending.size(); i++) {
			((Action) pending.elementAt(i)).run();
		}
		pending.removeAllElements();
	}
}
