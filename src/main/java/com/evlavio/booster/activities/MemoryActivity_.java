/*
 * Concrete memory screen. It sets the layout after the base onCreate, and every setContentView
 * overload re-binds featureList and attaches close, settings and clean listeners that receive this
 * activity.
 */
package com.evlavio.booster.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evlavio.booster.R;

import unnamed.MemoryCleanListener;
import unnamed.MemoryCloseListener;
import unnamed.MemorySettingsListener;
import unnamed.PackageQuery;

public final class MemoryActivity_ extends MemoryActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memory);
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
        // Bound in onCreate, before onResume starts the load task whose results refreshSummary
        // writes into this list. Buttons missing from the layout are skipped by the null checks.
        featureList = (LinearLayout) findViewById(R.id.featureIssueList);
        {
            View view = findViewById(R.id.navButton1);
            if (view != null) {
                // Here navButton1 closes the screen, unlike the home layout where the same id
                // opens the speed screen.
                view.setOnClickListener(new MemoryCloseListener(this));
            }
        }
        {
            View view = findViewById(R.id.settingsButton);
            if (view != null) {
                view.setOnClickListener(new MemorySettingsListener(this));
            }
        }
        {
            View view = findViewById(R.id.actionButton);
            if (view != null) {
                view.setOnClickListener(new MemoryCleanListener(this));
            }
        }
    }
}
