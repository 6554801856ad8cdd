package com.evlavio.booster;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import com.evlavio.booster.services.NotificationService;

import unnamed.BillingManager;
import unnamed.PurchaseInfo;
import unnamed.PurchaseState;

/**
 * Installs user and system apps with package stats and running processes, and runs the main
 * looper while the app's background tasks work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BoosterTestCase {

  /** The pid of this app's own process, which runs in every test. */
  protected static final int OWN_PID = 200;

  protected Application app;
  private final List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();

  @Before
  public void setUpApp() {
    app = RuntimeEnvironment.getApplication();
    BillingManager.getPurchases(app).clear();
    ReflectionHelpers.<List<?>>getStaticField(BillingManager.class, "listeners").clear();
    packageStats().put(app.getPackageName(), stats(app.getPackageName(), 0));
    addProcess(app.getPackageName(), OWN_PID);
  }

  /** Lets no task of this test run on into the next one. */
  @After
  public void finishTasks() {
    drainTasks();
  }

  /** Installs a package whose stats give it the cache size, with a running process at pid. */
  protected void install(String packageName, boolean system, long cacheSize, int pid) {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = packageName;
    info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED | (system ? ApplicationInfo.FLAG_SYSTEM : 0);
    shadowOf(app.getPackageManager()).addPackage(info, stats(packageName, cacheSize));
    if (pid > 0) {
      addProcess(packageName, pid);
    }
  }

  private void addProcess(String packageName, int pid) {
    processes.add(new ActivityManager.RunningAppProcessInfo(packageName, pid, new String[] {packageName}));
    activityManager().setProcesses(processes);
  }

  protected org.robolectric.shadows.ShadowActivityManager activityManager() {
    return shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
  }

  private static PackageStats stats(String packageName, long cacheSize) {
    PackageStats stats = new PackageStats(packageName);
    stats.cacheSize = cacheSize;
    return stats;
  }

  private static Map<String, PackageStats> packageStats() {
    return ReflectionHelpers.getStaticField(ShadowPackageManager.class, "packageStatsMap");
  }

  protected SharedPreferences prefs() {
    return app.getSharedPreferences("APP_PREFS", 0);
  }

  /** Adds a purchased subscription to the billing stand-in. */
  protected void buy() {
    PurchaseInfo purchase = new PurchaseInfo();
    purchase.sku = "background_boost_199";
    purchase.state = PurchaseState.PURCHASED;
    BillingManager.getPurchases(app).add(purchase);
  }

  /** Starts the activity through its lifecycle up to resumed, with the first run done. */
  protected <T extends Activity> T start(Class<T> type) {
    if (!prefs().contains("FIRST_RUN")) {
      prefs().edit().putLong("FIRST_RUN", 1L).commit();
    }
    return Robolectric.buildActivity(type).setup().get();
  }

  /** Runs NotificationService's check on a worker thread, as a phone does, until it ends. */
  protected static void runCheck() {
    NotificationService service = Robolectric.buildIntentService(NotificationService.class).create().get();
    Thread worker = new Thread(() -> ReflectionHelpers.callInstanceMethod(service, "onHandleIntent",
        ReflectionHelpers.ClassParameter.from(Intent.class, new Intent(service, NotificationService.class))));
    worker.start();
    runUntil(() -> !worker.isAlive());
  }

  /** Runs the main looper until an activity of that class is started; returns its intent. */
  protected Intent runUntilStarted(Class<?> type) {
    Intent[] started = new Intent[1];
    runUntil(() -> {
      Intent intent = shadowOf(app).getNextStartedActivity();
      if (intent != null && intent.getComponent().getClassName().equals(type.getName())) {
        started[0] = intent;
      }
      return started[0] != null;
    });
    return started[0];
  }

  /** Runs the main looper until every AsyncTask queued so far has finished. */
  protected static void drainTasks() {
    AtomicBoolean done = new AtomicBoolean();
    AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
    runUntil(done::get);
    shadowOf(Looper.getMainLooper()).idle();
  }

  protected static List<String> dialogValues(Intent intent) {
    return Arrays.asList(intent.getStringArrayExtra("dialogValues"));
  }

  protected static String row(LinearLayout list, int index) {
    return ((TextView) list.getChildAt(index)).getText().toString();
  }

  protected String text(int resId, Object... args) {
    return String.format(app.getString(resId), args);
  }

  /** Runs the main looper until the condition holds, for at most 40 seconds. */
  protected static void runUntil(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 40000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    assertTrue("condition not reached in time", condition.getAsBoolean());
  }
}
