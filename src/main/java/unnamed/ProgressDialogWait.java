/*
 * Wait indicator backed by a ProgressDialog. The first show opens an indeterminate dialog, and
 * later shows and messages only update its text. Hide dismisses the dialog and clears the field,
 * so the next show opens a new one.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import com.evlavio.booster.base.wait.Wait;

public final class ProgressDialogWait extends Wait {

  private ProgressDialog dialog;

  public ProgressDialogWait(final Context context) {
    super(context);
  }

  @Override
  protected final void onShow(final String message) {
    if (this.dialog == null) {
      this.dialog = ProgressDialog.show(context, "", message, true);
    } else {
      onMessage(message);
    }
  }

  @Override
  public final void onMessage(final String message) {
    if (this.dialog != null) {
      this.dialog.setMessage(message);
    }
  }

  @Override
  protected final void onHide() {
    this.dialog.dismiss();
    this.dialog = null;
  }
}
