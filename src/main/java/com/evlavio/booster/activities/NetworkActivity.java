/*
 * Shows one signal-strength line in featureIssueList and starts a network boost. signalStrength
 * holds a reading on a 0–31 scale, with 99 meaning no signal. showSignalStrength turns that
 * reading plus a small random offset into a percentage text row. startNetworkCheck runs a
 * NetworkBoostTask, may register a service-state receiver, toggles airplane mode through the
 * application object and then sets dataLoaded, which adds a fixed bonus to later displays. A
 * subclass must fill telephonyManager and featureIssueList, because onCreate and the display use
 * them.
 */
package com.evlavio.booster.activities;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavio.booster.BoostApplication;
import com.evlavio.booster.R;
import com.evlavio.booster.base.activity.WaitActivity;

import java.util.Random;

import unnamed.NetworkBoostTask;
import unnamed.NetworkReceiver;
import unnamed.SignalStrengthListener;

public class NetworkActivity extends WaitActivity {
	/**
	 * Set only by startNetworkCheck. Once it is true, showSignalStrength adds 0.0762 to the random
	 * part, which is about 7.62 percentage points.
	 */
	private boolean dataLoaded = false;
	
	/**
	 * A value of 99 contributes nothing. Any other value is divided by 31, so 31 maps to a full
	 * 1.0 before the offsets are added.
	 */
	public int signalStrength = 0;
	private PhoneStateListener phoneStateListener = new SignalStrengthListener(this);
	/**
	 * Paired with airplaneModeReceiver in startNetworkCheck, so the receiver hears SERVICE_STATE
	 * broadcasts.
	 */
	private IntentFilter serviceStateFilter = new IntentFilter("android.intent.action.SERVICE_STATE");
	public BroadcastReceiver airplaneModeReceiver = new NetworkReceiver(this);
	
	LinearLayout featureIssueList;
	
	/**
	 * Not assigned in this class. onCreate calls listen on it, so a subclass must set it before
	 * calling super.onCreate.
	 */
	TelephonyManager telephonyManager;
	
	public static void showSignalStrength(NetworkActivity networkActivity) {
		networkActivity.featureIssueList.removeAllViews();
		
		Random r = new Random();
		
		float fSignalVal = r.nextFloat();
		
		// randomValue falls in [0, 0.03). For example, nextFloat 0.5 gives 0.015.
		float randomValue = (0 + fSignalVal * (3 - 0)) / 100;
		
		float signalStrengthVal = 0;
		
		if(networkActivity.dataLoaded) { signalStrengthVal = randomValue + 0.0762f; }
		else { signalStrengthVal = randomValue; }
		
		float largeStrengthVal = 0;
		
		if(networkActivity.signalStrength == 99) { /*NO SIGNAL*/ } else {
			int amount = networkActivity.signalStrength;
			float fDisplayVal = (float)amount;
			float fMaxVal = 31;
			float fSignal = fDisplayVal/fMaxVal;
			largeStrengthVal = fSignal;
		}
		
		int paddingVert = (int) TypedValue.applyDimension(TypedValue.
                COMPLEX_UNIT_DIP, 20, networkActivity.getResources().getDisplayMetrics());
		
		int paddingHorz = (int) TypedValue.applyDimension(TypedValue.
                COMPLEX_UNIT_DIP, 10, networkActivity.getResources().getDisplayMetrics());
		
		// The sum is scaled by 10000 and rounded, so the percentage keeps two decimals after
		// dividing by 100. Example: reading 20 gives 20/31 ≈ 0.6452, plus 0.015 random plus 0.0762
		// loaded is 0.7364, which rounds to 7364 and shows 73.64%.
		float signalStrength = (float)Math.round((signalStrengthVal + largeStrengthVal) * 10000);
		
		TextView signalStrengthText = new TextView(networkActivity);
		signalStrengthText.setTextAppearance(networkActivity, R.style.FeatureListItem);
		
		// A reading of 31 plus any offset would go over 100, so the percentage is capped there.
		double strengthAsPercent = signalStrength/100.0; if(strengthAsPercent > 100) { strengthAsPercent = 100; }
		signalStrengthText.setText(String.format(networkActivity.getString(R.string.dialog_item_network_strength), new StringBuilder().append(strengthAsPercent).append("%").toString()));
		signalStrengthText.setPadding(paddingHorz, paddingVert, paddingHorz, paddingVert);
		networkActivity.featureIssueList.addView(signalStrengthText);
	}
	
	public final void startNetworkCheck() {
		new NetworkBoostTask(this, this).execute();
		
		// The receiver is registered only when the airplane-mode setting is not 1. If airplane
		// mode is already on, no receiver is registered before the toggle.
		if(Settings.System.getInt(this.getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0) != 1) {
		    this.registerReceiver(this.airplaneModeReceiver,
		    		this.serviceStateFilter);
		}
		
		BoostApplication.fromContext(this).toggleAirplaneMode();
		// This is set after the toggle, so only displays after the first check get the bonus.
		dataLoaded = true;
	}
	
	public final void closeScreen() {
		this.finish();
	}
	
	public final void openSettings() {
		Intent settingsIntent = new Intent(this, SettingsActivity_.class);
		startActivity(settingsIntent);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        this.telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }
	
	@Override
	protected void onPause() {
		// Listening stops on pause and restarts in onResume, so signal callbacks arrive only while
		// the screen is in the foreground.
		this.telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_NONE);
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		this.telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
	}
}
