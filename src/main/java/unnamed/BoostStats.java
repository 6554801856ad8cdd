/*
 * Runs a boost as six steps on the WaitAsyncTask base, then can open BoostDialog_ with a summary.
 * The scan steps get this object and write the three package-private counters directly, and
 * CleanupStep reads app from it, so these fields are the state the steps share. onStepsDone reads
 * the counters only after every step has run and always builds exactly four lines: running apps,
 * cache apps, cache size and the gc line.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.evlavio.booster.BoostApplication;
import com.evlavio.booster.R;
import com.evlavio.booster.activities.BoostDialog_;

import java.util.ArrayList;
import java.util.List;

public final class BoostStats extends WaitAsyncTask {

  final BoostApplication app;
  final Context context;
  final boolean showResults;
  /**
   * Holds the before-boost reading until ScanDeltaStep subtracts the after reading; a result of
   * zero or below picks the "none" line.
   */
  long cacheSize = 0;
  int cacheAppCount = 0;
  int runningAppCount = 0;
  /**
   * Built once in the constructor; runSteps sends this array whatever its caller passes.
   */
  private BoostStep[] steps;

  public BoostStats(final Context context, final boolean showResults) {
    super(context);
    this.context = context;
    this.showResults = showResults;
    this.app = BoostApplication.fromContext(context);

    // Order matters: the baseline is taken first and the delta after the cleanup, so the fields
    // end as what the boost freed.
    this.steps = new BoostStep[]{new ScanStatsStep(this, context), new CleanupStep(this, context),
        new IdleStep(context), new DelayStep(context), new ScanDeltaStep(this, context),
        new FinishingStep(context)};
  }

  /**
   * Ignores the passed steps and always runs this task's own six.
   */
  @Override
  public final Void runSteps(BoostStep... boostSteps) {
    return super.runSteps(steps);
  }

  /**
   * Opens the result dialog only when showResults is set; the service's boost shows nothing.
   */
  @Override
  public final void onStepsDone(Void v) {
    super.onStepsDone(v);
    if (!this.showResults) {
      return;
    }

    List<String> listItems = new ArrayList<String>();
    if (this.runningAppCount > 0) {
      // String.format fills the resource's placeholder with the boxed count; a count of 0 or a
      // negative delta goes to the "none" string.
      listItems.add(String.format(context.getString(R.string.dialog_item_running_apps),
          Integer.valueOf(this.runningAppCount)));
    } else {
      listItems.add(context.getString(R.string.dialog_item_running_apps_none));
    }

    if (this.cacheAppCount > 0) {
      listItems.add(String.format(context.getString(R.string.dialog_item_cache_app),
          Integer.valueOf(this.cacheAppCount)));
    } else {
      listItems.add(context.getString(R.string.dialog_item_cache_app_none));
    }

    if (this.cacheSize > 0) {
      // SizeFormatter turns the freed byte count into the text for this line.
      listItems.add(String.format(context.getString(R.string.dialog_item_cache),
          SizeFormatter.formatSize(this.cacheSize)));
    } else {
      listItems.add(context.getString(R.string.dialog_item_cache_none));
    }

    listItems.add(context.getString(R.string.dialog_item_gc));

    final Intent intent = new Intent(this.context, BoostDialog_.class);
    // The array order is the dialog's line order, so the gc line is always at index 3.
    intent.putExtra("dialogValues", listItems.toArray(new String[listItems.size()]));
    this.context.startActivity(intent);
  }
}
