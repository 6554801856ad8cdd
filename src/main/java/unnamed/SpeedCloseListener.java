package unnamed;

import android.view.View;

import com.evlavio.booster.activities.SpeedActivity_;

/**
 * Click handler; closes the screen through the held SpeedActivity_.
 */
public final class SpeedCloseListener implements View.OnClickListener
{
    private SpeedActivity_ activity;
    
    public SpeedCloseListener(SpeedActivity_ activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.closeScreen();
    }
}
