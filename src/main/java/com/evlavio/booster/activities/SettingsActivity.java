/*
 * A settings screen with five checkable options whose states are saved in the APP_PREFS
 * preferences when the screen pauses. On create it registers a billing listener, runs the billing
 * checks and a purchase restore, then recomputes AUTO_BOOST from the purchase list. If any billing
 * step throws, onCreate returns early and skips that recompute. The auto-boost option toggles only
 * when AUTO_BOOST is true; otherwise each tap requests a subscription chosen by a stored
 * SUB_ATTEMPT counter. A subclass sets the view fields after inflating the layout.
 */
package com.evlavio.booster.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckedTextView;

import java.util.List;

import unnamed.ActivityHelper;
import unnamed.BillingManager;
import unnamed.PurchaseInfo;
import unnamed.PurchaseState;
import unnamed.SettingsCallbacks;

public class SettingsActivity extends Activity {
	private final static String TAG = SettingsActivity.class.getCanonicalName();
	
	CheckedTextView main_speed;
	
	CheckedTextView pref_auto_boost;
	
	CheckedTextView main_memory;
	
	CheckedTextView main_network;
	
	CheckedTextView notif_reminder;
	
	/**
	 * This only hides the option; a true argument never makes it visible again.
	 */
	public final void updateAutoBoostVisibility(boolean isAutoboost) {
		if(!isAutoboost) { pref_auto_boost.setVisibility(View.GONE); }
	}
	
	private ActivityHelper billingListener;
	
	/**
	 * AUTO_BOOST is first reset to false and then set true if any purchase is in the PURCHASED
	 * state, so an empty list clears it. AUTO_BOOST_SETTING is set to true only when the key is
	 * absent, so a stored user choice is kept. Nothing is committed if an exception occurs first,
	 * which leaves the preferences untouched.
	 */
	public final void refreshAutoBoostStatus() {
		try {
			List<PurchaseInfo> myPurchases = BillingManager.getPurchases(this);
			SharedPreferences prefs = getSharedPreferences("APP_PREFS", MODE_PRIVATE);
			
			SharedPreferences.Editor mEditor = prefs.edit();
			mEditor.putBoolean("AUTO_BOOST", false);
			
			for(PurchaseInfo purchInfo : myPurchases) {
				if(purchInfo.state == PurchaseState.PURCHASED) {
					mEditor.putBoolean("AUTO_BOOST", true);
					
					if(!prefs.contains("AUTO_BOOST_SETTING")) {
						mEditor.putBoolean("AUTO_BOOST_SETTING", true);
					}
				}
			}
			
			mEditor.commit();
		} catch(Exception e) { }
	}
	
	public final void toggleMainSpeed() {
		main_speed.setChecked(!(main_speed.isChecked()));
	}
	
	public final void toggleMainMemory() {
		main_memory.setChecked(!(main_memory.isChecked()));
	}
	
	public final void toggleMainNetwork() {
		main_network.setChecked(!(main_network.isChecked()));
	}
	
	public final void toggleReminder() {
		notif_reminder.setChecked(!(notif_reminder.isChecked()));
	}
	
	/**
	 * SUB_ATTEMPT values 0–7 request the first product id and increment the counter. Values 8–14
	 * request the second id and increment it. From 15 on the third id is requested without
	 * counting. For example, a count of 8 requests background_boost_199_t_7 and stores 9.
	 */
	public final void onAutoBoostClick() {
		SharedPreferences prefs = getSharedPreferences("APP_PREFS", MODE_PRIVATE);
		
		if(prefs.getBoolean("AUTO_BOOST", false) == true) {
			pref_auto_boost.setChecked(!(pref_auto_boost.isChecked()));
		} else if(prefs.getInt("SUB_ATTEMPT", 0) < 8) {
			SharedPreferences prefs2 = getSharedPreferences("APP_PREFS", MODE_PRIVATE);
			prefs2.edit().putInt("SUB_ATTEMPT", prefs2.getInt("SUB_ATTEMPT", 0) + 1).commit();
			
			BillingManager.requestSubscription(SettingsActivity.this, "background_boost_199");
		} else if(prefs.getInt("SUB_ATTEMPT", 0) < 15) {
			SharedPreferences prefs2 = getSharedPreferences("APP_PREFS", MODE_PRIVATE);
			prefs2.edit().putInt("SUB_ATTEMPT", prefs2.getInt("SUB_ATTEMPT", 0) + 1).commit();
			
			BillingManager.requestSubscription(SettingsActivity.this, "background_boost_199_t_7");
		} else {
			BillingManager.requestSubscription(SettingsActivity.this, "background_boost_199_t15");
		}
	}
	
