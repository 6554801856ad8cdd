/*
 * Last memory-boost step: refreshes cache statistics and turns the task's baseline fields into the
 * amounts freed.
 */
package unnamed;

import com.evlavio.booster.BoostApplication;
import com.evlavio.booster.R;

final class FinishBoostStep implements BoostStep {
  private MemoryBoostTask task;

  FinishBoostStep(MemoryBoostTask task) {
    this.task = task;
  }

  @Override
  public final String getLabel() {
    return task.activity.getString(R.string.finishing);
  }

  @Override
  public final void run() {
    BoostApplication.fromContext(task.activity).updateCacheStats();

    // Baseline minus current: for example, 50 MB before and 20 MB now leave 30 MB. A cache that
    // grew gives a negative value, which onStepsDone reports as none.
    task.cacheBytes = task.cacheBytes - BoostApplication.fromContext(task.activity).getCacheSize();
    task.cacheAppCount =
        task.cacheAppCount - BoostApplication.fromContext(task.activity).getCacheCount();
  }
}
