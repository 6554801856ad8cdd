/*
 * Application object that holds app-wide state: a feature registry built on first use, plus counts
 * taken from scans of installed and running apps. Activities reach it through fromContext, call
 * updateCacheStats or countRunningApps to refresh the stored figures, and then read them through
 * the getters. The getters return whatever the last refresh stored, or zero before any refresh. It
 * also flips the system airplane-mode setting and configures the billing manager at startup.
 */
package com.evlavio.booster;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.AppItem;
import unnamed.BillingManager;
import unnamed.Feature;
import unnamed.FirstFeatureAction;
import unnamed.PackageQuery;
import unnamed.SecondFeatureAction;

public class BoostApplication extends Application {

	/**
	 * Keyed by the resolved string of each feature's nameRes. featureList keeps registration
	 * order, so an index passed to getFeature matches the order features were added.
	 */
	private HashMap featureMap;
	private List featureList;

	private int cacheCount = 0;
	private long cacheSize = 0;

	private int runningAppCount = 0;

	public BoostApplication() {
		this.featureMap = new HashMap();
		this.featureList = new ArrayList();
	}

	/**
	 * Returns this so calls can be chained. A second feature with the same resolved name replaces
	 * the map entry, but the list keeps both.
	 */
	private BoostApplication addFeature(Feature feature) {
		this.featureMap.put(this.getString(feature.nameRes), feature);
		this.featureList.add(feature);
		return this;
	}

	/**
	 * Returns null when the application context is not this class, so callers that chain a getter
	 * rely on the app being declared as BoostApplication.
	 */
	public static BoostApplication fromContext(Context context) {
		Context applicationContext = context.getApplicationContext();
		return applicationContext instanceof BoostApplication
				? (BoostApplication) applicationContext
				: null;
	}

	/**
	 * The list is filled with three features on the first call, when it is empty, so valid indexes
	 * are 0 to 2. Any other index makes ArrayList throw IndexOutOfBoundsException. The third
	 * feature gets no action.
	 */
	public final Feature getFeature(int index) {

		if (this.featureList.size() == 0) {

			Feature feature = new Feature();
			feature.nameRes = R.string.feature_1_name;
			this.addFeature(feature.setAction(new FirstFeatureAction()));

			Feature feature1 = new Feature();
			feature1.nameRes = R.string.feature_2_name;
			this.addFeature(feature1.setAction(new SecondFeatureAction()));

			Feature feature2 = new Feature();
			feature2.nameRes = R.string.feature_3_name;
			this.addFeature(feature2);
		}

		return (Feature) this.featureList.get(index);
	}

	/**
	 * Totals are built in locals and stored only at the end. Example: user apps with cache sizes
	 * 0, 1024 and 2048 bytes plus one system app give a count of 2 and a size of 3072, because
	 * zero-size caches and system apps are skipped.
	 */
	public final void updateCacheStats() {
		List installedApps = AppItem.getInstalledApps(this);
		long cacheSize = 0;
		int cacheCount = 0;
		Iterator iterator = installedApps.iterator();
		while (true) {
			if (iterator.hasNext() == false) {
				break;
			}

			AppItem appItem = (AppItem) iterator.next();
			if (appItem.isSystemApp()) {

			} else {
				long cacheSizeItem = appItem.getCacheSize();
				if (cacheSizeItem > 0) {
					cacheCount++;
					cacheSize += cacheSizeItem;
				}
			}
		}
		this.cacheCount = cacheCount;
		this.cacheSize = cacheSize;
	}

	public final int getCacheCount() {
		return this.cacheCount;
	}

	public final long getCacheSize() {
		return this.cacheSize;
	}

	/**
	 * The result is stored only once the iterator is exhausted. The package comparison ignores
	 * case.
	 */
	public final void countRunningApps() {

		int count = 0;
		Iterator runningApps = AppItem.getRunningApps(this).iterator();

		while (true) {
			if (!runningApps.hasNext()) {
				this.runningAppCount = count;
				return;
			}

			AppItem appItem = (AppItem) runningApps.next();
			// system apps and this app itself are not counted
			if (appItem.isSystemApp()
					|| appItem
							.getApplicationInfo()
							.packageName
							.equalsIgnoreCase(
									getPackageName())) {
				continue;
			}

			++count;
		}
	}

	public final int getRunningAppCount() {
		return this.runningAppCount;
	}

	public final void clearCaches() {
		List installedApps = AppItem.getInstalledApps(this);
		Iterator iterator = installedApps.iterator();

		while (true) {
			if (iterator.hasNext() == false) {
				break;
			}

			AppItem appItem = (AppItem) iterator.next();
			if (appItem.isSystemApp()) {
			}

		}
	}

	/**
	 * Writes the opposite of the current value. Example: if the setting reads 0, airplaneMode
	 * stays 0, 1 is written, and the broadcast carries state true, meaning airplane mode is now
	 * on.
	 */
	public final void toggleAirplaneMode() {
		int airplaneMode;
		if (Settings.System.getInt(this.getContentResolver(),
				Settings.System.AIRPLANE_MODE_ON, 0) == 1) {
			airplaneMode = 1;
		} else {
			airplaneMode = 0;
		}

		Settings.System.putInt(this.getContentResolver(), Settings.System.AIRPLANE_MODE_ON,
				airplaneMode != 0 ? 0 : 1);
		Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		intent.putExtra("state", airplaneMode == 0);
		this.sendBroadcast(intent);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Runs before any activity starts, so BillingManager is configured before the dialogs and
		// home screen call it.
		BillingManager.configure(new PackageQuery());

	}

}
