/*
 * Forwards any click to toggleReminder on the SettingsActivity_ passed in; the clicked view is
 * never read.
 */
package unnamed;

import android.view.View;

import com.evlavio.booster.activities.SettingsActivity_;

/**
 * Click handler; toggles the reminder through the held SettingsActivity_.
 */
public final class SettingsReminderListener implements View.OnClickListener
{
    private SettingsActivity_ activity;
    
    public SettingsReminderListener(SettingsActivity_ activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.toggleReminder();
    }
}
