/*
 * Dialog-style base activity that offers a subscription. On creation it registers a billing
 * listener, checks billing support, restores purchases, and mirrors the purchase state into the
 * APP_PREFS flags AUTO_BOOST and AUTO_BOOST_SETTING. The subclass fills the resource fields from
 * the intent extras and binds the views. Tapping OK either requests a subscription, with a product
 * ID chosen from a persisted attempt counter, or on first run starts BoostStats and closes. The
 * listener registered in onCreate is unregistered in onDestroy, and billing exceptions are
 * swallowed.
 */
package com.evlavio.booster.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.BillingManager;
import unnamed.BoostDialogController;
import unnamed.BoostStats;
import unnamed.BoostStep;
import unnamed.PurchaseInfo;
import unnamed.PurchaseState;

public class BoostDialog extends Activity {

    /**
     * Bound by the subclass after setContentView and null until then.
     */
    LinearLayout container;
    TextView titleView;
    TextView marketingView;
    TextView buttonPrompt1View;
    TextView buttonPrompt2View;
    TextView okButton;
    CheckBox subscribeCheckBox;

    /**
     * Copied from intent extras by the subclass and left at 0 or false when a key is absent. The
     * extras field lets code tell an absent key from a default value.
     */
    int headerRes;
    int marketingRes;
    int buttonPrompt1Res;
    int buttonPrompt2Res;
    int okTextRes;
    boolean showChecks;
    boolean firstRun;

    String[] dialogValues;

    Bundle extras;

    /**
     * AUTO_BOOST is rebuilt from scratch: false first, then true if any purchase is PURCHASED.
     * AUTO_BOOST_SETTING becomes true only if it was never stored, so an existing user choice is
     * kept. If anything throws, nothing is committed and the old flags stay.
     */
    public final void hideIfPurchased() {
        try {
            List purchases = BillingManager.getPurchases(this);
            SharedPreferences mPrefs = getSharedPreferences("APP_PREFS", 0);
            SharedPreferences.Editor prefsEditor = mPrefs.edit();
            prefsEditor.putBoolean("AUTO_BOOST", false);
            for(Iterator iterator = purchases.iterator();iterator.hasNext();)

            {
                PurchaseInfo purchase = (PurchaseInfo) iterator.next();
                if (purchase.state == PurchaseState.PURCHASED) {
                    prefsEditor.putBoolean("AUTO_BOOST", true);
                    if (!(mPrefs.contains("AUTO_BOOST_SETTING")))
                        prefsEditor.putBoolean("AUTO_BOOST_SETTING", true);
                    subscribeCheckBox.setVisibility(View.GONE);
                }
                
            }
            prefsEditor.commit();
        } catch (Exception ex) {
        }

    }

    /**
     * Kept in a field so the same instance can be unregistered in onDestroy.
     */
    private ActivityHelper listener;

    /**
     * Only hides the box; passing true does not show it again once hidden.
     */
    public final void setSubscribeShown(boolean shown) {
        if (!shown)
            subscribeCheckBox.setVisibility(View.GONE);

    }

    /**
     * If the checkbox is visible and checked, a purchase is requested and the method returns
     * without finishing, so the dialog stays open. If it is visible but unchecked, or the request
     * throws, the dialog just finishes. If it is hidden, BoostStats runs only when the firstRun
     * extra is present and true.
     */
    public final void onOkClicked() {
        if (subscribeCheckBox.getVisibility() == View.VISIBLE) {
            if (subscribeCheckBox.isChecked())
                try {
                    // the offered subscription changes with the number of earlier attempts
                    SharedPreferences prefs = getSharedPreferences("APP_PREFS", 0);
                    // Counter trace: stored values 0 to 7 request the first product and raise the
                    // counter to 1 to 8. Values 8 to 14 request the second product and raise it up
                    // to 15. From 15 on, the third product is requested and the counter stops
                    // growing.
                    if (prefs.getInt("SUB_ATTEMPT", 0) < 8) {
                        prefs.edit().putInt("SUB_ATTEMPT", 1 + prefs.getInt("SUB_ATTEMPT", 0)).commit();
                        BillingManager.requestSubscription(BoostDialog.this, "background_boost_199");
                        return;
                    } else if (prefs.getInt("SUB_ATTEMPT", 0) < 15) {
                        prefs.edit().putInt("SUB_ATTEMPT", 1 + prefs.getInt("SUB_ATTEMPT", 0)).commit();
                        BillingManager.requestSubscription(BoostDialog.this, "background_boost_199_t_7");
                        return;
                    } else {
                        BillingManager.requestSubscription(this, "background_boost_199_t15");
                        return;
                    }
                } catch (Exception e) {
                }
        } else
            if (extras.containsKey("firstRun")) {
                if (firstRun)
                    new BoostStats(this,true).execute(new BoostStep[0]);

            }
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // No-title must be requested before the subclass calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Stored so the subclass can check with containsKey which extras were actually supplied.
        extras = getIntent().getExtras();
        listener = new BoostDialogController(this,this);

        try {
            // The listener is registered first, so it is in place before the support checks and
            // the purchase restore run.
            BillingManager.registerListener(listener);
            BillingManager.checkBillingSupported(this);
            BillingManager.checkSubscriptionSupported(this);
            BillingManager.restorePurchases(this);

            // Same flag mirroring as hideIfPurchased, except the checkbox is not touched: the
            // subclass binds views only after this method returns.
            List purchases = BillingManager.getPurchases(this);
            SharedPreferences mPrefs = getSharedPreferences("APP_PREFS", 0);
            SharedPreferences.Editor prefsEditor = mPrefs.edit();
            prefsEditor.putBoolean("AUTO_BOOST", false);
            for (Iterator iterator = purchases.iterator();iterator.hasNext();)
            {
                PurchaseInfo purchase = (PurchaseInfo) iterator.next();
                if (purchase.state == PurchaseState.PURCHASED){
                    prefsEditor.putBoolean("AUTO_BOOST", true);
                    if (!(mPrefs.contains("AUTO_BOOST_SETTING")))
                    prefsEditor.putBoolean("AUTO_BOOST_SETTING", true);
                }

               
            }
            prefsEditor.commit();

        } catch (Exception ex) {
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Guarded so a billing failure cannot stop super.onDestroy from running.
            BillingManager.unregisterListener(listener);
        } catch (Exception ex) {
        }
        super.onDestroy();
    }

}
