package game;

public final class SendOneAction implements Action {
    private ShowListCallback owner;

    SendOneAction(ShowListCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.screen.sendChoice((byte) 1, LobbyScreen.current().selectedId, (byte) LobbyScreen.slotIndex);
    }
}
