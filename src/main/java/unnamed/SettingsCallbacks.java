/*
 * ActivityHelper callbacks for the settings screen. onFinished passes the new setting to
 * updateAutoBoostVisibility, and onConfirm calls refreshAutoBoostStatus; onPrepare and onCancel do
 * nothing.
 */
package unnamed;

import android.app.Activity;

import com.evlavio.booster.activities.SettingsActivity;

public final class SettingsCallbacks extends ActivityHelper
{
    private SettingsActivity settingsActivity;
    
    public SettingsCallbacks(SettingsActivity settingsActivity, Activity activity) {
        super(activity);
        this.settingsActivity = settingsActivity;
    }
    
    @Override
    public final void onPrepare() {
    }
    
    @Override
    public final void onFinished(boolean newSetting)
    {
        settingsActivity.updateAutoBoostVisibility(newSetting);
    }
    
    @Override
    public final void onConfirm()
    {
        settingsActivity.refreshAutoBoostStatus();
    }
    
    @Override
    public final void onCancel() {
    }
}
