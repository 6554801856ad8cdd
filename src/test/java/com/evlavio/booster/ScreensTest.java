/*
 * Drives the speed, memory and network screens from start to result under Robolectric. Each test
 * installs packages or sets a signal, starts the screen, and waits for its issue list to fill from
 * background work. It then taps the action button and checks the BoostDialog_ intent that the
 * screen starts next. The helpers inherited from BoosterTestCase run the main looper until each
 * step has landed, so the asserts don't race the app's AsyncTasks.
 */
package com.evlavio.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

import com.evlavio.booster.activities.BoostDialog_;
import com.evlavio.booster.activities.MemoryActivity_;
import com.evlavio.booster.activities.NetworkActivity_;
import com.evlavio.booster.activities.SettingsActivity_;
import com.evlavio.booster.activities.SpeedActivity_;

public class ScreensTest extends BoosterTestCase {

  @Test
  public void speedClosesTheRunningUserApps() {
    // Two user apps run at pids 301 and 302, and a system app runs at 303, so the "2" expected in
    // the first row counts only the user apps.
    install("com.example.one", false, 0, 301);
    install("com.example.two", false, 0, 302);
    install("com.example.system", true, 0, 303);
    SpeedActivity_ speed = start(SpeedActivity_.class);
    LinearLayout list = speed.findViewById(R.id.featureIssueList);
    // The rows are added by background work, so the test waits for both instead of reading the
    // list at once.
    runUntil(() -> list.getChildCount() == 2);
    assertEquals(text(R.string.dialog_item_running_apps_first, 2), row(list, 0));
    assertEquals(app.getString(R.string.dialog_item_gc_first), row(list, 1));

    speed.findViewById(R.id.actionButton).performClick();
    // The dialog intent carries the result lines under "dialogValues" and a prompt string resource
    // id under "buttonPrompt2".
    Intent results = runUntilStarted(BoostDialog_.class);
    assertEquals(Arrays.asList(text(R.string.dialog_item_running_apps, 2), app.getString(R.string.dialog_item_gc)),
        dialogValues(results));
    assertEquals(R.string.dialog_speed_line_1, results.getIntExtra("buttonPrompt2", 0));
    // Killing happens after the click returns, so the test waits for it; the system app's pid 303
    // must be left alone.
    runUntil(() -> ShadowProcess.wasKilled(301) && ShadowProcess.wasKilled(302));
    assertFalse(ShadowProcess.wasKilled(303));

    speed.findViewById(R.id.settingsButton).performClick();
    assertEquals(SettingsActivity_.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    // The navigation button closes the screen rather than starting another one.
    speed.findViewById(R.id.navButton1).performClick();
    assertTrue(speed.isFinishing());
  }

  @Test
  public void memoryShowsAndClearsTheCaches() {
    // One app holds 2 × 1048576 bytes of cache, which shows as "2MB", and the other holds none;
    // neither has a process running.
    install("com.example.one", false, 2 * 1048576L, 0);
    install("com.example.two", false, 0, 0);
    List<String> steps = new ArrayList<>();
    // Records the "message" extra of each progress broadcast, so the test can tell which boost
    // steps were reached.
    app.registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        steps.add(intent.getStringExtra("message"));
      }
    }, new IntentFilter("com.evlavio.booster.base.intent.wait.MESSAGE"));
    MemoryActivity_ memory = start(MemoryActivity_.class);
    LinearLayout list = memory.findViewById(R.id.featureIssueList);
    runUntil(() -> list.getChildCount() == 2);
    assertEquals(text(R.string.dialog_item_cache_app_first, 1), row(list, 0));
    assertEquals(text(R.string.dialog_item_cache_first, "2MB"), row(list, 1));

    memory.findViewById(R.id.actionButton).performClick();
    Intent results = runUntilStarted(BoostDialog_.class);
    assertEquals(Arrays.asList(app.getString(R.string.dialog_item_cache_app_none),
        app.getString(R.string.dialog_item_cache_none), app.getString(R.string.dialog_item_gc)),
        dialogValues(results));
    assertEquals(R.string.dialog_memory_line_1, results.getIntExtra("buttonPrompt2", 0));
    // the free storage step runs in its own task, queued behind the boost
    runUntil(() -> steps.contains("Clearing all cache..."));
  }

  @Test
  public void networkShowsTheSignalAndTogglesAirplaneMode() {
    NetworkActivity_ network = start(NetworkActivity_.class);
    LinearLayout list = network.findViewById(R.id.featureIssueList);
    // Only the GSM part is filled, with a reading of -83; the other technologies keep their
    // defaults.
    SignalStrength gsm15 = new SignalStrength(new CellSignalStrengthCdma(),
        new CellSignalStrengthGsm(-83, 0, Integer.MAX_VALUE), new CellSignalStrengthWcdma(),
        new CellSignalStrengthTdscdma(), new CellSignalStrengthLte(), new CellSignalStrengthNr());
    shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSignalStrength(gsm15);
    runUntil(() -> list.getChildCount() == 1);
    String shown = row(list, 0);
    // Takes the text after ": " and drops the final character, then parses what is left as the
    // shown percentage.
    double percent = Double.parseDouble(shown.substring(shown.indexOf(": ") + 2, shown.length() - 1));
    assertTrue(shown, percent >= 48.38 && percent < 51.39);

    network.findViewById(R.id.actionButton).performClick();
    // The click writes airplane_mode_on = 1 before it returns.
    assertEquals(1, Settings.System.getInt(app.getContentResolver(), "airplane_mode_on", 0));
    // A service state broadcast lets the screen react and switch airplane mode back off; the
    // results dialog only follows after that.
    app.sendBroadcast(new Intent("android.intent.action.SERVICE_STATE"));
    runUntil(() -> Settings.System.getInt(app.getContentResolver(), "airplane_mode_on", 0) == 0);

    Intent results = runUntilStarted(BoostDialog_.class);
    assertEquals(Arrays.asList(app.getString(R.string.dialog_item_network)), dialogValues(results));
    assertEquals(R.string.dialog_network_line_1, results.getIntExtra("buttonPrompt2", 0));
  }
}
