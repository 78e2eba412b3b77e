package game;

public final class NoopAction implements Action {
	NoopAction(ShopScreen screen){
    }

	@Override
	public final void run() {
	}
}
