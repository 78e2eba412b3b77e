/*
 * An Action subtype that adds nothing beyond run.
 */
package app.game;

public interface Task extends Action {
}
