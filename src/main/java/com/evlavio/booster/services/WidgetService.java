/*
 * Started service that, for an intent whose action equals INSTANT_BOOST ignoring case, runs a
 * BoostStats task with an empty step array. It ignores every other intent and does not support
 * binding.
 */
package com.evlavio.booster.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.BoostStats;
import unnamed.BoostStep;

public class WidgetService extends Service {

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onStart(Intent intent, int startId) {

    if (intent != null && intent.getAction() != null
        && intent.getAction().equalsIgnoreCase("com.evlavio.booster.INSTANT_BOOST")) {

      new BoostStats(this, false).execute(new BoostStep[]{});
    }
  }
}
