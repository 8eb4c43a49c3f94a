/*
 * Works like the dashboard swipe helper factory but for ProfileSwipeListHelper: the stored
 * AnalyticsManager provider is read on each get(), and newInstance wraps the result in a new
 * helper. The factory keeps no helper, and whether helpers share a manager is up to that provider.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.swipes;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;

public final class ProfileSwipeListHelper_Factory implements Factory<ProfileSwipeListHelper> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ProfileSwipeListHelper_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ProfileSwipeListHelper get() {
    return newInstance(analyticsManagerProvider.get());
  }

  public static ProfileSwipeListHelper_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ProfileSwipeListHelper_Factory(analyticsManagerProvider);
  }

  public static ProfileSwipeListHelper newInstance(AnalyticsManager analyticsManager) {
    return new ProfileSwipeListHelper(analyticsManager);
  }
}
