/*
 * Robolectric tests of the background behaviour: the boot-time alarm, the periodic check's
 * reminder notification, the rate-the-app dialog and the shared wait dialog. Each test sets
 * preferences or installs apps through the BoosterTestCase helpers, triggers the behaviour by
 * broadcast, activity start or runCheck, and idles the main looper before asserting so queued work
 * has run.
 */
package com.evlavio.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.evlavio.booster.activities.HomeActivity_;
import com.evlavio.booster.services.NotificationService;

public class BackgroundTest extends BoosterTestCase {

  private NotificationManager notifications() {
    return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  private SharedPreferences rate() {
    // A separate preferences file from prefs(); mode 0 is private mode.
    return app.getSharedPreferences("applicationrate", 0);
  }

  @Test
  public void bootSchedulesTheCheckOnce() {
    ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    // Taken before the broadcast so the trigger time can be checked against it within a tolerance.
    long now = System.currentTimeMillis();
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    // Runs the work queued by sendBroadcast before the alarms are counted.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, alarms.getScheduledAlarms().size());
    ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
    assertEquals(AlarmManager.RTC, alarm.getType());
    assertEquals(AlarmManager.INTERVAL_HALF_DAY, alarm.getIntervalMs());
    // First trigger must be about twelve hours after now; 60000 ms allows one minute of drift.
    assertTrue(Math.abs(alarm.getTriggerAtMs() - now - AlarmManager.INTERVAL_HALF_DAY) < 60000);
    assertEquals(NotificationService.class.getName(),
        shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    start(HomeActivity_.class);
    assertEquals(1, alarms.getScheduledAlarms().size());
    // Same trigger time after a second boot and a launch shows the alarm was neither added again
    // nor replaced by a later one.
    assertEquals(alarm.getTriggerAtMs(), alarms.peekNextScheduledAlarm().getTriggerAtMs());
  }

  @Test
  public void reminderShowsAfterFiveChecks() {
    install("com.example.one", false, 1024, 0);
    // Starting at 4, this check only raises the count to 5; the next check posts notification 111
    // and resets the count to 0.
    prefs().edit().putInt("REMINDER_COUNT", 4).commit();
    runCheck();
    assertNull(shadowOf(notifications()).getNotification(111));
    assertEquals(5, prefs().getInt("REMINDER_COUNT", 0));

    runCheck();
    Notification note = shadowOf(notifications()).getNotification(111);
    assertEquals(app.getString(R.string.notification_boost_needed),
        note.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals(HomeActivity_.class.getName(),
        shadowOf(note.contentIntent).getSavedIntent().getComponent().getClassName());
    assertEquals(0, prefs().getInt("REMINDER_COUNT", -1));
  }

  @Test
  public void reminderOffNeverNotifies() {
    install("com.example.one", false, 1024, 0);
    // With REMINDER off the count still rises, 5 to 6, but nothing is posted.
    prefs().edit().putInt("REMINDER_COUNT", 5).putBoolean("REMINDER", false).commit();
    runCheck();
    assertNull(shadowOf(notifications()).getNotification(111));
    assertEquals(6, prefs().getInt("REMINDER_COUNT", 0));
  }

  @Test
  public void rateDialogAtTheSeventhLaunchTwoDaysOn() {
    long threeDaysAgo = System.currentTimeMillis() - 3 * 86400000L;
    // 86400000 ms is one day; a stored count of 6 makes this start the seventh launch, which shows
    // the dialog and resets the count to 0.
    rate().edit().putLong("launch_count", 6).putLong("date_first_launched", threeDaysAgo).commit();
    start(HomeActivity_.class);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals(0, rate().getLong("launch_count", -1));
    // The positive button only closes the dialog; dont_show_again stays false, so the prompt can
    // come back.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
    assertFalse(rate().getBoolean("dont_show_again", false));

    rate().edit().putLong("launch_count", 6).commit();
    start(HomeActivity_.class);
    dialog = ShadowAlertDialog.getLatestAlertDialog();
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The negative button opens the store listing and sets dont_show_again.
    assertEquals("market://details?id=com.evlavio.booster",
        shadowOf(app).getNextStartedActivity().getData().toString());
    assertTrue(rate().getBoolean("dont_show_again", false));

    rate().edit().putLong("launch_count", 6).commit();
    start(HomeActivity_.class);
    // After opting out no new dialog appears and the launch count is not raised.
    assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
    assertEquals(6, rate().getLong("launch_count", -1));
  }

  @Test
  public void noRateDialogBeforeSevenLaunchesOrTwoDays() {
    // Long ago but only the sixth launch; the next start is the seventh but only one day on, so
    // neither shows the dialog.
    rate().edit().putLong("launch_count", 5).putLong("date_first_launched", 1L).commit();
    start(HomeActivity_.class);
    rate().edit().putLong("date_first_launched", System.currentTimeMillis() - 86400000L).commit();
    start(HomeActivity_.class);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    assertEquals(7, rate().getLong("launch_count", -1));
  }

  @Test
  public void nestedWaitsKeepOneDialogUntilTheLastHide() {
    start(HomeActivity_.class);
    app.sendBroadcast(new Intent("com.evlavio.booster.base.intent.wait.SHOW").putExtra("message", "outer"));
    // Two SHOWs, one MESSAGE and one HIDE leave a single dialog still up with the latest message;
    // only the second HIDE closes it.
    app.sendBroadcast(new Intent("com.evlavio.booster.base.intent.wait.SHOW").putExtra("message", "inner"));
    app.sendBroadcast(new Intent("com.evlavio.booster.base.intent.wait.MESSAGE").putExtra("message", "step"));
    app.sendBroadcast(new Intent("com.evlavio.booster.base.intent.wait.HIDE"));
    shadowOf(Looper.getMainLooper()).idle();
    Dialog wait = ShadowDialog.getLatestDialog();
    assertEquals(1, ShadowDialog.getShownDialogs().size());
    assertTrue(wait.isShowing());
    assertEquals("step", shadowOf((ProgressDialog) wait).getMessage().toString());

    app.sendBroadcast(new Intent("com.evlavio.booster.base.intent.wait.HIDE"));
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(wait.isShowing());
  }
}
