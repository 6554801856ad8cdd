/*
 * Concrete home screen. It sets the layout after the base onCreate, and every setContentView
 * overload binds featureList and five button listeners. Each bind also updates the rate-prompt
 * counters, starts FirstRunTask while FIRST_RUN is 0, and schedules the boost check. onCreate sets
 * content once, so these steps run once per activity creation.
 */
package com.evlavio.booster.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evlavio.booster.R;
import com.evlavio.booster.services.NotificationService;

import unnamed.BoostStep;
import unnamed.DismissDialogListener;
import unnamed.FirstRunTask;
import unnamed.HomeBoostClickListener;
import unnamed.HomeMemoryClickListener;
import unnamed.HomeNetworkClickListener;
import unnamed.HomeSettingsClickListener;
import unnamed.HomeSpeedClickListener;
import unnamed.PackageQuery;
import unnamed.RateAppDialogListener;

public final class HomeActivity_ extends HomeActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level ECLAIR the first back press is forwarded to onBackPressed by hand; the
        // event still reaches super.
        if (PackageQuery.getSdkVersion() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initViews();
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        initViews();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initViews();
    }

    private void initViews() {
        // Must be bound before refreshSummary runs, because that method writes rows into this
        // list.
        featureList = (LinearLayout) findViewById(R.id.featureIssueList);
        {
            View view = findViewById(R.id.navButton1);
            if (view != null) {
                view.setOnClickListener(new HomeSpeedClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.navButton3);
            if (view != null) {
                view.setOnClickListener(new HomeNetworkClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.settingsButton);
            if (view != null) {
                view.setOnClickListener(new HomeSettingsClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.actionButton);
            if (view != null) {
                view.setOnClickListener(new HomeBoostClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.navButton2);
            if (view != null) {
                view.setOnClickListener(new HomeMemoryClickListener(this));
            }
        }
        // Rate-prompt state lives in its own prefs file. Once dont_show_again is true, launches
        // are no longer counted.
        final SharedPreferences prefs = getSharedPreferences("applicationrate", MODE_PRIVATE);
        if (prefs.getBoolean("dont_show_again", false)) {

        } else {
            SharedPreferences.Editor editor = prefs.edit();
            // The first launch time is recorded on the first counted launch, and 0 means it was
            // never recorded.
            long launch_count = prefs.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);
            Long date_firstLaunch = prefs.getLong("date_first_launched", 0);
            if (date_firstLaunch == 0L) {
                date_firstLaunch = Long.valueOf(System.currentTimeMillis());
                editor.putLong("date_first_launched", date_firstLaunch);
            }
            // ask for a rating after 7 launches and two days since the first launch
            if (launch_count >= 7L && System.currentTimeMillis() >= (date_firstLaunch.longValue() + 172800000L)) {
                // Resetting the count means that, after one prompt, another seven counted launches
                // are needed. Example: the 7th launch on day three prompts and sets the count to
                // 0; the next prompt comes seven launches later.
                editor.putLong("launch_count", 0);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Rate this App");
                builder.setCancelable(true);
                // The same editor is handed to RateAppDialogListener. show() does not block, so
                // the commit below runs before any button is tapped.
                builder.setNegativeButton("Yeah sure!", new RateAppDialogListener(this, editor));
                builder.setPositiveButton("Maybe Later", new DismissDialogListener());
                LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                builder.setView(inflater.inflate(R.layout.rate_dialog, null));
                builder.create().show();
            }
            editor.commit();
        }
        // Runs on each creation as long as FIRST_RUN still holds 0, including when it is unset.
        if (getSharedPreferences("APP_PREFS", MODE_PRIVATE).getLong("FIRST_RUN", 0L) == 0)
            new FirstRunTask(this, this)
                    .execute(new BoostStep[0]);
        NotificationService.scheduleBoostCheck(this);

    }
}
