/*
 * A single run callback, used for menu entries, dialogs and commands.
 */
package game;

public interface Action {
    void run();
}
