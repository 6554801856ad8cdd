/*
 * The concrete protected-apps screen inflates its layout after the parent's onCreate. After every
 * setContentView overload it attaches a ProtectCloseListener to the action button when the layout
 * has one.
 */
package com.evlavio.booster.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evlavio.booster.R;

import unnamed.PackageQuery;
import unnamed.ProtectCloseListener;

public final class SpeedProtectActivity_ extends SpeedProtectActivity {
  
    
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK Eclair, the first back-key press is routed to onBackPressed before normal
        // handling.
        if (PackageQuery.getSdkVersion() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the no-title feature is requested before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speed_protected_apps);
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
        {
            View view = findViewById(R.id.actionButton);
            if (view != null) {
                view.setOnClickListener(new ProtectCloseListener(this));
            }
        }
    }
    
}
