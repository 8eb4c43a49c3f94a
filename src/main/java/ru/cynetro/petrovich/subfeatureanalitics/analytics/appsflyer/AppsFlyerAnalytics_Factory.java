/*
 * Supplies AppsFlyerAnalytics objects to Dagger: get() asks the Application provider afresh and
 * hands the result to newInstance, so each call yields a new object, and create is the static way
 * to wrap a provider.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppsFlyerAnalytics_Factory implements Factory<AppsFlyerAnalytics> {
  private final Provider<Application> applicationProvider;

  public AppsFlyerAnalytics_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppsFlyerAnalytics get() {
    return newInstance(applicationProvider.get());
  }

  public static AppsFlyerAnalytics_Factory create(Provider<Application> applicationProvider) {
    return new AppsFlyerAnalytics_Factory(applicationProvider);
  }

  public static AppsFlyerAnalytics newInstance(Application application) {
    return new AppsFlyerAnalytics(application);
  }
}
