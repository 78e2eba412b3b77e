/*
 * When run, calls goBack on the RoomListScreen it was built with.
 */
package game;

public final class RoomListBackAction implements Action {
	private RoomListScreen owner;

	RoomListBackAction(RoomListScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		this.owner.goBack();
	}
}
