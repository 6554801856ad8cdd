/*
 * Boost step that only pauses for 4000 milliseconds while showing the finishing label.
 */
package unnamed;

import android.content.Context;

import com.evlavio.booster.R;

final class FinishingStep implements BoostStep{
    private final Context context;

    FinishingStep(Context context){
        this.context = context;
    }

    @Override
    public final String getLabel(){
        return context.getString(R.string.finishing);
    }

    @Override
    public final void run(){
        LongSleepThread longRunner = new LongSleepThread();
        // Calling run() instead of start() makes the sleep block the caller's own thread.
        longRunner.run();
    }
}
