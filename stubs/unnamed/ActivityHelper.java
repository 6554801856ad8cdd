package unnamed;

import android.app.Activity;

/**
 * Stand-in for the billing library's listener base: Google Play's billing service can't be had
 * here. BillingManager calls these four back.
 */
public abstract class ActivityHelper {

	protected Activity activity;

	public ActivityHelper(Activity activity) {
		this.activity = activity;
	}

	public abstract void onPrepare();

	public abstract void onFinished(boolean supported);

	public abstract void onConfirm();

	public abstract void onCancel();
}
