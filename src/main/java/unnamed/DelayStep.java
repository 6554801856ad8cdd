/*
 * Boost step that only pauses for 1500 milliseconds while showing the processing label.
 */
package unnamed;

import android.content.Context;

import com.evlavio.booster.R;

final class DelayStep implements BoostStep{
    private final Context context;

    DelayStep(Context context){
        this.context = context;
    }

    @Override
    public final String getLabel(){
        return context.getString(R.string.processing);
    }

    @Override
    public final void run(){
        ShortSleepThread sleepThread = new ShortSleepThread();
        // Calling run() instead of start() makes the sleep block the caller's own thread.
        sleepThread.run();
    }
}
