package app.game;

public class SlotScreen extends game.ActionMenu {
}
