/*
 * The concrete speed screen inflates the speed layout. After every setContentView overload it
 * binds featureIssueList and connects the settings, close and action buttons to their listeners
 * when they are present.
 */
package com.evlavio.booster.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evlavio.booster.R;

import unnamed.PackageQuery;
import unnamed.SpeedCloseListener;
import unnamed.SpeedScanListener;
import unnamed.SpeedSettingsListener;

public final class SpeedActivity_ extends SpeedActivity {
  
    
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK Eclair, the first back-key press is routed to onBackPressed; the event still
        // reaches the superclass.
        if (PackageQuery.getSdkVersion() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the no-title window feature is requested before content
        // is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speed);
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
        // This is assigned during onCreate, so it is in place before onResume starts the results
        // task.
        featureIssueList = (LinearLayout) findViewById(R.id.featureIssueList);
        {
            View view = findViewById(R.id.settingsButton);
            if (view != null) {
                view.setOnClickListener(new SpeedSettingsListener(this));
            }
        }
        {
            View view = findViewById(R.id.navButton1);
            if (view != null) {
                view.setOnClickListener(new SpeedCloseListener(this));
            }
        }
        {
            View view = findViewById(R.id.actionButton);
            if (view != null) {
                view.setOnClickListener(new SpeedScanListener(this));
            }
        }
    }
    
}
