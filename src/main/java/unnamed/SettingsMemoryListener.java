package unnamed;

import android.view.View;

import com.evlavio.booster.activities.SettingsActivity_;

/**
 * Click handler; toggles the memory option through the held SettingsActivity_.
 */
public final class SettingsMemoryListener implements View.OnClickListener
{
    private SettingsActivity_ activity;
    
    public SettingsMemoryListener(SettingsActivity_ activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.toggleMainMemory();
    }
}
