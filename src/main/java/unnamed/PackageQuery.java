/*
 * Static helpers that ask the platform directly for the installed-application list and the
 * running-process list, with no caching or filtering of their own.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * The installed applications and running processes, as the system reports them.
 */
public class PackageQuery extends SystemInfo {

	public static List getInstalledApplications(Context context) {
		// Flags 0 requests the plain ApplicationInfo list with no extra metadata.
		return context.getPackageManager().getInstalledApplications(0);
	}

	public static List<ActivityManager.RunningAppProcessInfo> getRunningProcesses(Context context) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Callers should allow for a null list here.
		return manager.getRunningAppProcesses();
	}
}
