package game;

public final class SendZeroAction implements Action {
    private ShowListCallback owner;

    SendZeroAction(ShowListCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.screen.sendChoice((byte) 0, LobbyScreen.current().selectedId, (byte) LobbyScreen.slotIndex);
    }
}
