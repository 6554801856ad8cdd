package unnamed;

import android.view.View;

import com.evlavio.booster.activities.SpeedActivity_;

/**
 * Click handler; starts the scan task through the held SpeedActivity_.
 */
public final class SpeedScanListener implements View.OnClickListener
{
    private SpeedActivity_ activity;
    
    public SpeedScanListener(SpeedActivity_ activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.startScanTask();
    }
}
