/*
 * Last step of the network boost. It reads the system airplane-mode setting and, only when the
 * setting is on, asks BoostApplication to toggle it and then waits out a six-second delay.
 */
package unnamed;

import android.provider.Settings;

import com.evlavio.booster.BoostApplication;
import com.evlavio.booster.R;

final class AirplaneModeStep implements BoostStep
{
    private NetworkBoostTask task;
    
    AirplaneModeStep(NetworkBoostTask task) {
            this.task = task;
    }
    
    @Override
    public final String getLabel() {
            return this.task.activity.getString(R.string.feature_3_post_processing);
    }
    
    @Override
    public final void run()
    {
        // A missing setting reads as 0, which counts as off.
        boolean isAirplaneModeOn = android.provider.Settings.System.getInt(task.activity.getContentResolver(), 
                Settings.System.AIRPLANE_MODE_ON, 0) == 1;
        
        if(isAirplaneModeOn)
        {
            BoostApplication.fromContext(task.activity).toggleAirplaneMode();
            
            // Calling run() instead of start() runs the sleep on the current worker thread, so
            // this step lasts until the sleep ends.
            new AirplaneDelayThread().run();
        }
    }
}
