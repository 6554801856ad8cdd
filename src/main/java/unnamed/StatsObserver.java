/*
 * Binder callback for package size queries. On success with non-null stats it copies the code,
 * cache and data sizes into AppItem's static fields and then counts down the latch, so the waiting
 * thread reads sizes that are already set.
 */
package unnamed;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

final class StatsObserver extends IPackageStatsObserver.Stub {

	public StatsObserver() {}

	@Override
	public final void onGetStatsCompleted(PackageStats stats, boolean succeeded){
		
		if ( succeeded && stats != null ) {
			
			AppItem.codeSize = stats.codeSize;
			AppItem.cacheSize = stats.cacheSize;
			AppItem.dataSize = stats.dataSize;
			
			AppItem.sizeLatch.countDown();			
		}
	}
	
}
