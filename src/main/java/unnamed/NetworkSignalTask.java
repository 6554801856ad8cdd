package unnamed;

import android.os.AsyncTask;

import com.evlavio.booster.BoostApplication;
import com.evlavio.booster.activities.NetworkActivity;

public final class NetworkSignalTask extends AsyncTask<String, Void, Void>
{
    private NetworkActivity activity;

    private NetworkSignalTask(NetworkActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; it only gives a package-visible constructor.
     */
    NetworkSignalTask(NetworkActivity activity, byte marker) {
        this(activity);
    }

    
    /**
     * The actions are ignored and the count is discarded before showSignalStrength runs on the UI
     * thread.
     */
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
