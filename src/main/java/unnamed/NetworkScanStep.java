/*
 * First network boost step: blocks the current worker thread for five seconds by calling
 * ScanDelayThread.run() directly.
 */
package unnamed;

import com.evlavio.booster.R;

final class NetworkScanStep implements BoostStep
{
    private NetworkBoostTask task;
    
    NetworkScanStep(NetworkBoostTask task) {
            this.task = task;
    }
    
    @Override
    public final String getLabel() {
            return this.task.activity.getString(R.string.processing);
    }
    
    @Override
    public final void run()
    {
        new ScanDelayThread().run();
    }
}
