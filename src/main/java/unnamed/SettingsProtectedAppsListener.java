/*
 * Forwards any click, regardless of the clicked view, to openProtectedApps on the
 * SettingsActivity_ given at construction.
 */
package unnamed;

import android.view.View;

import com.evlavio.booster.activities.SettingsActivity_;

/**
 * Click handler; calls openProtectedApps on the held SettingsActivity_.
 */
public final class SettingsProtectedAppsListener implements View.OnClickListener
{
    private SettingsActivity_ activity;
    
    public SettingsProtectedAppsListener(SettingsActivity_ activity) 
    {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.openProtectedApps();
    }
}
