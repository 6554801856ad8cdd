/*
 * Checks the stored flags of SettingsActivity_, the auto boost switch for paid and unpaid users,
 * the protected apps screen, and the subscription box on BoostDialog_. Billing requests are
 * observed through the "BillingManager" log tag. Each request logs "refused " plus its sku and is
 * cancelled, so the newest log line names the last sku that was asked for. Every preference is
 * read back from the same APP_PREFS file that the screens write.
 */
package com.evlavio.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import com.evlavio.booster.activities.BoostDialog_;
import com.evlavio.booster.activities.SettingsActivity_;
import com.evlavio.booster.activities.SpeedProtectActivity_;

import unnamed.AppItem;

public class SettingsTest extends BoosterTestCase {

  /**
   * Returns null when nothing was logged under the tag in this test, so a null result proves that
   * no subscription was requested.
   */
  private static String lastRequest() {
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("BillingManager");
    return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
  }

  private static boolean checked(ActivityController<?> screen, int id) {
    return ((CheckedTextView) screen.get().findViewById(id)).isChecked();
  }

  @Test
  public void settingsFlipTheStoredFlagsAndSaveThemOnPause() {
    // Only MAIN_MEMORY is stored, as false. The expected states {true, false, true, true} show
    // that a flag with no stored value is shown checked.
    prefs().edit().putBoolean("MAIN_MEMORY", false).commit();
    ActivityController<SettingsActivity_> settings = Robolectric.buildActivity(SettingsActivity_.class).setup();
    int[] flags = {R.id.main_speed, R.id.main_memory, R.id.main_network, R.id.notif_reminder};
    boolean[] shown = {true, false, true, true};
    // Each click flips the box at once, but nothing is saved until pause, which is why the
    // preference asserts come after settings.pause().
    for (int i = 0; i < flags.length; i++) {
      assertEquals(shown[i], checked(settings, flags[i]));
      settings.get().findViewById(flags[i]).performClick();
      assertEquals(!shown[i], checked(settings, flags[i]));
    }
    settings.pause();
    assertFalse(prefs().getBoolean("MAIN_SPEED", true));
    assertTrue(prefs().getBoolean("MAIN_MEMORY", false));
    assertFalse(prefs().getBoolean("MAIN_NETWORK", true));
    assertFalse(prefs().getBoolean("REMINDER", true));
  }

  @Test
  public void autoBoostUnpaidRequestsTheSubscriptionByAttempt() {
    ActivityController<SettingsActivity_> settings = Robolectric.buildActivity(SettingsActivity_.class).setup();
    View autoBoost = settings.get().findViewById(R.id.pref_auto_boost);
    // Traced: SUB_ATTEMPT 7 asks for the base sku and stores 8. At 8 the request is for "_t_7" and
    // 9 is stored. After SUB_ATTEMPT is reset to 14, the request is "_t_7" and 15 is stored. At 15
    // the request is "t15" twice, and the count stays at 15.
    String[] skus = {"background_boost_199", "background_boost_199_t_7", "background_boost_199_t_7",
        "background_boost_199_t15", "background_boost_199_t15"};
    int[] attempts = {8, 9, 15, 15, 15};
    prefs().edit().putInt("SUB_ATTEMPT", 7).commit();
    for (int i = 0; i < skus.length; i++) {
      if (i == 2) {
        prefs().edit().putInt("SUB_ATTEMPT", 14).commit();
      }
      autoBoost.performClick();
      assertEquals("refused " + skus[i], lastRequest());
      assertEquals(attempts[i], prefs().getInt("SUB_ATTEMPT", 0));
    }
    // Every request is refused, so the switch ends unchecked and AUTO_BOOST stays false.
    assertFalse(checked(settings, R.id.pref_auto_boost));
    assertFalse(prefs().getBoolean("AUTO_BOOST", false));
  }

