package app.game;

public final class ClearCacheAction implements Action
{
    ClearCacheAction(MainMenuAction2 screen)
    {
    }

    public final void run()
    {
        ByteUtil.clearData();
    }
}
