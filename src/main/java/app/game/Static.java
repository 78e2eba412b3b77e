package app.game;

/** Another name of game.Static: the app classes register in the same order list. */
public final class Static {

    public static void regClass(int i) {
        game.Static.regClass(i);
    }
}
