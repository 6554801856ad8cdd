/*
 * Base home screen. On creation it mirrors purchase state into the APP_PREFS flags, then starts
 * HomeLoadTask, and starts it again on every resume. refreshSummary rebuilds a list of five text
 * rows from the figures BoostApplication last stored. Public helpers start the boost task and open
 * the speed, memory, network and settings screens, while the subclass sets the layout and binds
 * featureList.
 */
package com.evlavio.booster.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavio.booster.BoostApplication;
import com.evlavio.booster.R;
import com.evlavio.booster.base.activity.WaitActivity;

import java.util.Iterator;
import java.util.List;

import unnamed.BillingManager;
import unnamed.BoostStats;
import unnamed.BoostStep;
import unnamed.HomeLoadTask;
import unnamed.PurchaseInfo;
import unnamed.PurchaseState;
import unnamed.SizeFormatter;

public class HomeActivity extends WaitActivity {

    LinearLayout featureList;

    static {
        HomeActivity.class.getCanonicalName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must come before any content is set; the subclass calls setContentView only after this
        // onCreate returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        try {
            // AUTO_BOOST is reset to false and set true if any restored purchase is PURCHASED.
            // AUTO_BOOST_SETTING defaults to true only when unset. On an exception nothing is
            // committed and the old flags remain.
            BillingManager.restorePurchases(this);
        List purchases = BillingManager.getPurchases(this);
        SharedPreferences mPrefs = getSharedPreferences("APP_PREFS", 0);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putBoolean("AUTO_BOOST", false);
        for(Iterator iterator = purchases.iterator();iterator.hasNext();) {
            PurchaseInfo purchase = (PurchaseInfo) iterator.next();
            if (purchase.state == PurchaseState.PURCHASED) {
                prefsEditor.putBoolean("AUTO_BOOST", true);
                if (!(mPrefs.contains("AUTO_BOOST_SETTING")))
                prefsEditor.putBoolean("AUTO_BOOST_SETTING", true);
            }
        }
        prefsEditor.commit();
        } catch (Exception e) {
        }
        	// onResume follows onCreate, so on first display the load task is started twice.
        	new HomeLoadTask(this).execute(new String[0]);

    }

    /**
     * Static and reads stored values only, without rescanning; the counts are from the last
     * updateCacheStats and countRunningApps calls. It needs featureList bound and the application
     * to be a BoostApplication.
     */
    public static void refreshSummary(HomeActivity homeActivity) {
        int runningCount;
        int cacheCount;
        long cacheSize;
        int paddingVert;
        int paddingHorz;
        homeActivity.featureList.removeAllViews();
        runningCount = BoostApplication.fromContext(homeActivity).getRunningAppCount();
        cacheCount = BoostApplication.fromContext(homeActivity).getCacheCount();
        cacheSize = BoostApplication.fromContext(homeActivity).getCacheSize();

        // Converts dp to pixels and truncates. Example: at density 2.0, 20 dp gives 40 px of
        // vertical padding and 10 dp gives 20 px of horizontal padding.
        paddingVert = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, homeActivity.getResources().getDisplayMetrics());
        paddingHorz = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10F, homeActivity.getResources().getDisplayMetrics());
        {
            TextView item;
            item = new TextView(homeActivity);
            item.setTextAppearance(homeActivity, R.style.FeatureListItem);
            // Rows one, three and four fill a single format argument; rows two and five use their
            // strings unchanged.
            String value = homeActivity.getString(R.string.dialog_item_running_apps_first);
            item.setText(String.format(value, new Object[] {
                Integer.valueOf(runningCount)
            }));
            item.setPadding(paddingHorz, paddingVert, paddingHorz, paddingVert);
            homeActivity.featureList.addView(item);
        }
        {
            TextView item;
            item = new TextView(homeActivity);
            item.setTextAppearance(homeActivity, R.style.FeatureListItem);
            String value = homeActivity.getString(R.string.dialog_item_gc_first);
            item.setText(value);
            item.setPadding(paddingHorz, paddingVert, paddingHorz, paddingVert);
            homeActivity.featureList.addView(item);
        }
        {
            TextView item;
            item = new TextView(homeActivity);
            item.setTextAppearance(homeActivity, R.style.FeatureListItem);
            String value = homeActivity.getString(R.string.dialog_item_cache_app_first);
            item.setText(String.format(value, new Object[] {
                Integer.valueOf(cacheCount)
            }));
            item.setPadding(paddingHorz, paddingVert, paddingHorz, paddingVert);
            homeActivity.featureList.addView(item);
        }
        {
            TextView item = new TextView(homeActivity);
            item.setTextAppearance(homeActivity, R.style.FeatureListItem);
            String value = homeActivity.getString(R.string.dialog_item_cache_first);
            // The byte total is shown as text produced by SizeFormatter rather than as a raw
            // number.
            item.setText(String.format(value, new Object[] {
                SizeFormatter.formatSize(cacheSize)
            }));
            item.setPadding(paddingHorz, paddingVert, paddingHorz, paddingVert);
            homeActivity.featureList.addView(item);
        }
        {
            TextView item = new TextView(homeActivity);
            item.setTextAppearance(homeActivity, R.style.FeatureListItem);
            String value = homeActivity.getString(R.string.dialog_item_network_first);
            item.setText(value);
            item.setPadding(paddingHorz, paddingVert, paddingHorz, paddingVert);
            homeActivity.featureList.addView(item);
        }
    }

    public final void startBoostTask() {
        new BoostStats(this,true).execute(new BoostStep[0]);
    }

    public final void openSpeedActivity() {
        startActivity(new Intent(this, SpeedActivity_.class));
    }

    public final void openMemoryActivity() {
        startActivity(new Intent(this, MemoryActivity_.class));
    }

    public final void openNetworkActivity() {
        startActivity(new Intent(this, NetworkActivity_.class));
    }

    public final void openSettingsActivity() {
        startActivity(new Intent(this, SettingsActivity_.class));
    }

    @Override
    protected void onResume() {
        super.onResume();     
            new HomeLoadTask(this).execute(new String[0]);
    
    }

}
