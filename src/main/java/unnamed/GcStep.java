/*
 * Middle memory-boost step: calls the task's CacheClearTask, which starts its own WaitAsyncTask
 * and returns without waiting, then requests garbage collection.
 */
package unnamed;

import com.evlavio.booster.R;

final class GcStep implements BoostStep {
  private MemoryBoostTask task;

  GcStep(MemoryBoostTask task) {
    this.task = task;
  }

  @Override
  public final String getLabel() {
    return this.task.activity.getString(R.string.processing);
  }

  @Override
  public final void run() {
    this.task.cacheManager.clearCache();
    System.gc();
  }
}
