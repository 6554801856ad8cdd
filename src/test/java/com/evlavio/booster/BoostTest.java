/*
 * Robolectric tests of the boost paths end to end: the home button, the MAIN_SPEED switch, the
 * first-run offer and the paid auto-boost through the periodic check and WidgetService. Fake apps
 * are installed with chosen pids, and the tests poll with runUntil or runUntilStarted because the
 * boost runs as background steps with built-in sleeps, then check which pids ShadowProcess saw
 * killed.
 */
package com.evlavio.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import com.evlavio.booster.activities.BoostDialog_;
import com.evlavio.booster.activities.HomeActivity_;
import com.evlavio.booster.services.NotificationService;
import com.evlavio.booster.services.WidgetService;

import unnamed.SizeFormatter;

public class BoostTest extends BoosterTestCase {

  private void installApps() {
    install("com.example.one", false, 0, 201);
    install("com.example.kept", false, 0, 202);
    install("com.example.system", true, 0, 203);
    // Pid 201 is a plain user app, 202 is protected and 203 is a system app, so only 201 may be
    // killed.
    prefs().edit().putString("PROTECTED_APPS", "com.example.kept").commit();
  }

  @Test
  public void homeBoostClosesOnlyUnprotectedUserAppsAndShowsResults() {
    installApps();
    HomeActivity_ home = start(HomeActivity_.class);

    home.findViewById(R.id.actionButton).performClick();
    runUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog
        && ShadowDialog.getLatestDialog().isShowing());
    Dialog wait = ShadowDialog.getLatestDialog();

    Intent results = runUntilStarted(BoostDialog_.class);
    // Index 3 is the fourth and last line BoostStats adds.
    assertEquals(app.getString(R.string.dialog_item_gc), dialogValues(results).get(3));
    // The kill and the wait dialog's hide can land after the results intent, so both are polled.
    runUntil(() -> ShadowProcess.wasKilled(201) && !wait.isShowing());
    assertFalse(ShadowProcess.wasKilled(202));
    assertFalse(ShadowProcess.wasKilled(203));
    assertFalse(ShadowProcess.wasKilled(OWN_PID));
    assertEquals("com.example.one", activityManager().getBackgroundPackage());
  }

  @Test
  public void boostWithSpeedOffClosesNothing() {
    installApps();
    // With MAIN_SPEED off the cleanup skips killing apps, yet the results dialog still opens.
    prefs().edit().putBoolean("MAIN_SPEED", false).commit();
    HomeActivity_ home = start(HomeActivity_.class);

    home.findViewById(R.id.actionButton).performClick();
    runUntilStarted(BoostDialog_.class);
    // Drained so a late kill would still be caught by the assertion below.
    drainTasks();
    assertFalse(ShadowProcess.wasKilled(201));
  }

  @Test
  public void firstRunOffersTheBoostOnce() {
    // 3 * 1048576 bytes on one app and none on the other give 2 running apps, 1 cache app and 3 MB
    // in the offer.
    install("com.example.one", false, 3 * 1048576L, 211);
    install("com.example.two", false, 0, 212);
    HomeActivity_ home = Robolectric.buildActivity(HomeActivity_.class).setup().get();

    Intent offer = runUntilStarted(BoostDialog_.class);
    assertTrue(offer.getBooleanExtra("firstRun", false));
    assertEquals(text(R.string.dialog_item_running_apps_first, 2), dialogValues(offer).get(0));
    assertEquals(text(R.string.dialog_item_cache_app_first, 1), dialogValues(offer).get(1));
    assertEquals(text(R.string.dialog_item_cache_first, SizeFormatter.formatSize(3 * 1048576L)),
        dialogValues(offer).get(2));
    // FIRST_RUN is stamped non-zero, which is why the second launch below offers nothing.
    assertNotEquals(0L, prefs().getLong("FIRST_RUN", 0L));

    BoostDialog_ dialog = Robolectric.buildActivity(BoostDialog_.class, offer).setup().get();
    assertEquals(View.GONE, dialog.findViewById(R.id.subscribe).getVisibility());
    assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialogButtonPrompt1).getVisibility());
    // OK finishes the offer and starts a boost that opens another results dialog and kills both
    // apps.
    dialog.findViewById(R.id.dialogButtonOK).performClick();
    assertTrue(dialog.isFinishing());
    runUntilStarted(BoostDialog_.class);
    runUntil(() -> ShadowProcess.wasKilled(211) && ShadowProcess.wasKilled(212));

    Robolectric.buildActivity(HomeActivity_.class).setup();
    drainTasks();
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void autoBoostRunsOnlyWhenPaid() {
    install("com.example.one", false, 1024, 221);
    start(HomeActivity_.class);
    drainTasks();
    // Unpaid, the check only raises REMINDER_COUNT to 1 and starts no service.
    runCheck();
    assertEquals(1, prefs().getInt("REMINDER_COUNT", 0));
    assertNull(shadowOf(app).getNextStartedService());

    buy();
    start(HomeActivity_.class);
    drainTasks();
    runCheck();
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification note = shadowOf(manager).getNotification(111);
    assertEquals(app.getString(R.string.notification_boost_executed),
        note.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals(text(R.string.notification_boost_executed_count, 1),
        note.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

    Intent boost = shadowOf(app).getNextStartedService();
    assertEquals("com.evlavio.booster.INSTANT_BOOST", boost.getAction());
    assertEquals(WidgetService.class.getName(), boost.getComponent().getClassName());
    // The started service is created and run by hand here, since the test only sees its recorded
    // intent.
    Robolectric.buildService(WidgetService.class, boost).create().startCommand(0, 1);
    runUntil(() -> ShadowProcess.wasKilled(221));
    drainTasks();
    // The service's boost kills the app but opens no results dialog.
    assertNull(shadowOf(app).getNextStartedActivity());
  }
}
