package app.game;

public final class ClearCacheAction implements Action
{
    ClearCacheAction(OptionsScreen screen)
    {
    }

    public final void run()
    {
        ByteUtil.clearData();
    }
}
