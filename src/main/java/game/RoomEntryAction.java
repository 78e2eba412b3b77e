/*
 * Reads the room number typed into the input dialog and stores it on the originating input action.
 * It then reopens the dialog to ask for the area, with RoomNumberConfirm as confirm and
 * ReturnToViewAction as cancel. Null or empty text does nothing and leaves the dialog as it is.
 */
package game;

public final class RoomEntryAction implements Action
{

    RoomEntryAction(RoomInputAction input)
    {
        this.input = input;
    }

    public final void run()
    {
        if(coreLG.canvas.inputDialog.textField.getText() == null || coreLG.canvas.inputDialog.textField.getText().equals(""))
        {
            return;
        } else
        {
            input.roomNumber = Integer.parseInt(coreLG.canvas.inputDialog.textField.getText());
            coreLG.canvas.inputDialog.open("Nh\u1EADp khu v\u1EF1c", new RoomNumberConfirm(this), new ReturnToViewAction(this), 1);
            return;
        }
    }

    final RoomInputAction input;
}
