/*
 * Phone state listener that stores the latest signal value on NetworkActivity and, after each
 * update, starts a NetworkSignalTask that refreshes statistics and then displays the value.
 */
package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import com.evlavio.booster.activities.NetworkActivity;

public final class SignalStrengthListener extends PhoneStateListener
{
    private NetworkActivity activity;
    
    public SignalStrengthListener(NetworkActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSignalStrengthChanged(int signal)
    {
        super.onSignalStrengthChanged(signal);
        activity.signalStrength = signal;
        // A new task is created for each callback because an AsyncTask instance can execute only
        // once.
        new NetworkSignalTask(activity).execute(new String[0]);
    }
    
    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) 
    {
        super.onSignalStrengthsChanged(signalStrength);
        // GSM values are ASU from 0 to 31, with 99 meaning unknown. For CDMA, -93 dBm gives (-93 +
        // 113) / 2 = 10 on the same scale.
        if (signalStrength.isGsm()) 
        {
            activity.signalStrength = signalStrength.getGsmSignalStrength();
        }
        else 
        {
            // Convert the CDMA dBm value to an ASU-like value
            activity.signalStrength = (signalStrength.getCdmaDbm() + 113) / 2;
        }
        new NetworkSignalTask(activity).execute(new String[0]);
    }
}
