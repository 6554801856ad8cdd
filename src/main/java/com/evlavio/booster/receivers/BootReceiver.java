/*
 * Broadcast receiver that, for any intent it gets, asks NotificationService to schedule its
 * repeating check, keeping an alarm that is already pending.
 */
package com.evlavio.booster.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evlavio.booster.services.NotificationService;

public class BootReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(final Context context, Intent intent) {
    NotificationService.scheduleBoostCheck(context);
  }
}
