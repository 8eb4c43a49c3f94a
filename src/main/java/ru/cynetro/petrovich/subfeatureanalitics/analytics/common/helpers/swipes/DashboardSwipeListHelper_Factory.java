/*
 * Creates DashboardSwipeListHelper objects around an AnalyticsManager taken from its provider:
 * create stores the provider, and get() pulls a manager on every call and forwards it to
 * newInstance. Each helper is therefore new, while whether helpers share one manager depends on
 * the provider bound here.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.swipes;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;

public final class DashboardSwipeListHelper_Factory implements Factory<DashboardSwipeListHelper> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DashboardSwipeListHelper_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public DashboardSwipeListHelper get() {
    return newInstance(analyticsManagerProvider.get());
  }

  public static DashboardSwipeListHelper_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DashboardSwipeListHelper_Factory(analyticsManagerProvider);
  }

  public static DashboardSwipeListHelper newInstance(AnalyticsManager analyticsManager) {
    return new DashboardSwipeListHelper(analyticsManager);
  }
}
