package unnamed;

import android.view.View;

import com.evlavio.booster.activities.MemoryActivity_;

/**
 * Click handler; opens the settings screen through the held MemoryActivity_.
 */
public final class MemoryDialogListener implements View.OnClickListener
{
    private MemoryActivity_ activity;
    
    public MemoryDialogListener(MemoryActivity_ activity) 
    {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
    	this.activity.openSettingsActivity();
    }
}
