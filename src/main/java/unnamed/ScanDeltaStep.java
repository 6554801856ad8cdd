/*
 * Boost step that rescans the application's cache and running apps, then subtracts the new figures
 * from the values held in BoostStats. Each field ends as its earlier value minus the current one.
 */
package unnamed;

import android.content.Context;

import com.evlavio.booster.BoostApplication;
import com.evlavio.booster.R;

final class ScanDeltaStep implements BoostStep {
    private final Context context;
    private BoostStats stats;

    ScanDeltaStep(BoostStats stats,
                Context context){
        this.stats = stats;
        this.context = context;
    }

    @Override
    public final String getLabel() {
        return context.getString(R.string.finishing);
    }

    @Override
    public final void run() {
        BoostApplication.fromContext(context).updateCacheStats();
        BoostApplication.fromContext(context).countRunningApps();

        // If stats held 50000000 bytes and the rescan reports 10000000, cacheSize becomes
        // 40000000. A larger rescan value makes the field negative.
        this.stats.cacheSize -= BoostApplication.fromContext(context).getCacheSize();
        this.stats.cacheAppCount -= BoostApplication.fromContext(context).getCacheCount();
        this.stats.runningAppCount -= BoostApplication.fromContext(context).getRunningAppCount();
    }
}