  @Test
  public void autoBoostPaidTogglesTheSetting() {
    // The purchase is added before setup, and setup then stores AUTO_BOOST as true and shows the
    // switch checked.
    buy();
    ActivityController<SettingsActivity_> settings = Robolectric.buildActivity(SettingsActivity_.class).setup();
    assertTrue(prefs().getBoolean("AUTO_BOOST", false));
    assertTrue(checked(settings, R.id.pref_auto_boost));
    settings.get().findViewById(R.id.pref_auto_boost).performClick();
    // A paid user's click makes no billing request; it only flips the switch, which is saved under
    // AUTO_BOOST_SETTING on pause.
    assertNull(lastRequest());
    settings.pause();
    assertFalse(prefs().getBoolean("AUTO_BOOST_SETTING", true));
  }

  @Test
  public void protectedAppsListTheUserAppsAndStoreTheChecked() {
    install("com.example.one", false, 0, 0);
    install("com.example.two", false, 0, 0);
    install("com.example.three", false, 0, 0);
    install("com.example.system", true, 0, 0);
    // The protected list is stored as package names joined by "_!_".
    prefs().edit().putString("PROTECTED_APPS", "com.example.two_!_com.example.three").commit();
    ActivityController<SettingsActivity_> settings = Robolectric.buildActivity(SettingsActivity_.class).setup();
    settings.get().findViewById(R.id.protected_apps).performClick();
    Intent open = shadowOf(app).getNextStartedActivity();
    assertEquals(SpeedProtectActivity_.class.getName(), open.getComponent().getClassName());

    // The protect screen is built from the exact intent that the settings click started.
    ActivityController<SpeedProtectActivity_> screen = Robolectric.buildActivity(SpeedProtectActivity_.class, open).setup();
    ListView list = screen.get().getListView();
    // The adapter only arrives after the apps load in the background.
    runUntil(() -> list.getAdapter() != null);
    // Lays out the rows, so getChildAt returns the checkbox of each item.
    shadowOf(list).populateItems();
    ListAdapter adapter = list.getAdapter();
    // Three rows for the three user apps, with the system app left out.
    assertEquals(3, adapter.getCount());
    for (int i = 0; i < 3; i++) {
      String name = ((AppItem) adapter.getItem(i)).getPackageName();
      CheckBox box = list.getChildAt(i).findViewById(R.id.protect_check);
      assertEquals(name, !name.equals("com.example.one"), box.isChecked());
      // Clicking "one" and "three" flips both of them. "two" stays first in the stored list, "one"
      // is appended and "three" drops out.
      if (!name.equals("com.example.two")) {
        shadowOf(list).performItemClick(i);
      }
    }
    screen.pause();
    assertEquals("com.example.two_!_com.example.one", prefs().getString("PROTECTED_APPS", ""));

    screen.get().findViewById(R.id.actionButton).performClick();
    assertTrue(screen.get().isFinishing());
  }

  @Test
  public void protectedAppsCloseWithNoUserApps() {
    install("com.example.system", true, 0, 0);
    SpeedProtectActivity_ screen = Robolectric.buildActivity(SpeedProtectActivity_.class).setup().get();
    // With no user app installed, the screen finishes by itself once loading is done.
    runUntil(screen::isFinishing);
  }

  @Test
  public void subscriptionDialogRequestsWhenChecked() {
    // A bare result intent with one line, enough for the dialog to set up.
    Intent results = new Intent(app, BoostDialog_.class).putExtra("dialogValues", new String[] {"done"});
    BoostDialog_ dialog = Robolectric.buildActivity(BoostDialog_.class, results).setup().get();
    CheckBox subscribe = dialog.findViewById(R.id.subscribe);
    assertEquals(View.VISIBLE, subscribe.getVisibility());
    subscribe.setChecked(true);
    dialog.findViewById(R.id.dialogButtonOK).performClick();
    // A checked box turns OK into a subscription request; it is refused, so the dialog stays open.
    assertEquals("refused background_boost_199", lastRequest());
    assertFalse(dialog.isFinishing());
    subscribe.setChecked(false);
    dialog.findViewById(R.id.dialogButtonOK).performClick();
    // With the box unchecked, OK just closes the dialog.
    assertTrue(dialog.isFinishing());

    buy();
    dialog = Robolectric.buildActivity(BoostDialog_.class, results).setup().get();
    // Once a purchase exists, the box is hidden.
    assertEquals(View.GONE, dialog.findViewById(R.id.subscribe).getVisibility());
  }
}
