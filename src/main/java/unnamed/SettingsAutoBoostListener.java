/*
 * Forwards any click, regardless of which view it comes from, to onAutoBoostClick on the
 * SettingsActivity_ given at construction.
 */
package unnamed;

import android.view.View;

import com.evlavio.booster.activities.SettingsActivity_;

/**
 * Click handler; calls onAutoBoostClick on the held SettingsActivity_.
 */
public final class SettingsAutoBoostListener implements View.OnClickListener
{
    private SettingsActivity_ activity;
    
    public SettingsAutoBoostListener(SettingsActivity_ activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.onAutoBoostClick();
    }
}
