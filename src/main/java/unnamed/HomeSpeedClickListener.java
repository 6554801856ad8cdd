/*
 * Click handler that opens the speed screen through the HomeActivity_ it holds.
 */
package unnamed;

import android.view.View;

import com.evlavio.booster.activities.HomeActivity_;

public final class HomeSpeedClickListener implements View.OnClickListener{
    private HomeActivity_ activity;

    public HomeSpeedClickListener(HomeActivity_ activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v){
        // The clicked view is ignored; every click does the same thing.
        activity.openSpeedActivity();
    }
}
