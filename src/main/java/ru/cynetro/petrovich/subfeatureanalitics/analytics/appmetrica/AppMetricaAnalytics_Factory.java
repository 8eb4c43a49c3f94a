/*
 * Builds AppMetricaAnalytics from an Application and a CommonParamsAnalyticManager, each pulled
 * from its Provider on every get() call, so a new instance is made per call and nothing is cached
 * here. create wraps the two providers, and newInstance is the plain constructor call that get()
 * delegates to.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.CommonParamsAnalyticManager;

public final class AppMetricaAnalytics_Factory implements Factory<AppMetricaAnalytics> {
  private final Provider<Application> applicationProvider;

  private final Provider<CommonParamsAnalyticManager> commonParamsAnalyticManagerProvider;

  public AppMetricaAnalytics_Factory(Provider<Application> applicationProvider,
      Provider<CommonParamsAnalyticManager> commonParamsAnalyticManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.commonParamsAnalyticManagerProvider = commonParamsAnalyticManagerProvider;
  }

  @Override
  public AppMetricaAnalytics get() {
    // The application provider is queried before the common params provider, and both values go
    // straight to the constructor.
    return newInstance(applicationProvider.get(), commonParamsAnalyticManagerProvider.get());
  }

  public static AppMetricaAnalytics_Factory create(
      Provider<Application> applicationProvider,
      Provider<CommonParamsAnalyticManager> commonParamsAnalyticManagerProvider) {
    return new AppMetricaAnalytics_Factory(applicationProvider, commonParamsAnalyticManagerProvider);
  }

  public static AppMetricaAnalytics newInstance(Application application,
      CommonParamsAnalyticManager commonParamsAnalyticManager) {
    return new AppMetricaAnalytics(application, commonParamsAnalyticManager);
  }
}
