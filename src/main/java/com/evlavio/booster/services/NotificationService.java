/*
 * IntentService that runs a periodic boost check. scheduleAlarm sets a repeating alarm that starts
 * this service, first twelve hours ahead and then every half day. onHandleIntent refreshes
 * running-app and cache statistics on BoostApplication and totals what could be freed. It then
 * does one of three things: it triggers an instant boost through WidgetService and builds a result
 * notification, it posts a reminder notification, or it raises a reminder counter in the APP_PREFS
 * preferences. Both notifications use id 111, so a newer one replaces an older one.
 */
package com.evlavio.booster.services;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.evlavio.booster.BoostApplication;
import com.evlavio.booster.R;
import com.evlavio.booster.activities.HomeActivity_;

import java.util.Calendar;

public class NotificationService extends IntentService {

  private static final String TAG = NotificationService.class.toString();

  public NotificationService() {
    super(TAG);
  }

  /**
   * This is the non-forced entry point, so repeated boots or calls leave an existing schedule
   * unchanged.
   */
  public static void scheduleBoostCheck(Context context) {
    scheduleAlarm(context, false);
  }

  public static void scheduleAlarm(final Context context, final boolean force) {
    // Only schedule when forced or when no alarm is pending yet
    if (force || PendingIntent.getService(context, 0, createServiceIntent(context),
        PendingIntent.FLAG_NO_CREATE) == null) {
      AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(System.currentTimeMillis());
      // Adding hours through Calendar handles the day rollover; for example, 20:00 now gives a
      // first trigger at 08:00 the next day.
      calendar.add(Calendar.HOUR_OF_DAY, 12);

      PendingIntent alarmIntent =
          PendingIntent.getService(context, 0, createServiceIntent(context), 0);
      // RTC alarms do not wake the device; an alarm that comes due while the device sleeps is
      // delivered at the next wake.
      alarmManager.setRepeating(AlarmManager.RTC, calendar.getTimeInMillis(),
          AlarmManager.INTERVAL_HALF_DAY, alarmIntent);
    }
  }

  private static Intent createServiceIntent(Context context) {
    return new Intent(context, NotificationService.class);
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    SharedPreferences prefs = getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE);
    BoostApplication application = BoostApplication.fromContext(this);

    application.countRunningApps();
    application.updateCacheStats();

    int count = 0;
    // The first three running apps are never counted as stoppable, and the result is clamped at
    // zero; for example, 5 running apps and 2 cached apps give a count of 2 + 2 = 4.
    int stoppableApps = Math.max(application.getRunningAppCount() - 3, 0);
    count += stoppableApps;
    int cacheCount = application.getCacheCount();
    count += cacheCount;

    // Auto-boost needs both AUTO_BOOST (default true) and AUTO_BOOST_SETTING (default false), so
    // auto-boost stays off until the setting is written as true.
    if (count > 0 && prefs.getBoolean("AUTO_BOOST", true) && prefs.getBoolean("AUTO_BOOST_SETTING", false))
    {
    	// Starts the boost through WidgetService's action string; the notification below is built
    	// whether or not REMINDER allows it to be posted.
    	startService(new Intent(this, WidgetService.class).setAction("com.evlavio.booster.INSTANT_BOOST"));
    	
    	NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

    	String title = getString(R.string.notification_boost_executed);
    	String message = String.format(getString(R.string.notification_boost_executed_count), Integer.valueOf(count));
    	
    	Notification note=new Notification(R.drawable.ic_launcher, title, System.currentTimeMillis());

    	// The content intent wraps an empty Intent that names no target component.
    	PendingIntent i=PendingIntent.getActivity(this, 0,
                             new Intent(), 0);
    	
    	note.flags = Notification.FLAG_AUTO_CANCEL;
    	note.setLatestEventInfo(this, title, message, i);

    	if (prefs.getBoolean("REMINDER", true))
    	{
    		nm.notify(111, note);
    	}

    }
    else if (count > 0 && prefs.getBoolean("REMINDER", true) && prefs.getInt("REMINDER_COUNT", 0) >= 5) 
    {
      // Resets the counter first, so the next reminder again waits for five counted runs.
      prefs.edit().putInt("REMINDER_COUNT", 0).commit();

      NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

      String title = getString(R.string.notification_boost_needed);
      String message = String.format(getString(R.string.notification_boost_needed_count), Integer.valueOf(count));

      Notification note=new Notification(R.drawable.ic_launcher, title, System.currentTimeMillis());
      note.defaults |= Notification.DEFAULT_LIGHTS;
      note.flags = Notification.FLAG_AUTO_CANCEL;

      Intent notificationIntent = new Intent(this, HomeActivity_.class);
      notificationIntent.setAction(Intent.ACTION_VIEW);
      // NEW_TASK is needed because a service has no activity task to start the screen into.
      notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

      PendingIntent pendingIntent =
              PendingIntent.getActivity(this, 0, notificationIntent,
              0);

      note.setLatestEventInfo(this, title, message, pendingIntent);

      nm.notify(111, note);
    }
    else
    {
      // Counts every run that neither boosted nor reminded, including runs where nothing could be
      // freed.
      prefs.edit().putInt("REMINDER_COUNT", prefs.getInt("REMINDER_COUNT", 0) + 1).commit();
    }
  }
}
