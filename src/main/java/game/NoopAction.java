package game;

public final class NoopAction implements Action {
	NoopAction(LobbyScreen screen){
    }

	@Override
	public final void run() {
	}
}
