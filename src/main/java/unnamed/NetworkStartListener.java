/*
 * Click listener that forwards any click on its view to the network activity's startNetworkCheck
 * method.
 */
package unnamed;

import android.view.View;

import com.evlavio.booster.activities.NetworkActivity_;

public final class NetworkStartListener implements View.OnClickListener
{
    private NetworkActivity_ activity;
    
    public NetworkStartListener(NetworkActivity_ activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.startNetworkCheck();
    }
}
