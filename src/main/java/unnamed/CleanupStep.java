/*
 * Boost step whose run is controlled by two APP_PREFS flags. One flag calls AppItem.killAll; the
 * other refreshes the cache statistics and then requests garbage collection.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlavio.booster.R;

final class CleanupStep implements BoostStep{
    private final Context context;
    private BoostStats stats;

    CleanupStep(BoostStats stats,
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
        // Both flags default to true, so a preference that was never saved still turns its action
        // on.
        SharedPreferences sharedPrefs = context.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE);
        if(sharedPrefs.getBoolean("MAIN_SPEED", true))
            AppItem.killAll(context);
        if(sharedPrefs.getBoolean("MAIN_MEMORY", true)){
            stats.app.updateCacheStats();
            System.gc();
        }
    }
}
