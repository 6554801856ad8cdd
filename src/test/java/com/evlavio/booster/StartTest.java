/*
 * Resolves the launcher intent through the package manager and starts HomeActivity_ with it. The
 * test then checks the summary rows for the installed apps and that one alarm is scheduled.
 */
package com.evlavio.booster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.evlavio.booster.activities.HomeActivity_;

/** The app's start: the launcher activity that the manifest declares, as a phone starts it. */
public class StartTest extends BoosterTestCase {

  @Test
  public void launcherActivityShowsTheSummary() {
    // One user app with 5 × 1048576 bytes of cache and two running user apps. The system app, with
    // 4096 bytes of cache and a process, should not add to the cache-app count of 1.
    install("com.example.one", false, 5 * 1048576L, 101);
    install("com.example.two", false, 0, 102);
    install("com.example.system", true, 4096, 103);
    // Marks the first run as done, as start() does, before launching.
    prefs().edit().putLong("FIRST_RUN", 1L).commit();

    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(HomeActivity_.class.getName(), launch.getComponent().getClassName());
    Activity home = Robolectric.buildActivity(HomeActivity_.class, launch).setup().get();

    LinearLayout list = home.findViewById(R.id.featureIssueList);
    // Waits for all five rows; the test reads only rows 0, 2 and 3.
    runUntil(() -> list.getChildCount() == 5);
    assertEquals(text(R.string.dialog_item_running_apps_first, 2), row(list, 0));
    assertEquals(text(R.string.dialog_item_cache_app_first, 1), row(list, 2));
    assertEquals(text(R.string.dialog_item_cache_first, "5MB"), row(list, 3));
    // the start also schedules the background check
    assertEquals(1, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
  }
}
