/*
 * Provides ProductFirebaseConfig objects via javax.inject.Provider, getting the single AppConfig
 * dependency from its held provider.
 */
package ru.cynetro.petrovich.data.remoteconfig.abtest.productcard;

import javax.inject.Provider;

import ru.cynetro.petrovich.data.remoteconfig.common.AppConfig;

public final class ProductFirebaseConfig_Factory implements Provider<ProductFirebaseConfig> {
  private final Provider<AppConfig> appConfigProvider;

  public ProductFirebaseConfig_Factory(Provider<AppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public ProductFirebaseConfig get() {
    // No result is cached: each call resolves AppConfig again and constructs a new
    // ProductFirebaseConfig.
    return newInstance(appConfigProvider.get());
  }

  public static ProductFirebaseConfig_Factory create(Provider<AppConfig> appConfigProvider) {
    return new ProductFirebaseConfig_Factory(appConfigProvider);
  }

  /**
   * Static path used by get(), also callable with an AppConfig already in hand.
   */
  public static ProductFirebaseConfig newInstance(AppConfig appConfig) {
    return new ProductFirebaseConfig(appConfig);
  }
}
