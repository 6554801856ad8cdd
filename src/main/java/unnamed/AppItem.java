/*
 * Wraps one installed application's ApplicationInfo together with a Context, and builds lists of
 * installed or currently running apps. Labels and icons are loaded from the PackageManager on
 * first use and cached per instance. Cache size is fetched asynchronously: getCacheSize starts a
 * PackageSizeThread and blocks on the shared static sizeLatch, which StatsObserver counts down
 * after filling the static size fields. killAll filters the running list and hands one KillAppStep
 * per remaining app to a WaitAsyncTask, and each step calls kill.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class AppItem extends ContextHolder {
	
	private static String logTag = AppItem.class.getCanonicalName();

	private Drawable icon = null;
	private String label = null;
	
	/**
	 * -1 means not yet queried; getCacheSize replaces it with the reported size, or 0 on timeout,
	 * so later calls reuse the stored value.
	 */
	private long totalCacheSize = -1;
	/**
	 * The size fields are static and shared by every instance; StatsObserver writes them, so they
	 * hold the last package reported, not necessarily this one.
	 */
	static long codeSize;
	static long cacheSize;
	static long dataSize;
	
	private ApplicationInfo appInfo;
	/**
	 * Shared by all instances: set to a fresh latch before each size query, counted down by
	 * StatsObserver on success, and set back to null by awaitStats after waiting.
	 */
	static CountDownLatch sizeLatch;
	
	/**
	 * Constructor - so we can get just one application involved
	 * @param info application info data
	 */
	private AppItem(Context context, ApplicationInfo info){
		super(context);
		this.appInfo = info;
	}
	
	/**
	 * Wraps every ApplicationInfo from PackageQuery in an AppItem, keeping PackageQuery's order.
	 */
	public static List getInstalledApps(Context context){
		
		List infos = PackageQuery.getInstalledApplications(context);
		List apps = new ArrayList(infos.size());
		
		for (ApplicationInfo ai: (List<ApplicationInfo>) infos){
			apps.add( new AppItem(context, ai) );
		}
		return apps;
	}
	
	/**
	 * A process counts as an app only when its process name equals a package name exactly; a
	 * process named like "pkg:service" finds no entry and is skipped.
	 */
	public static List getRunningApps(Context context){
		
		List allApps = PackageQuery.getInstalledApplications(context);

		// Index by package name, so each process lookup is a map get rather than a scan of all
		// apps.
		Map map = new HashMap();
		for (ApplicationInfo info : (List<ApplicationInfo>) allApps) {
			map.put(info.packageName, info);
		}

		List<ActivityManager.RunningAppProcessInfo> activeProcList 
				= PackageQuery.getRunningProcesses(context);

		List appList = new ArrayList(activeProcList.size());

		for (ActivityManager.RunningAppProcessInfo proc : activeProcList) {
			ApplicationInfo info = (ApplicationInfo) map.get(proc.processName);
			if (info != null) {
				appList.add(new AppItem(context, info));
			}
		}

		return appList;
	}
	
	static public void killAll(Context context) {
		ArrayList seq = new ArrayList();
		SharedPreferences prefs = context.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE);
		String protectedStr = prefs.getString("PROTECTED_APPS", "");
		// Protected packages are stored as one string joined by "_!_"; a package is protected only
		// when its exact name is one of the pieces.
		List protectedList = new ArrayList(Arrays.asList(protectedStr.split("_!_")));
		for (AppItem appItem : (List<AppItem>) getRunningApps(context)) {
			// Skips this app itself (compared ignoring case), system apps, and protected packages
			// (compared case-sensitively).
			if (appItem.appInfo.packageName
					.equalsIgnoreCase(context.getPackageName()) || 
				appItem.isSystemApp() || 
				protectedList.contains(appItem.appInfo.packageName)) {
				continue;
			}
			Log.d(logTag, appItem.appInfo.packageName);
			seq.add(new KillAppStep(appItem));
		}
		// Each KillAppStep is a BoostStep, so the list converts to the array that execute expects.
		BoostStep[] steps = (BoostStep[]) seq.toArray(new BoostStep[0]);
		new WaitAsyncTask(context).execute(steps);
	}

	/**
	 * Waits for the total program package characteristics
	 * 
	 * @return True if the object did not time out (3second)
	 * and it is marked as having completed successfully, else false
	 */
	private static boolean awaitStats() {
		boolean result = false;
		// Returns false at once when no latch is set, and also when the wait is interrupted, since
		// the exception is only printed.
		if (sizeLatch != null) {
			try {
				result = sizeLatch.await(3, TimeUnit.SECONDS);
				// Clearing the latch after every wait means a second awaitStats call returns false
				// immediately until a new latch is set.
				sizeLatch = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}	
	
	/** * @return Return the main information about the application. */	
	public final ApplicationInfo getApplicationInfo() {
		return appInfo;
	}
		
	/** * @return Return the icon. Icon is only once loaded and then cached. */	
	public final Drawable getIcon() {		
		if (icon == null)	{
			icon = context.getPackageManager()
						.getApplicationIcon(appInfo);
		}
		return icon;	
	}
		
	/** * @return Gets the name of the application */	
	public final String getLabel() {		
		if (label == null) {			
			label = context.getPackageManager()
						.getApplicationLabel( appInfo )
						.toString();
		}
		return label;	
	}
	
	public final long getCacheSize() {
		if (totalCacheSize == -1) {
			// Waits on any latch still set from another query before replacing it; when none is
			// set this returns at once.
			awaitStats();
			sizeLatch = new CountDownLatch(1);
			new PackageSizeThread(this, context, appInfo.packageName).start();
			// If the observer reports failure it never counts down, so after 3 seconds awaitStats
			// returns false and the size is stored as 0.
			if (awaitStats()) {
				totalCacheSize = cacheSize;
			} else {
				totalCacheSize = 0;
			}
		}
		return totalCacheSize;
	}
	
	public final void kill() {
		
		if(!context.getPackageName()
					.equalsIgnoreCase(appInfo.packageName))	{
			
			boolean running = false;
			// A match needs an exact, case-sensitive process-name equality with the package name.
			List<ActivityManager.RunningAppProcessInfo> procList = PackageQuery.getRunningProcesses(context);
			
			for(ActivityManager.RunningAppProcessInfo proc: procList) {
				if( proc.processName.equals(appInfo.packageName) ) {
					running = true;
					break;
				}
			}
			
			// -1 means no matching process was found, in which case nothing is killed.
			int pid = -1;
			if ( running ) {
			
				// Takes the pid of the first process whose name matches the package.
				for(ActivityManager.RunningAppProcessInfo proc: (List<ActivityManager.RunningAppProcessInfo>) PackageQuery.getRunningProcesses(context)) {
					if( proc.processName.equals(appInfo.packageName) ) {
						pid = proc.pid;
						break;
					}
				}
			}
			
			if ( (pid != -1) ) {
				
				ActivityManager manager = (ActivityManager) context.getSystemService(
				    Context.ACTIVITY_SERVICE);
				
				// API level 8 (FROYO) and later use killBackgroundProcesses; earlier releases use
				// restartPackage.
				if( SystemInfo.getSdkVersion() >= Build.VERSION_CODES.FROYO ) {
					manager.killBackgroundProcesses(appInfo.packageName);
				} else {
					manager.restartPackage(appInfo.packageName);
				}
				
				android.os.Process.killProcess(pid);
				android.os.Process.sendSignal(pid, android.os.Process.SIGNAL_KILL );
			}
		} else {
			// Killing ourselves: schedule a relaunch, then exit
			Intent intent = context.getPackageManager()
											 .getLaunchIntentForPackage( context.getPackageName() );
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			AlarmManager mgr = (AlarmManager) context.getSystemService(
								 Context.ALARM_SERVICE);
			// The relaunch is scheduled 200 ms ahead on the wall clock before System.exit ends
			// this process, so the pending intent starts the launch activity again.
			mgr.set(AlarmManager.RTC, System.currentTimeMillis() +
								200, PendingIntent.getActivity(context, 0, intent,
									intent.getFlags()));
			System.exit(0);
		}
	}
	
	/**	* @return True, if application is system application, else False */	
	public final boolean isSystemApp() {		
		// True when the FLAG_SYSTEM bit is set in the application's flags.
		return (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;	
	}
	
	/**	* @return Returns the package name of this application. */	
	public final String getPackageName() {
		return appInfo.packageName;
	}
	
}
