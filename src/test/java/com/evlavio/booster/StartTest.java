package com.evlavio.booster;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.evlavio.booster.activities.HomeActivity_;

import unnamed.SizeFormatter;

public class StartTest extends BoosterTestCase {

  @Test
  public void launcherActivityShowsTheSummary() throws Exception {
    install("com.example.one", false, 5 * 1048576L, 101);
    install("com.example.two", false, 0, 102);
    install("com.example.system", true, 4096, 103);
    app.getSharedPreferences("APP_PREFS", 0).edit().putLong("FIRST_RUN", 1L).commit();

    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(HomeActivity_.class.getName(), launch.getComponent().getClassName());
    Activity home = Robolectric.buildActivity(HomeActivity_.class, launch).setup().get();

    LinearLayout list = home.findViewById(R.id.featureIssueList);
    runUntil(() -> list.getChildCount() == 5 && BoostApplication.fromContext(home).getCacheCount() == 1);
    assertEquals(app.getString(R.string.dialog_item_running_apps_first).replace("%d", "2"),
        ((TextView) list.getChildAt(0)).getText().toString());
    assertEquals(app.getString(R.string.dialog_item_cache_app_first).replace("%d", "1"),
        ((TextView) list.getChildAt(2)).getText().toString());
    assertEquals(String.format(app.getString(R.string.dialog_item_cache_first), SizeFormatter.formatSize(5 * 1048576L)),
        ((TextView) list.getChildAt(3)).getText().toString());
  }
}
