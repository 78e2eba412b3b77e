package app.game.javak.microedition.lcdui;

public abstract class Kalvaz extends game.javak.microedition.lcdui.Kalvaz {
}
