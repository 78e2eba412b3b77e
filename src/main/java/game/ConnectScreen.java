/*
 * Holds a shared queue of actions; sendAll runs them in order and then empties the queue, while
 * start runs a CheckAndSendCommand for the owner.
 */
package game;

import java.util.Vector;

public final class ConnectScreen {
	public static Vector pending = new Vector();

	public static void start(ConnectScreen owner) {
		new CheckAndSendCommand(owner).run();
	}

	public final void sendAll() {
		for (int i = 0; i < pending.size(); i++) {
			((Action) pending.elementAt(i)).run();
		}
		pending.removeAllElements();
	}
}
