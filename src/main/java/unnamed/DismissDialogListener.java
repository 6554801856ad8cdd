/*
 * Dialog button listener that only dismisses the dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener
{
    public DismissDialogListener() {
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