	public final void openProtectedApps() {
		Intent protectedAppsIntent = new Intent(this, SpeedProtectActivity_.class);
		startActivity(protectedAppsIntent);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        billingListener = new SettingsCallbacks(this,this);
    	try {
    		BillingManager.registerListener(billingListener);
    		BillingManager.checkBillingSupported(this);
    		BillingManager.checkSubscriptionSupported(this);
    		BillingManager.restorePurchases(this);
    	} catch(Exception e) { return; }
    	
    	refreshAutoBoostStatus();
    }
	
	@Override
	protected void onDestroy() {
		try {
			// Exceptions during unregistering are ignored so that super.onDestroy still runs.
			BillingManager.unregisterListener(billingListener);
		} catch(Exception e) { }
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		// Each key is written only when it differs from its checkbox. The default of true means an
		// absent key counts as checked. AUTO_BOOST_SETTING is synced only if the key already
		// exists, and refreshAutoBoostStatus creates it on the first purchase.
		SharedPreferences prefs = getSharedPreferences("APP_PREFS", MODE_PRIVATE);
		if(prefs.getBoolean("MAIN_SPEED", true) && !(main_speed.isChecked())) {
			prefs.edit().putBoolean("MAIN_SPEED", false).commit();
		} else if(!prefs.getBoolean("MAIN_SPEED", true) && main_speed.isChecked()) {
			prefs.edit().putBoolean("MAIN_SPEED", true).commit();
		}
		
		if(prefs.getBoolean("MAIN_MEMORY", true) && !(main_memory.isChecked())) {
			prefs.edit().putBoolean("MAIN_MEMORY", false).commit();
		} else if(!prefs.getBoolean("MAIN_MEMORY", true) && main_memory.isChecked()) {
			prefs.edit().putBoolean("MAIN_MEMORY", true).commit();
		}
		
		if(prefs.getBoolean("MAIN_NETWORK", true) && !(main_network.isChecked())) {
			prefs.edit().putBoolean("MAIN_NETWORK", false).commit();
		} else if(!prefs.getBoolean("MAIN_NETWORK", true) && main_network.isChecked()) {
			prefs.edit().putBoolean("MAIN_NETWORK", true).commit();
		}
		
		if(prefs.getBoolean("REMINDER", true) && !(notif_reminder.isChecked())) {
			prefs.edit().putBoolean("REMINDER", false).commit();
		} else if(!prefs.getBoolean("REMINDER", true) && notif_reminder.isChecked()) {
			prefs.edit().putBoolean("REMINDER", true).commit();
		}
		
		if(prefs.contains("AUTO_BOOST_SETTING")) {
			if(prefs.getBoolean("AUTO_BOOST_SETTING", false) && !(pref_auto_boost.isChecked())) {
				prefs.edit().putBoolean("AUTO_BOOST_SETTING", false).commit();
			} else if(!prefs.getBoolean("AUTO_BOOST_SETTING", false) && pref_auto_boost.isChecked()) {
				prefs.edit().putBoolean("AUTO_BOOST_SETTING", true).commit();
			}
		}
		super.onPause();
	}
	
}
