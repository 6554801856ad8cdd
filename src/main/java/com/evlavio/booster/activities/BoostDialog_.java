/*
 * Concrete dialog activity that completes BoostDialog. It copies intent extras into the inherited
 * fields before the base onCreate runs, then sets the layout. Every setContentView overload
 * re-binds the views, adds one row per dialogValues entry, shows the optional texts, and may hide
 * the subscription checkbox. Extras of the wrong type are logged and their fields left at their
 * defaults.
 */
package com.evlavio.booster.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavio.booster.R;

import unnamed.BoostDialogClickListener;
import unnamed.PackageQuery;

public final class BoostDialog_ extends BoostDialog {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // readExtras runs before super.onCreate, and setContentView after it. bindViews needs both
        // the filled fields and the extras bundle that the base onCreate stores.
        readExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level ECLAIR the back key is forwarded to onBackPressed here, and only for the
        // first, non-repeated press. The event still goes on to super.
        if (PackageQuery.getSdkVersion() < Build.VERSION_CODES.ECLAIR &&  keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    @Override
    public final void setIntent(Intent newIntent) {
        // Re-reads the fields for the new intent. The inherited extras bundle and the views
        // already bound are not updated.
        super.setIntent(newIntent);
        readExtras();
    }

    /**
     * Each key is read only if present, so a missing key keeps the field's previous value.
     * Example: a "header" extra stored as a String throws ClassCastException, which is logged, and
     * headerRes stays 0.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("buttonPrompt1")) {
                try {
                    buttonPrompt1Res = ((Integer)extras_.get("buttonPrompt1")).intValue();
                } catch (ClassCastException e) {
                    Log.e("BoostDialog_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("okText")) {
                try {
                    okTextRes = ((Integer)extras_.get("okText")).intValue();
                } catch (ClassCastException e) {
                    Log.e("BoostDialog_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("buttonPrompt2")) {
                try {
                    buttonPrompt2Res = ((Integer)extras_.get("buttonPrompt2")).intValue();
                } catch (ClassCastException e) {
                    Log.e("BoostDialog_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("firstRun")) {
                try {
                    firstRun = ((Boolean)extras_.get("firstRun")).booleanValue();
                } catch (ClassCastException e) {
                    Log.e("BoostDialog_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("marketing")) {
                try {
                    marketingRes = ((Integer)extras_.get("marketing")).intValue();
                } catch (ClassCastException e) {
                    Log.e("BoostDialog_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("header")) {
                try {
                    headerRes = ((Integer)extras_.get("header")).intValue();
                } catch (ClassCastException e) {
                    Log.e("BoostDialog_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("showChecks")) {
                try {
                    showChecks = ((Boolean)extras_.get("showChecks")).booleanValue();
                } catch (ClassCastException e) {
                    Log.e("BoostDialog_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("dialogValues")) {
                try {
                    dialogValues = ((String[])extras_.get("dialogValues"));
                } catch (ClassCastException e) {
                    Log.e("BoostDialog_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    /**
     * Views are looked up again on every call, so the fields always point into the current layout.
     */
    private void bindViews() {
        subscribeCheckBox = ((CheckBox) findViewById(R.id.subscribe));
        buttonPrompt2View = ((TextView) findViewById(R.id.dialogButtonPrompt2));
        buttonPrompt1View = ((TextView) findViewById(R.id.dialogButtonPrompt1));
        titleView = ((TextView) findViewById(R.id.dialogTitle));
        okButton = ((TextView) findViewById(R.id.dialogButtonOK));
        marketingView = ((TextView) findViewById(R.id.dialogMarketing));
        container = ((LinearLayout) findViewById(R.id.dialogLayout));
        {
            View view = findViewById(R.id.dialogButtonOK);
            if (view != null) {
                view.setOnClickListener(new BoostDialogClickListener(this));
            }
        }

        {
            // One dialog_item row per value, appended to the container in array order.
            for (String value : dialogValues) {
                TextView item;
                ImageView check;
                LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View row = inflater.inflate(R.layout.dialog_item, null);
                item = (TextView)row.findViewById(R.id.item);
                check = (ImageView)row.findViewById(R.id.item_icon);

                // The check icon is hidden only when showChecks was supplied and is false; without
                // the key the icon stays visible.
                if (extras.containsKey("showChecks")) {
                    if (!showChecks) {
                        check.setVisibility(View.GONE);
                    }

                } 
                item.setText(value);

                container.addView(row);
            }

        }
        // Each optional text is set only when its key was supplied, so a default resource id of 0
        // is never passed to getString.
        if (extras.containsKey("header")) {
            titleView.setText(getString(headerRes));

        }
        if (extras.containsKey("marketing")) {
            marketingView.setVisibility(View.VISIBLE);
            marketingView.setText(getString(marketingRes));

        }
        if (extras.containsKey("buttonPrompt1")) {
            buttonPrompt1View.setVisibility(View.VISIBLE);
            buttonPrompt1View.setText(getString(buttonPrompt1Res));

        }
        if (extras.containsKey("buttonPrompt2")) {
            buttonPrompt2View.setVisibility(View.VISIBLE);
            buttonPrompt2View.setText(getString(buttonPrompt2Res));

        }
        if (extras.containsKey("okText")) {
            // This uses the setText(int) overload, which resolves okTextRes as a string resource.
            okButton.setText(okTextRes);
            okButton.setVisibility(View.VISIBLE);
            okButton.setClickable(true);
        }

        // Reads the AUTO_BOOST flag that the base onCreate committed before the layout was set.
        // The checkbox is hidden on a first run or once a purchase is recorded.
        final SharedPreferences prefs = getSharedPreferences("APP_PREFS", 0);
        if ((extras.containsKey("firstRun") && firstRun) || prefs.getBoolean("AUTO_BOOST", false))
            subscribeCheckBox.setVisibility(View.GONE);
    }
}
