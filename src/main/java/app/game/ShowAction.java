/*
 * Opens the navigator's list by passing the navigator given at construction to Navigator.open.
 */
package app.game;

public final class ShowAction implements Action {
    ShowAction(Navigator navigator) {
        owner = navigator;
    }

    private Navigator owner;

    /**
     * Abre la lista del navegador.
     */
    public final void run() {
        Navigator.open(owner);
    }
}
