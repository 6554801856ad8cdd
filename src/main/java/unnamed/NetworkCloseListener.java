/*
 * Click listener that forwards any click on its view to the network activity's closeScreen method.
 */
package unnamed;

import android.view.View;

import com.evlavio.booster.activities.NetworkActivity_;

public final class NetworkCloseListener implements View.OnClickListener
{
    private NetworkActivity_ activity;
    
    public NetworkCloseListener(NetworkActivity_ activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.closeScreen();
    }
}
