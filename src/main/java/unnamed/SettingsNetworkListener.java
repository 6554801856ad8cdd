package unnamed;

import android.view.View;

import com.evlavio.booster.activities.SettingsActivity_;

/**
 * Click handler; toggles the network option through the held SettingsActivity_.
 */
public final class SettingsNetworkListener implements View.OnClickListener
{
    private SettingsActivity_ activity;
    
    public SettingsNetworkListener(SettingsActivity_ activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.toggleMainNetwork();
    }
}
