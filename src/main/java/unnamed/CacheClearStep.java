/*
 * First memory-boost step: refreshes cache statistics and records the current cache size and
 * cached-app count on the task, as the baseline that FinishBoostStep later subtracts from.
 */
package unnamed;

import com.evlavio.booster.BoostApplication;
import com.evlavio.booster.R;

final class CacheClearStep implements BoostStep {
  private MemoryBoostTask task;

  CacheClearStep(MemoryBoostTask task) {
    this.task = task;
  }

  @Override
  public final String getLabel() {
    return this.task.activity.getString(R.string.processing);
  }

  @Override
  public final void run() {
    BoostApplication.fromContext(task.activity).updateCacheStats();

    task.cacheBytes = BoostApplication.fromContext(task.activity).getCacheSize();
    task.cacheAppCount = BoostApplication.fromContext(task.activity).getCacheCount();
  }
}
