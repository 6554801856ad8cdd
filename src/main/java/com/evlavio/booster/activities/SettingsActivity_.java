/*
 * The concrete settings screen inflates the settings layout. After every setContentView overload
 * it binds the five CheckedTextView fields, attaches a click listener to each option and to the
 * protected-apps entry, and loads each checkbox from APP_PREFS. The defaults here are true for the
 * four main options and false for auto-boost. These match the defaults onPause compares against,
 * so an untouched setting is not rewritten.
 */
package com.evlavio.booster.activities;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.evlavio.booster.R;

import unnamed.PackageQuery;
import unnamed.SettingsAutoBoostListener;
import unnamed.SettingsMemoryListener;
import unnamed.SettingsNetworkListener;
import unnamed.SettingsProtectedAppsListener;
import unnamed.SettingsReminderListener;
import unnamed.SettingsSpeedListener;

public final class SettingsActivity_ extends SettingsActivity {
  
    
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
        // The parent onCreate requests the no-title feature, which must happen before content is
        // set. It also runs the billing setup before the views below are bound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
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
    
    /**
     * The null checks cover only the listener blocks. The setChecked calls at the end need all
     * five option views to be present in the layout.
     */
    private void initViews() {
        main_network = (CheckedTextView) findViewById(R.id.main_network);
        main_memory = (CheckedTextView) findViewById(R.id.main_memory);
        notif_reminder = (CheckedTextView) findViewById(R.id.notif_reminder);
        main_speed = (CheckedTextView) findViewById(R.id.main_speed);
        pref_auto_boost = (CheckedTextView) findViewById(R.id.pref_auto_boost);
        {
            View view = findViewById(R.id.main_speed);
            if (view != null) {
                view.setOnClickListener(new SettingsSpeedListener(this));
            }
        }
        {
            View view = findViewById(R.id.pref_auto_boost);
            if (view != null) {
                view.setOnClickListener(new SettingsAutoBoostListener(this));
            }
        }
        {
            View view = findViewById(R.id.protected_apps);
            if (view != null) {
                view.setOnClickListener(new SettingsProtectedAppsListener(this));
            }
        }
        {
            View view = findViewById(R.id.notif_reminder);
            if (view != null) {
                view.setOnClickListener(new SettingsReminderListener(this));
            }
        }
        {
            View view = findViewById(R.id.main_memory);
            if (view != null) {
                view.setOnClickListener(new SettingsMemoryListener(this));
            }
        }
        {
            View view = findViewById(R.id.main_network);
            if (view != null) {
                view.setOnClickListener(new SettingsNetworkListener(this));
            }
        }
        SharedPreferences prefs = getSharedPreferences("APP_PREFS", MODE_PRIVATE);
        main_speed.setChecked(prefs.getBoolean("MAIN_SPEED", true));
        main_memory.setChecked(prefs.getBoolean("MAIN_MEMORY", true));
        main_network.setChecked(prefs.getBoolean("MAIN_NETWORK", true));
        notif_reminder.setChecked(prefs.getBoolean("REMINDER", true));
        // This uses a default of false, so the option shows unchecked until a purchase or a save
        // creates the key.
        pref_auto_boost.setChecked(prefs.getBoolean("AUTO_BOOST_SETTING", false));
    }
    
}
