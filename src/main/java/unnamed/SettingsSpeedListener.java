/*
 * Forwards any click to toggleMainSpeed on the SettingsActivity_ passed in; the clicked view is
 * never read.
 */
package unnamed;

import android.view.View;

import com.evlavio.booster.activities.SettingsActivity_;

/**
 * Click handler; calls toggleMainSpeed on the held SettingsActivity_.
 */
public final class SettingsSpeedListener implements View.OnClickListener
{
    private SettingsActivity_ activity;
    
    public SettingsSpeedListener(SettingsActivity_ activity) 
    {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.toggleMainSpeed();
    }
}
