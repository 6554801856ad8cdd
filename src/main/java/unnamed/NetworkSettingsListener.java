/*
 * Forwards a click on whatever view it is attached to into openSettings on the activity given at
 * construction; the view argument is never read.
 */
package unnamed;

import android.view.View;

import com.evlavio.booster.activities.NetworkActivity_;

/**
 * Click handler; opens settings through the held NetworkActivity_.
 */
public final class NetworkSettingsListener implements View.OnClickListener
{
    private NetworkActivity_ activity;
    
    public NetworkSettingsListener(NetworkActivity_ activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.openSettings();
    }
}
