/*
 * A speed screen that lists the running-app count and a second fixed message in featureIssueList,
 * a layout field a subclass supplies. Every resume starts a ResultsLoadTask, and startScanTask
 * starts a SpeedScanTask. The static showOptimizationResults clears the list before adding its two
 * rows, so repeated calls replace the rows instead of stacking them.
 */
package com.evlavio.booster.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavio.booster.BoostApplication;
import com.evlavio.booster.R;
import com.evlavio.booster.base.activity.WaitActivity;

import unnamed.ResultsLoadTask;
import unnamed.SpeedScanTask;

public class SpeedActivity extends WaitActivity {
	LinearLayout featureIssueList;
	
	public static void showOptimizationResults(SpeedActivity speedActivity) {
		speedActivity.featureIssueList.removeAllViews();
		
		int runningApps = BoostApplication.fromContext(speedActivity).getRunningAppCount();
		
		// The 20 dp vertical and 10 dp horizontal paddings are converted to pixels for the current
		// density, and the cast truncates them. At density 2.0 this gives 40 and 20 px.
		int paddingVert = (int) TypedValue.applyDimension(TypedValue.
                COMPLEX_UNIT_DIP, 20, speedActivity.getResources().getDisplayMetrics());
		
		int paddingHorz = (int) TypedValue.applyDimension(TypedValue.
                COMPLEX_UNIT_DIP, 10, speedActivity.getResources().getDisplayMetrics());
		
		TextView runningAppsText = new TextView(speedActivity);
		runningAppsText.setTextAppearance(speedActivity, R.style.FeatureListItem);
		runningAppsText.setText(String.format(speedActivity.getString(R.string.dialog_item_running_apps_first), Integer.valueOf(runningApps)));
		runningAppsText.setPadding(paddingHorz, paddingVert, paddingHorz, paddingVert);
		speedActivity.featureIssueList.addView(runningAppsText);
		
		TextView gcRunText = new TextView(speedActivity);
		gcRunText.setTextAppearance(speedActivity, R.style.FeatureListItem);
		gcRunText.setText(speedActivity.getString(R.string.dialog_item_gc_first));
		gcRunText.setPadding(paddingHorz, paddingVert, paddingHorz, paddingVert);
		speedActivity.featureIssueList.addView(gcRunText);
	}
	
	public final void startScanTask() {
		new SpeedScanTask(this, this).execute();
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
    }
	
	@Override
	public void onResume() {
		super.onResume();
		// This runs on every resume, not only the first, so returning from settings reloads the
		// results.
		ResultsLoadTask loadResults = new ResultsLoadTask(this);
        loadResults.execute();
	}
	
}
