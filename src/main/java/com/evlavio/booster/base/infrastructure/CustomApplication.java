/*
 * Application subclass that, when the platform instantiates it, constructs an AppInitializer and a
 * ListHolder and keeps no reference to either.
 */
package com.evlavio.booster.base.infrastructure;

import android.app.Application;

import unnamed.AppInitializer;
import unnamed.ListHolder;

public class CustomApplication extends Application {

  static {
    CustomApplication.class.getCanonicalName();
  }

  public CustomApplication() {
    new AppInitializer();
    new ListHolder();
  }
}
