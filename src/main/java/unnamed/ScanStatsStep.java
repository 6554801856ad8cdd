/*
 * First boost step: reads the current cache size, cache app count and running app count into the
 * shared BoostStats counters. It labels itself with the processing string and holds only the stats
 * and context references.
 */
package unnamed;

import android.content.Context;

import com.evlavio.booster.BoostApplication;
import com.evlavio.booster.R;

final class ScanStatsStep implements BoostStep {
    private final Context context;
    private BoostStats stats;

    ScanStatsStep(BoostStats stats,
                  Context context){
        this.stats = stats;
        this.context = context;
    }

    @Override
    public final String getLabel() {
        return context.getString(R.string.processing);
    }

    @Override
    public final void run() {
        // Refresh before reading so the getters return this pass's figures. These become the
        // before-boost baseline that ScanDeltaStep later subtracts from.
        BoostApplication.fromContext(context).updateCacheStats();
        BoostApplication.fromContext(context).countRunningApps();

        // Assigned, not added, so earlier values are overwritten; ScanDeltaStep later subtracts in
        // place from these same three fields.
        this.stats.cacheSize = BoostApplication.fromContext(context).getCacheSize();
        this.stats.cacheAppCount = BoostApplication.fromContext(context).getCacheCount();
        this.stats.runningAppCount = BoostApplication.fromContext(context).getRunningAppCount();
    }
}
