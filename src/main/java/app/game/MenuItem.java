package app.game;

public class MenuItem {

    public MenuItem(String s, game.Action command1) {
        label = s;
        action = command1;
    }

    public String label;
    public game.Action action;
}
