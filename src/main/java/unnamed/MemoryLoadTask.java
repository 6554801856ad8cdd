/*
 * Refreshes the cache figures on a background thread, then has MemoryActivity redraw its summary
 * on the UI thread, in AsyncTask's doInBackground-then-onPostExecute order.
 */
package unnamed;

import android.os.AsyncTask;

import com.evlavio.booster.BoostApplication;
import com.evlavio.booster.activities.MemoryActivity;

public final class MemoryLoadTask extends AsyncTask<Void, Void, Void>
{
    private MemoryActivity activity;

    public MemoryLoadTask(MemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Void doInBackground(Void... voids)
    {
        BoostApplication.fromContext(activity).updateCacheStats();
        // The result is discarded; onPostExecute then refreshes the summary on the UI thread.
        BoostApplication.fromContext(activity).getCacheCount();

        return null;
    }

    @Override
    protected final void onPostExecute(Void aVoid)
    {
        // Runs only after doInBackground has returned, so the summary reads refreshed stats.
        MemoryActivity.refreshSummary(activity);
    }
}
