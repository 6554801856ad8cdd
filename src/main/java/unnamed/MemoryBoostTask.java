/*
 * Memory boost built on WaitAsyncTask. It ignores the steps passed to execute and always runs its
 * own three steps, which share the package-private cacheBytes and cacheAppCount fields. After the
 * steps, it hides the wait indicator through the superclass, then builds three result lines and
 * opens BoostDialog_ with them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.evlavio.booster.R;
import com.evlavio.booster.activities.BoostDialog_;
import com.evlavio.booster.activities.MemoryActivity;

import java.util.ArrayList;
import java.util.List;

public final class MemoryBoostTask extends WaitAsyncTask {

  final CacheClearTask cacheManager;
  MemoryActivity activity;
  /**
   * Written by the steps: first as the baseline, then as the amount freed.
   */
  long cacheBytes = 0;
  int cacheAppCount = 0;
  private BoostStep[] steps;

  public MemoryBoostTask(final MemoryActivity activity, final Context context) {
    super(context);
    this.activity = activity;
    this.cacheManager = new CacheClearTask(context);

    // Order matters: CacheClearStep must record the baseline before GcStep clears and
    // FinishBoostStep subtracts.
    this.steps = new BoostStep[]{new CacheClearStep(this), new GcStep(this),
        new FinishBoostStep(this)};
  }

  @Override
  public final Void runSteps(BoostStep... boostSteps) {
    return super.runSteps(steps);
  }

  @Override
  public final void onStepsDone(Void v) {
    super.onStepsDone(v);

    List<String> listItems = new ArrayList<String>();
    // A zero or negative count falls back to the none wording; the same rule applies to the bytes
    // below.
    if (this.cacheAppCount > 0) {
      listItems.add(String.format(activity.getString(R.string.dialog_item_cache_app),
          Integer.valueOf(this.cacheAppCount)));
    } else {
      listItems.add(activity.getString(R.string.dialog_item_cache_app_none));
    }

    if (this.cacheBytes > 0) {
      listItems.add(String.format(activity.getString(R.string.dialog_item_cache),
          SizeFormatter.formatSize(this.cacheBytes)));
    } else {
      listItems.add(activity.getString(R.string.dialog_item_cache_none));
    }

    listItems.add(activity.getString(R.string.dialog_item_gc));

    // Creating dialog:
    final Intent intent = new Intent(this.activity, BoostDialog_.class);
    intent.putExtra("dialogValues", listItems.toArray(new String[listItems.size()]));
    // The second prompt is passed as a string resource id rather than as text.
    intent.putExtra("buttonPrompt2", R.string.dialog_memory_line_1);
    this.activity.startActivity(intent);

  }
}
