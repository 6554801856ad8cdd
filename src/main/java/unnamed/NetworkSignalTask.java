/*
 * AsyncTask started on each signal change. In the background it refreshes cache statistics and
 * discards the cache count it reads; then, on the UI thread, it asks NetworkActivity to show the
 * signal strength.
 */
package unnamed;

import android.os.AsyncTask;

import com.evlavio.booster.BoostApplication;
import com.evlavio.booster.activities.NetworkActivity;

public final class NetworkSignalTask extends AsyncTask<String, Void, Void>
{
    private NetworkActivity activity;

    NetworkSignalTask(NetworkActivity activity) {
        this.activity = activity;
    }

    
    @Override
    protected final Void doInBackground(String... actions)
    {
        BoostApplication.fromContext(activity).updateCacheStats();
        BoostApplication.fromContext(activity).getCacheCount();


        return null;
    }

    @Override
    protected final void onPostExecute(Void aVoid)
    {
        NetworkActivity.showSignalStrength(activity);
    }
}
