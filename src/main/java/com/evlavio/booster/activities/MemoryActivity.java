/*
 * Base memory screen. Every resume starts MemoryLoadTask. refreshSummary rebuilds two rows, the
 * number of apps with cache and the total cache size, from the figures BoostApplication last
 * stored. startCleanTask runs MemoryBoostTask, and the subclass sets the layout and binds the list
 * and buttons.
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

import unnamed.BoostStep;
import unnamed.MemoryBoostTask;
import unnamed.MemoryLoadTask;
import unnamed.SizeFormatter;

public class MemoryActivity extends WaitActivity {

	LinearLayout featureList;

	/**
	 * Reads stored totals only, without rescanning, and uses the same 20 dp by 10 dp row padding
	 * as the home screen. It needs featureList bound.
	 */
	public static void refreshSummary(MemoryActivity memoryActivity) {

		memoryActivity.featureList.removeAllViews();
		int cacheCount = BoostApplication.fromContext(memoryActivity).getCacheCount();
		long cacheSize = BoostApplication.fromContext(memoryActivity).getCacheSize();
		int paddingVert = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 20F,
				memoryActivity.getResources().getDisplayMetrics());
		int paddingHorz = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 10F,
				memoryActivity.getResources().getDisplayMetrics());
		TextView cacheAppsText = new TextView(memoryActivity);
		cacheAppsText.setTextAppearance(memoryActivity, R.style.FeatureListItem);
		String cacheAppsFormat = memoryActivity
				.getString(R.string.dialog_item_cache_app_first);
		cacheAppsText.setText(String.format(cacheAppsFormat,
				new Object[] { Integer.valueOf(cacheCount) }));
		cacheAppsText.setPadding(paddingHorz, paddingVert,
				paddingHorz, paddingVert);
		memoryActivity.featureList.addView(cacheAppsText);
		TextView cacheSizeText = new TextView(memoryActivity);
		cacheSizeText.setTextAppearance(memoryActivity, R.style.FeatureListItem);
		String cacheSizeFormat = memoryActivity
				.getString(R.string.dialog_item_cache_first);
		cacheSizeText.setText(String.format(cacheSizeFormat,
				new Object[] { SizeFormatter.formatSize(cacheSize) }));
		cacheSizeText.setPadding(paddingHorz, paddingVert, paddingHorz,
				paddingVert);
		memoryActivity.featureList.addView(cacheSizeText);
	}

	public final void startCleanTask() {
		new MemoryBoostTask(this,this).execute(new BoostStep[0]);
	}

	public final void finishActivity() {
		finish();
	}

	public final void openSettingsActivity() {
		startActivity(new Intent(this, SettingsActivity_.class));
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Comes before the subclass sets content, which happens after this method returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
       
    }

    @Override
    public void onResume() {
    	super.onResume();
    	// Reloads on each resume, so the figures are refreshed whenever the screen returns to the
    	// front.
    	new MemoryLoadTask(this).execute();
    }
}
