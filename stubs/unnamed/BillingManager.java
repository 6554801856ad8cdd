package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play's billing service, which can't be had here. It answers unpaid: it
 * holds no purchase unless a test adds one to the list that getPurchases returns, and every
 * subscription request is refused.
 */
public final class BillingManager {

	private static final String TAG = "BillingManager";

	private static PackageQuery configuration;
	private static List<ActivityHelper> listeners = new ArrayList<ActivityHelper>();
	private static List<PurchaseInfo> purchases = new ArrayList<PurchaseInfo>();

	public static void configure(PackageQuery query) {
		configuration = query;
	}

	public static void registerListener(ActivityHelper listener) {
		listeners.add(listener);
	}

	public static void unregisterListener(ActivityHelper listener) {
		listeners.remove(listener);
	}

	public static void checkBillingSupported(Context context) {
		for (ActivityHelper listener : listeners) {
			listener.onFinished(true);
		}
	}

	public static void checkSubscriptionSupported(Context context) {
		checkBillingSupported(context);
	}

	public static void restorePurchases(Context context) {
		for (ActivityHelper listener : listeners) {
			listener.onConfirm();
		}
	}

	public static List<PurchaseInfo> getPurchases(Context context) {
		return purchases;
	}

	public static void requestSubscription(Activity activity, String sku) {
		Log.i(TAG, "refused " + sku);
		for (ActivityHelper listener : listeners) {
			listener.onCancel();
		}
	}
}
