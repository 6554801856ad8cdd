/*
 * Only step of FirstRunTask. It refreshes the application's cache statistics and running-app
 * count, then copies the cache size, cached-app count and running-app count into the owning task's
 * fields.
 */
package unnamed;

import com.evlavio.booster.BoostApplication;
import com.evlavio.booster.R;

final class FirstRunSetupStep implements BoostStep {
    private FirstRunTask owner;

    FirstRunSetupStep(FirstRunTask firstRunTask) {
        owner = firstRunTask;
    }

    @Override
    public final String getLabel() {
        return this.owner.activity.getString(R.string.setting_up);
    }

    @Override
    public final void run() {
        // The two refresh calls come first so that the getters below report this scan's figures.
        BoostApplication.fromContext(this.owner.activity).updateCacheStats();
        BoostApplication.fromContext(this.owner.activity).countRunningApps();
        owner.cacheSize = BoostApplication.fromContext(this.owner.activity).getCacheSize();
        owner.cacheAppCount = BoostApplication.fromContext(this.owner.activity).getCacheCount();
        owner.runningAppCount = BoostApplication.fromContext(this.owner.activity).getRunningAppCount();
    }
}
