/*
 * Flips GameCore's overlay visibility flag each time it runs; the constructor argument is not
 * kept.
 */
package game;

public final class ToggleFlagAction implements Action
{

    ToggleFlagAction(GameCore game)
    {
    }

    public final void run()
    {
        GameCore.overlayVisible = !GameCore.overlayVisible;
    }
}
