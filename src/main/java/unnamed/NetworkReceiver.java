/*
 * Broadcast receiver that toggles airplane mode through BoostApplication and then unregisters the
 * activity's airplaneModeReceiver.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evlavio.booster.BoostApplication;
import com.evlavio.booster.activities.NetworkActivity;

public final class NetworkReceiver extends BroadcastReceiver
{
    private NetworkActivity activity;
    
    public NetworkReceiver(NetworkActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        BoostApplication.fromContext(context).toggleAirplaneMode();
        // After this, the receiver held in airplaneModeReceiver gets no further broadcasts;
        // Android throws IllegalArgumentException if it is not registered on this context.
        context.unregisterReceiver(activity.airplaneModeReceiver);
    }
}
