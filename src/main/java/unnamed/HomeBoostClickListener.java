/*
 * Click handler that calls the home activity's startBoostTask whenever its view is clicked.
 */
package unnamed;

import android.view.View;

import com.evlavio.booster.activities.HomeActivity_;

public final class HomeBoostClickListener implements View.OnClickListener{
    private HomeActivity_ activity;

    public HomeBoostClickListener(HomeActivity_ activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view){
        activity.startBoostTask();
    }
}
