/*
 * Boost step with an empty run, so it returns at once while still supplying the processing label.
 */
package unnamed;

import android.content.Context;

import com.evlavio.booster.R;

final class IdleStep implements BoostStep {
    private final Context context;

    IdleStep(Context context) {
        this.context = context;
    }

    @Override
    public final String getLabel() {
        return context.getString(R.string.processing);
    }

    @Override
    public final void run() {
    }
}
