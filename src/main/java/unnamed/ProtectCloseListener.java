/*
 * Forwards every click, whatever view it comes from, to closeActivity on the SpeedProtectActivity_
 * passed in; the view itself is ignored.
 */
package unnamed;

import android.view.View;

import com.evlavio.booster.activities.SpeedProtectActivity_;

/**
 * Click handler; closes the screen through the held SpeedProtectActivity_.
 */
public final class ProtectCloseListener implements View.OnClickListener
{
    private SpeedProtectActivity_ activity;
    
    public ProtectCloseListener(SpeedProtectActivity_ activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.closeActivity();
    }
}
