/*
 * AsyncTask that first works in the background: it refreshes cache statistics, counts running apps
 * and calls clearCaches through the application object. Then, on the UI thread, it publishes the
 * counts and refreshes the home summary.
 */
package unnamed;

import android.os.AsyncTask;

import com.evlavio.booster.BoostApplication;
import com.evlavio.booster.activities.HomeActivity;

public final class HomeLoadTask extends AsyncTask{
    private HomeActivity activity;

    public HomeLoadTask(HomeActivity homeActivity){
        activity = homeActivity;
    }

    @Override
    protected final Object doInBackground(Object[] obj){
        BoostApplication.fromContext(activity).updateCacheStats();
        BoostApplication.fromContext(activity).countRunningApps();
        BoostApplication.fromContext(this.activity).clearCaches();
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj){
        // Feature index 0 receives the running-app count and index 1 the cache count.
        // refreshSummary runs after both assignments so that it can show them.
        BoostApplication.fromContext(this.activity).getFeature(0).count = BoostApplication.fromContext(this.activity).getRunningAppCount();
        BoostApplication.fromContext(this.activity).getFeature(1).count = BoostApplication.fromContext(this.activity).getCacheCount();
        HomeActivity.refreshSummary(activity);
    }
}
