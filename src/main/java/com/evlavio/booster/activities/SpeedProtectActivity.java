/*
 * A list screen where apps are marked as protected. The choice is saved in APP_PREFS under
 * PROTECTED_APPS as package names joined by _!_. onStart reads that string into savedProtectedApps
 * and starts a ProtectedAppsLoader, and showAppList then builds the adapter or closes the screen
 * when the list is empty. Taps flip a row's checkbox and add or remove that item in the adapter,
 * and onPause writes the adapter's items back. The static accessors let other classes set the app
 * list and read it and the saved names.
 */
package com.evlavio.booster.activities;

import android.app.ListActivity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ListView;

import com.evlavio.booster.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppItem;
import unnamed.AppListAdapter;
import unnamed.ProtectedAppsAdapter;
import unnamed.ProtectedAppsLoader;

public class SpeedProtectActivity extends ListActivity {
	private List<AppItem> appList;
	private List<String> savedProtectedApps;
	private AppListAdapter protectionAdapter;
	
	public static void setAppList(SpeedProtectActivity speedProtectActivity, List<AppItem> appList) { speedProtectActivity.appList = appList; }
	public static List<AppItem> getAppList(SpeedProtectActivity speedProtectActivity) { return speedProtectActivity.appList; }
	public static List<String> getSavedProtectedApps(SpeedProtectActivity speedProtectActivity) { return speedProtectActivity.savedProtectedApps; }
	
	public static void showAppList(SpeedProtectActivity speedProtectActivity) {
		// appList must already be set through setAppList. An empty list closes the screen instead
		// of showing an empty adapter.
		if(speedProtectActivity.appList.size() == 0) {
			speedProtectActivity.finish();
		} else {
			speedProtectActivity.protectionAdapter = new ProtectedAppsAdapter(speedProtectActivity, speedProtectActivity, speedProtectActivity.appList);
			speedProtectActivity.setListAdapter(speedProtectActivity.protectionAdapter);
			speedProtectActivity.protectionAdapter.notifyDataSetChanged();
		}
	}
	
	public final void closeActivity() {
		this.finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
	
	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {
		CheckBox appCheckBox = (CheckBox) view.findViewById(R.id.protect_check);
		// The new state is the inverse of the box's current state. The row position indexes
		// appList, so the rows must keep appList's order.
		boolean isChecked = !appCheckBox.isChecked();
		appCheckBox.setChecked(isChecked);
		
		if(isChecked) {
			protectionAdapter.addItem(this.appList.get(position));
		} else {
			protectionAdapter.removeItem(this.appList.get(position));
		}
	}
	
	@Override
	protected void onPause() {
		// the adapter is only set once the app list has been loaded
		if(protectionAdapter != null) {
			List<AppItem> protectItems = protectionAdapter.getItems();
			// For example, items a.b and c.d give "a.b_!_c.d". The separator goes only between
			// names, so zero items save an empty string and one item saves just its name.
			String sSaveItems = "";
			
			SharedPreferences prefs = getSharedPreferences("APP_PREFS", MODE_PRIVATE);
			for(AppItem protectItem : protectItems) {
				if(sSaveItems.length() > 0) {
					sSaveItems = new StringBuilder().append(sSaveItems).append("_!_").toString();
				}
				
				sSaveItems = new StringBuilder().append(sSaveItems).append(protectItem.getPackageName()).toString();
			}
			
			prefs.edit().putString("PROTECTED_APPS", sSaveItems).commit();
		}
		
		super.onPause();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		SharedPreferences prefs = getSharedPreferences("APP_PREFS", MODE_PRIVATE);
    	String savedItems = prefs.getString("PROTECTED_APPS","");
    	
    	// An empty stored string splits into a list holding one empty string, not an empty list.
    	savedProtectedApps = new ArrayList<String>(Arrays.asList(savedItems.split("_!_")));
    	
    	// This is started on each onStart, so coming back to the screen reloads the list and
    	// rereads the saved names.
    	new ProtectedAppsLoader(this).start();
	}
	
}
