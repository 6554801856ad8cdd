/*
 * Counts running apps on a background thread, then has SpeedActivity show its optimization results
 * on the UI thread once that count is done.
 */
package unnamed;

import android.os.AsyncTask;

import com.evlavio.booster.BoostApplication;
import com.evlavio.booster.activities.SpeedActivity;

public final class ResultsLoadTask extends AsyncTask<Void, Void, Void>
{
    private SpeedActivity activity;

    public ResultsLoadTask(SpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Void doInBackground(Void... voids)
    {
        BoostApplication.fromContext(activity).countRunningApps();
        return null;
    }

    @Override
    protected final void onPostExecute(Void aVoid)
    {
        SpeedActivity.showOptimizationResults(activity);
    }
}
