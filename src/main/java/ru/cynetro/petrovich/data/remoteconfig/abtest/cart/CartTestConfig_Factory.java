/*
 * Supplies CartTestConfig objects as a javax.inject.Provider, and each request pulls an AppConfig
 * and a DebugRepository from two stored providers and passes both to the constructor.
 */
package ru.cynetro.petrovich.data.remoteconfig.abtest.cart;

import javax.inject.Provider;

import ru.cynetro.petrovich.data.remoteconfig.common.AppConfig;
import ru.cynetro.petrovich.data.repository.DebugRepository;

public final class CartTestConfig_Factory implements Provider<CartTestConfig> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<DebugRepository> debugRepositoryProvider;

  public CartTestConfig_Factory(Provider<AppConfig> appConfigProvider,
      Provider<DebugRepository> debugRepositoryProvider) {
    this.appConfigProvider = appConfigProvider;
    this.debugRepositoryProvider = debugRepositoryProvider;
  }

  @Override
  public CartTestConfig get() {
    // Providers are asked left to right, AppConfig first, and a new config is built per call.
    return newInstance(appConfigProvider.get(), debugRepositoryProvider.get());
  }

  public static CartTestConfig_Factory create(Provider<AppConfig> appConfigProvider,
      Provider<DebugRepository> debugRepositoryProvider) {
    return new CartTestConfig_Factory(appConfigProvider, debugRepositoryProvider);
  }

  /**
   * Lets callers build the config directly from ready instances, bypassing the providers.
   */
  public static CartTestConfig newInstance(AppConfig appConfig, DebugRepository debugRepository) {
    return new CartTestConfig(appConfig, debugRepository);
  }
}
