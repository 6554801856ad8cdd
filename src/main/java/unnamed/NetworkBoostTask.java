/*
 * Network boost built on WaitAsyncTask. Whatever steps execute receives, it runs its own scan,
 * post-processing and airplane-mode steps in order. It then hides the wait indicator and opens
 * BoostDialog_ with one fixed network line.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.evlavio.booster.R;
import com.evlavio.booster.activities.BoostDialog_;
import com.evlavio.booster.activities.NetworkActivity;

import java.util.ArrayList;
import java.util.List;

public final class NetworkBoostTask extends WaitAsyncTask
{
    NetworkActivity activity;
    /**
     * The steps are built during field initialization, before the constructor body sets activity.
     * This works because the steps read activity only when they run, and by then it is set.
     */
    private BoostStep[] steps = new BoostStep[] 
    {
            new NetworkScanStep(this),
            new NetworkPostStep(this),
            new AirplaneModeStep(this)
    };
        
    public NetworkBoostTask(NetworkActivity activity, final Context context)
    {
        super(context);
        this.activity = activity;
    }
    
    @Override
    public final Void runSteps(BoostStep... boostSteps) {
        return super.runSteps(steps);
    }
    
    @Override
    public final void onStepsDone(Void v)
    {
        super.onStepsDone(v);
        List<String> listItems = new ArrayList<String>();
        listItems.add(activity.getString(R.string.dialog_item_network));
        
        final Intent dialogIntent = new Intent(activity, BoostDialog_.class);
        dialogIntent.putExtra("dialogValues", listItems.toArray(new String[listItems.size()]));
        dialogIntent.putExtra("buttonPrompt2", R.string.dialog_network_line_1);
        activity.startActivity(dialogIntent);
    }
}
