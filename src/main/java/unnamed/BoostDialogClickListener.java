/*
 * Click handler that forwards every click on the view it is attached to the dialog's onOkClicked
 * method.
 */
package unnamed;

import android.view.View;

import com.evlavio.booster.activities.BoostDialog_;

public final class BoostDialogClickListener implements View.OnClickListener {
    private BoostDialog_ dialog;

    public BoostDialogClickListener(BoostDialog_ dialog){
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v){
        dialog.onOkClicked();
    }
}
