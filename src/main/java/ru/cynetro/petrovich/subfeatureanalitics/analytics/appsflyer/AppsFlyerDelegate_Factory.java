/*
 * Makes AppsFlyerDelegate instances on demand: create wraps an Application provider, and each
 * get() reads that provider again and passes the value to newInstance, which just calls the
 * constructor, so no delegate is shared between calls.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppsFlyerDelegate_Factory implements Factory<AppsFlyerDelegate> {
  private final Provider<Application> applicationProvider;

  public AppsFlyerDelegate_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppsFlyerDelegate get() {
    return newInstance(applicationProvider.get());
  }

  public static AppsFlyerDelegate_Factory create(Provider<Application> applicationProvider) {
    return new AppsFlyerDelegate_Factory(applicationProvider);
  }

  public static AppsFlyerDelegate newInstance(Application application) {
    return new AppsFlyerDelegate(application);
  }
}
