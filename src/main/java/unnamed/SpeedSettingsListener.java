/*
 * Forwards any click, from whatever view, to openSettings on the SpeedActivity_ passed in.
 */
package unnamed;

import android.view.View;

import com.evlavio.booster.activities.SpeedActivity_;

/**
 * Click handler; opens settings through the held SpeedActivity_.
 */
public final class SpeedSettingsListener implements View.OnClickListener
{
    private SpeedActivity_ activity;
    
    public SpeedSettingsListener(SpeedActivity_ activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.openSettings();
    }
}
