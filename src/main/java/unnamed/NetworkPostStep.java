/*
 * Network boost step whose run calls PostDelayThread.run() directly instead of starting a thread,
 * so the current thread blocks for six seconds.
 */
package unnamed;

import com.evlavio.booster.R;

final class NetworkPostStep implements BoostStep
{
    private NetworkBoostTask task;
    
    NetworkPostStep(NetworkBoostTask task) {
            this.task = task;
    }
    
    @Override
    public final String getLabel() {
            return this.task.activity.getString(R.string.feature_3_post_processing);
    }
    
    @Override
    public final void run()
    {
        new PostDelayThread().run();
    }
}
