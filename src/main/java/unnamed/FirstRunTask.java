/*
 * Background task for the first-run flow. It runs one FirstRunSetupStep, which fills the count
 * fields, then builds summary lines from those counts and opens BoostDialog_ with first-run texts.
 * It then stores the current time under FIRST_RUN in APP_PREFS. onStepsDone reads values that the
 * step writes, so it depends on runSteps having finished first.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.evlavio.booster.R;
import com.evlavio.booster.activities.BoostDialog_;
import com.evlavio.booster.activities.HomeActivity;

import java.util.ArrayList;

public final class FirstRunTask extends WaitAsyncTask {
    /**
     * These fields are package-private so FirstRunSetupStep can write them. They stay zero until
     * that step runs.
     */
    HomeActivity activity;
    long cacheSize;
    int cacheAppCount;
    int runningAppCount;
    private BoostStep[] steps;

    public FirstRunTask(HomeActivity homeActivity, Context context) {
        super(context);
        cacheSize = 0;
        runningAppCount = 0;
        cacheAppCount = 0;
        activity = homeActivity;
        steps = new BoostStep[1];
        steps[0] = new FirstRunSetupStep(this);
    }

    @Override
    public final Void runSteps(final BoostStep... boostSteps) {
        // The steps passed in are ignored, and the task always runs its own one-step array.
        return super.runSteps(this.steps);
    }

    @Override
    public final void onStepsDone(final Void aVoid) {
        super.onStepsDone(aVoid);
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE).edit();
        ArrayList list = new ArrayList();
        // A count line is added only when its count is positive. For example, 3 running apps, 0
        // cached apps and 12582912 bytes of cache give a running-apps line and a cache-size line,
        // then the two fixed lines: four lines in all.
        if (this.runningAppCount > 0) {
            list.add(String.format(this.activity.getString(R.string.dialog_item_running_apps_first), this.runningAppCount));
        }
        if (this.cacheAppCount > 0) {
            list.add(String.format(this.activity.getString(R.string.dialog_item_cache_app_first), this.cacheAppCount));
        }
        if (this.cacheSize > 0L) {
            list.add(String.format(this.activity.getString(R.string.dialog_item_cache_first), SizeFormatter.formatSize(this.cacheSize)));
        }
        list.add(this.activity.getString(R.string.dialog_item_gc_first));
        list.add(this.activity.getString(R.string.dialog_item_network_first));
        // Most extras carry string resource IDs, not text. The exception is dialogValues, which
        // holds the lines already formatted above.
        Intent intent = new Intent(this.activity, BoostDialog_.class);
        intent.putExtra("firstRun", true);
        intent.putExtra("header", R.string.dialog_header_first);
        intent.putExtra("buttonPrompt1", R.string.dialog_line_1_first);
        intent.putExtra("buttonPrompt2", R.string.dialog_line_2_first);
        intent.putExtra("marketing", R.string.dialog_marketing_first);
        intent.putExtra("okText", R.string.dialog_ok_first);
        intent.putExtra("cancelText", R.string.dialog_cancel_first);
        intent.putExtra("dialogValues", (String[])list.toArray(new String[list.size()]));
        intent.putExtra("boost", true);
        intent.putExtra("showChecks", false);
        this.activity.startActivity(intent);
        // The timestamp is saved after the dialog activity is started, and commit() writes it
        // synchronously.
        editor.putLong("FIRST_RUN", System.currentTimeMillis());
        editor.commit();
    }
}
