/*
 * Builds AddToCartDelayConfig objects as a javax.inject.Provider, taking the AppConfig from a held
 * provider and handing it to the constructor.
 */
package ru.cynetro.petrovich.data.remoteconfig;

import javax.inject.Provider;

import ru.cynetro.petrovich.data.remoteconfig.common.AppConfig;

public final class AddToCartDelayConfig_Factory implements Provider<AddToCartDelayConfig> {
  private final Provider<AppConfig> appConfigProvider;

  public AddToCartDelayConfig_Factory(Provider<AppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public AddToCartDelayConfig get() {
    // Queries the AppConfig provider again on every call and constructs a new config each time.
    return newInstance(appConfigProvider.get());
  }

  public static AddToCartDelayConfig_Factory create(Provider<AppConfig> appConfigProvider) {
    return new AddToCartDelayConfig_Factory(appConfigProvider);
  }

  public static AddToCartDelayConfig newInstance(AppConfig appConfig) {
    return new AddToCartDelayConfig(appConfig);
  }
}
