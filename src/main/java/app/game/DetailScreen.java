/*
 * Another name of game.SoundScreen, adding no members of its own.
 */
package app.game;

public class DetailScreen extends game.SoundScreen {
}
