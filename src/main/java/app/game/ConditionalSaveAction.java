package app.game;

public final class ConditionalSaveAction implements Action {
    private Navigator owner;

    ConditionalSaveAction(Navigator navigator) {
        owner = navigator;
    }

    /**
     * Envia los registros solo si la lista no esta vacia.
     */
    public final void run() {
        if (Navigator.records.size() == 0) {
            return;
        }
        owner.submit();
    }
}
