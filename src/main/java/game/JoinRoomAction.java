package game;

public final class JoinRoomAction implements Action
{

    JoinRoomAction(ProfileScreen shopdisplay)
    {
    }

    public final void run()
    {
        Network.getInstance().joinByName(coreLG.canvas.textInput.field.getText());
        coreLG.canvas.showWaiting(Strings.searchingText());
    }
}
