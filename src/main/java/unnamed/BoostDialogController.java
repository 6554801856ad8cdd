/*
 * Connects ActivityHelper callbacks to a BoostDialog. onFinished passes its result to
 * setSubscribeShown, and onConfirm calls hideIfPurchased. onPrepare and onCancel do nothing.
 */
package unnamed;

import android.app.Activity;

import com.evlavio.booster.activities.BoostDialog;

public final class BoostDialogController extends ActivityHelper{
    private BoostDialog dialog;

    public BoostDialogController(BoostDialog dialog, Activity listener){
        super(listener);
        this.dialog = dialog;
    }

    @Override
    public final void onPrepare(){ }

    @Override
    public final void onFinished(boolean result){
        dialog.setSubscribeShown(result);
    }

    @Override
    public final void onConfirm(){
        dialog.hideIfPurchased();
    }

    @Override
    public final void onCancel(){ }
}
