/*
 * clearCache runs the held FreeStorageStep on a new WaitAsyncTask, with the wait indicator shown
 * meanwhile, and returns this for chaining.
 */
package unnamed;

import android.content.Context;

public final class CacheClearTask extends ContextHolder {
  private BoostStep action;

  public CacheClearTask(Context context) {
    super(context);
    this.action = new FreeStorageStep(context);
  }

  public final CacheClearTask clearCache() {
    new WaitAsyncTask(context).execute(new BoostStep[]{this.action});
    return this;
  }
}
