package app.game;

public final class MenuItem {

    public MenuItem(String s, Action command1) {
        label = s;
        command = command1;
    }

    public String label;
    public Action command;
}
