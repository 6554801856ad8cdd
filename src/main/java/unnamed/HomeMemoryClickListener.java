/*
 * Click listener that forwards any click on its view to the home activity's openMemoryActivity
 * method.
 */
package unnamed;

import android.view.View;

import com.evlavio.booster.activities.HomeActivity_;

public final class HomeMemoryClickListener implements View.OnClickListener
{
    private HomeActivity_ activity;
    
    public HomeMemoryClickListener(HomeActivity_ activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.openMemoryActivity();
    }
}
