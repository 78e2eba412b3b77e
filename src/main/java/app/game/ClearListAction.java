package app.game;

public final class ClearListAction implements Action {
    ClearListAction(ItemList list) {
        owner = list;
    }

    private ItemList owner;

    /**
     * Remueve todos los elementos del menu
     */
    public final void run() {
        owner.items.removeAllElements();
    }
}
