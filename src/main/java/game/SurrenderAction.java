/*
 * Runs LeaveGameAction.leave with code 0; the owner passed to the constructor is not kept.
 */
package game;

public final class SurrenderAction implements Action {
	SurrenderAction(PlayPauseAction owner) {
	}

	public final void run() {
		LeaveGameAction.leave((byte) 0);
	}
}
