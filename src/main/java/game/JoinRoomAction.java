/*
 * Copies the input dialog's text into the profile screen's name field and asks the network to join
 * by that same text. It then shows a searching message while the reply is pending.
 */
package game;

public final class JoinRoomAction implements Action
{

    JoinRoomAction(ProfileScreen screen)
    {
        owner = screen;
    }

    public final void run()
    {
        owner.nameField.setText(coreLG.canvas.inputDialog.textField.getText());
        Network.getInstance().joinByName(coreLG.canvas.inputDialog.textField.getText());
        coreLG.canvas.showWaiting(Strings.searchingText());
    }

    private ProfileScreen owner;
}
