/*
 * Reads the area number from the input dialog and combines it with the stored room number as room
 * * 1000 + area. It sends the result as the text of a mode 2 room request, then closes the dialog
 * and shows a waiting message. For example, room 12 and area 3 give "12003". Null or empty text
 * does nothing.
 */
package game;

public final class RoomNumberConfirm implements Action
{

    RoomNumberConfirm(RoomEntryAction roomentryaction)
    {
        action = roomentryaction;
    }

    public final void run()
    {
        if(coreLG.canvas.inputDialog.textField.getText() == null || coreLG.canvas.inputDialog.textField.getText().equals(""))
        {
            return;
        } else
        {
            action.input.areaNumber = Integer.parseInt(coreLG.canvas.inputDialog.textField.getText());
            Network.getInstance().requestRooms((byte)2, (byte)-1, (new StringBuffer(String.valueOf(action.input.roomNumber * 1000 + action.input.areaNumber))).toString());
            coreLG.canvas.closeDialog();
            coreLG.canvas.showWaiting(Strings.waitingText());
            return;
        }
    }

    private RoomEntryAction action;
}
