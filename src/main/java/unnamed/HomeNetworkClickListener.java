/*
 * Click handler that calls the home activity's openNetworkActivity whenever its view is clicked.
 */
package unnamed;

import android.view.View;

import com.evlavio.booster.activities.HomeActivity_;

public final class HomeNetworkClickListener implements View.OnClickListener{
    private HomeActivity_ activity;

    public HomeNetworkClickListener(HomeActivity_ activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v){
        activity.openNetworkActivity();
    }
}
