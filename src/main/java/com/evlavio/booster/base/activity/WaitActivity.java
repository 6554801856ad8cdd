package com.evlavio.booster.base.activity;

import android.app.Activity;

import com.evlavio.booster.base.wait.Wait;

import unnamed.ProgressDialogWait;

/**
 * Shows a progress dialog for the wait broadcasts while the activity is in the foreground.
 */
public class WaitActivity extends Activity {

    private Wait wait = new ProgressDialogWait(this);

    @Override
    protected void onResume() {
        super.onResume();
        wait.register();
    }

    @Override
    protected void onPause() {
        wait.unregister();
        super.onPause();
    }
}
