package com.evlavio.booster;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import unnamed.BillingManager;

/**
 * Installs user and system apps with package stats and running processes, and runs the main
 * looper while the app's background tasks work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BoosterTestCase {

  protected Application app;
  private final List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();

  @Before
  public void setUpApp() {
    app = RuntimeEnvironment.getApplication();
    BillingManager.getPurchases(app).clear();
    packageStats().put(app.getPackageName(), stats(app.getPackageName(), 0));
  }

  @After
  public void tearDownApp() {
    BillingManager.getPurchases(app).clear();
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
      processes.add(new ActivityManager.RunningAppProcessInfo(packageName, pid, new String[] {packageName}));
      activityManager().setProcesses(processes);
    }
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
