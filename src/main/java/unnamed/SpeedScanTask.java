/*
 * A WaitAsyncTask that is also its only BoostStep: runSteps hands the task itself to the base
 * class, run counts the running apps and then closes them, and onStepsDone turns that count into a
 * two-line BoostDialog_. runningAppCount is the only state carried from run to onStepsDone.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.evlavio.booster.BoostApplication;
import com.evlavio.booster.R;
import com.evlavio.booster.activities.BoostDialog_;
import com.evlavio.booster.activities.SpeedActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Closes the running apps as its own single step, then reports how many there were.
 */
public final class SpeedScanTask extends WaitAsyncTask implements BoostStep {

  SpeedActivity activity;
  int runningAppCount = 0;

  public SpeedScanTask(final SpeedActivity activity, final Context context) {
    super(context);
    this.activity = activity;
  }

  /**
   * Ignores the passed steps and runs this task itself.
   */
  @Override
  public final Void runSteps(BoostStep... boostSteps) {
    return super.runSteps(this);
  }

  @Override
  public final String getLabel() {
    return this.activity.getString(R.string.processing);
  }

  @Override
  public final void run() {
    BoostApplication.fromContext(activity).countRunningApps();
    // Read before killAll, so this is the count running when the scan began, not how many were
    // closed; e.g. 5 stays 5 even if some survive.
    this.runningAppCount = BoostApplication.fromContext(activity).getRunningAppCount();
    AppItem.killAll(activity);
    System.gc();
  }

  @Override
  public final void onStepsDone(Void v) {
    super.onStepsDone(v);

    List<String> listItems = new ArrayList<String>();
    // Zero picks the "none" line; otherwise the count fills the format's placeholder.
    if (this.runningAppCount > 0) {
      listItems.add(String.format(activity.getString(R.string.dialog_item_running_apps),
          Integer.valueOf(this.runningAppCount)));
    } else {
      listItems.add(activity.getString(R.string.dialog_item_running_apps_none));
    }
    listItems.add(activity.getString(R.string.dialog_item_gc));

    final Intent intent = new Intent(this.activity, BoostDialog_.class);
    intent.putExtra("dialogValues", listItems.toArray(new String[listItems.size()]));
    // Unlike BoostStats, also sends the speed line's resource id as an int extra.
    intent.putExtra("buttonPrompt2", R.string.dialog_speed_line_1);
    this.activity.startActivity(intent);
  }
}
