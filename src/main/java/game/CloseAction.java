package game;

public final class CloseAction implements Action {
	CloseAction(PauseMenu menu){
    }

	@Override
	public final void run() {
		ByteUtil.reset();
	}
}
