/*
 * The concrete network screen, which fills the fields NetworkActivity leaves empty. It fetches the
 * telephony service before the parent onCreate uses it and inflates the network layout. After
 * every setContentView overload it looks up featureIssueList and wires the settings, action and
 * nav buttons to their listeners.
 */
package com.evlavio.booster.activities;

import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evlavio.booster.R;

import unnamed.NetworkCloseListener;
import unnamed.NetworkSettingsListener;
import unnamed.NetworkStartListener;
import unnamed.PackageQuery;

public final class NetworkActivity_ extends NetworkActivity {
  
    
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK Eclair, the first back-key press is routed to onBackPressed. The event is
        // still passed on to the superclass afterwards.
        if (PackageQuery.getSdkVersion() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This must come before super.onCreate, which calls listen on telephonyManager.
        telephonyManager = (TelephonyManager) getSystemService(NetworkActivity.TELEPHONY_SERVICE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.network);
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
        // featureIssueList is assigned even when the id is missing. Buttons missing from the
        // layout are skipped instead of wired.
        featureIssueList = (LinearLayout) findViewById(R.id.featureIssueList);
        {
            View view = findViewById(R.id.settingsButton);
            if (view != null) {
                view.setOnClickListener(new NetworkSettingsListener(this));
            }
        }
        {
            View view = findViewById(R.id.actionButton);
            if (view != null) {
                view.setOnClickListener(new NetworkStartListener(this));
            }
        }
        {
            View view = findViewById(R.id.navButton1);
            if (view != null) {
                view.setOnClickListener(new NetworkCloseListener(this));
            }
        }
    }
    
}
