/*
 * Adds no members; GameCore drives its inherited follow, target, update and translate calls.
 */
package game;

public class Camera extends app.game.LayoutOffsets {
}
