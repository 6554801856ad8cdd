/*
 * Abstract wait indicator driven by broadcasts. register() subscribes a WaitReceiver to the SHOW,
 * HIDE and MESSAGE actions, and the receiver turns each broadcast into show, hide or onMessage on
 * its owner. A depth counter lets nested show calls share one indicator, so onHide runs only once
 * the hides balance the shows. Subclasses supply the visuals through onShow, onMessage and onHide.
 * Call register before broadcasts are expected and unregister afterwards, on the same context.
 */
package com.evlavio.booster.base.wait;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.evlavio.booster.R;

public abstract class Wait {

  protected Context context;
  /**
   * Number of show calls not yet matched by hide; for example, two shows and then one hide leave
   * 1, so the indicator stays up.
   */
  private int showDepth = 0;
  private WaitReceiver receiver;

  public Wait(final Context context) {
    this.context = context;

    receiver = new WaitReceiver(this);
  }

  public final void register() {
    // One receiver is registered under three filters, so the single unregisterReceiver call in
    // unregister removes all of them.
    context.registerReceiver(receiver, new IntentFilter("com.evlavio.booster.base.intent.wait.SHOW"));
    context.registerReceiver(receiver, new IntentFilter("com.evlavio.booster.base.intent.wait.HIDE"));
    context.registerReceiver(receiver, new IntentFilter("com.evlavio.booster.base.intent.wait.MESSAGE"));
  }

  public final void show(final String message) {
    showDepth++;
    onShow(message);
  }

  protected abstract void onShow(final String message);

  public abstract void onMessage(final String message);

  public final void hide() {
    showDepth--;
    if (showDepth == 0) {
      onHide();
    }
  }

  protected abstract void onHide();

  public final void unregister() {
    this.context.unregisterReceiver(receiver);
  }

  public static class WaitReceiver extends BroadcastReceiver {

    private Wait owner;

    public WaitReceiver(Wait owner) {
      this.owner = owner;
    }

    @Override
    public void onReceive(final Context ctx, final Intent intent) {
      if (intent.getAction().equals("com.evlavio.booster.base.intent.wait.SHOW")) {
        final String message;
        if (intent.hasExtra("message")) {
          message = intent.getStringExtra("message");
        } else {
          // A SHOW broadcast without a message extra falls back to the default wait string
          // resource.
          message = owner.context.getString(R.string.default_wait_message);
        }
        owner.show(message);
      } else if (intent.getAction().equals("com.evlavio.booster.base.intent.wait.HIDE")) {
        this.owner.hide();
      } else if (intent.getAction().equals("com.evlavio.booster.base.intent.wait.MESSAGE")) {
        this.owner.onMessage(intent.getStringExtra("message"));
      }
    }
  }
}
