/*
 * Click listener that forwards any click on its view to the memory activity's startCleanTask
 * method.
 */
package unnamed;

import android.view.View;

import com.evlavio.booster.activities.MemoryActivity_;

public final class MemoryCleanListener implements View.OnClickListener
{
    private MemoryActivity_ activity;
    
    public MemoryCleanListener(MemoryActivity_ activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        this.activity.startCleanTask();
    }
}
