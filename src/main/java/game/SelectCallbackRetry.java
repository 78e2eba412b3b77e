/*
 * When run, reopens the SelectCallback's current input step.
 */
package game;

public final class SelectCallbackRetry implements Action {
	private SelectCallback owner;

	SelectCallbackRetry(SelectCallback owner) {
		this.owner = owner;
	}

	public final void run() {
		this.owner.reopen();
	}
}
