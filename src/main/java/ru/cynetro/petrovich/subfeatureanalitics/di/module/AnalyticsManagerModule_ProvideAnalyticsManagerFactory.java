/*
 * Supplies AnalyticsManager by delegating to AnalyticsManagerModule.provideAnalyticsManager rather
 * than to a constructor. The factory holds the module instance plus providers for the Application
 * and the CommonParamsAnalyticManager. get() reads both providers and routes them through the
 * static helper, which calls the module and rejects a null result. Each get() runs the module
 * method again, and nothing is cached in this class.
 */
package ru.cynetro.petrovich.subfeatureanalitics.di.module;

import dagger.internal.Preconditions;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.CommonParamsAnalyticManager;

public final class AnalyticsManagerModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  /**
   * The module instance is required because provideAnalyticsManager is called on it, not
   * statically.
   */
  private final AnalyticsManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<CommonParamsAnalyticManager> commonParamsAnalyticManagerProvider;

  public AnalyticsManagerModule_ProvideAnalyticsManagerFactory(AnalyticsManagerModule module,
      Provider<Application> applicationProvider,
      Provider<CommonParamsAnalyticManager> commonParamsAnalyticManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.commonParamsAnalyticManagerProvider = commonParamsAnalyticManagerProvider;
  }

  @Override
  public AnalyticsManager get() {
    return provideAnalyticsManager(module, applicationProvider.get(), commonParamsAnalyticManagerProvider.get());
  }

  public static AnalyticsManagerModule_ProvideAnalyticsManagerFactory create(
      AnalyticsManagerModule module, Provider<Application> applicationProvider,
      Provider<CommonParamsAnalyticManager> commonParamsAnalyticManagerProvider) {
    return new AnalyticsManagerModule_ProvideAnalyticsManagerFactory(module, applicationProvider, commonParamsAnalyticManagerProvider);
  }

  public static AnalyticsManager provideAnalyticsManager(AnalyticsManagerModule instance,
      Application application, CommonParamsAnalyticManager commonParamsAnalyticManager) {
    // The module method alone decides which AnalyticsManager comes back; if it returns null, the
    // check below throws a NullPointerException, so callers of get() never receive null.
    AnalyticsManager analyticsManager = instance.provideAnalyticsManager(application, commonParamsAnalyticManager);
    // Validates the value returned by the module before handing it out
    Preconditions.checkNotNullFromProvides(analyticsManager);
    return analyticsManager;
  }
}
