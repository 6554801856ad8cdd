package unnamed;

import com.evlavio.booster.activities.SpeedProtectActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the installed user apps off the UI thread, then shows them on it.
 */
public final class ProtectedAppsLoader extends Thread {

	private SpeedProtectActivity activity;

	public ProtectedAppsLoader(SpeedProtectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		List<AppItem> userApps = new ArrayList<AppItem>();
		for (AppItem appItem : (List<AppItem>) AppItem.getInstalledApps(activity)) {
			// this app itself is never closed by a boost, so it is not offered either
			if (!appItem.isSystemApp()
					&& !appItem.getPackageName().equalsIgnoreCase(activity.getPackageName())) {
				userApps.add(appItem);
			}
		}
		SpeedProtectActivity.setAppList(activity, userApps);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SpeedProtectActivity.showAppList(activity);
			}
		});
	}
}
