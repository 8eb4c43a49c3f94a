/*
 * Acts as a javax.inject.Provider of PinCodeFirebaseConfig, resolving an AppConfig from its stored
 * provider and passing it to the constructor.
 */
package ru.cynetro.petrovich.data.remoteconfig;

import javax.inject.Provider;

import ru.cynetro.petrovich.data.remoteconfig.common.AppConfig;

public final class PinCodeFirebaseConfig_Factory implements Provider<PinCodeFirebaseConfig> {
  private final Provider<AppConfig> appConfigProvider;

  public PinCodeFirebaseConfig_Factory(Provider<AppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public PinCodeFirebaseConfig get() {
    // Every call fetches AppConfig anew and returns a fresh PinCodeFirebaseConfig instead of a
    // cached one.
    return newInstance(appConfigProvider.get());
  }

  public static PinCodeFirebaseConfig_Factory create(Provider<AppConfig> appConfigProvider) {
    return new PinCodeFirebaseConfig_Factory(appConfigProvider);
  }

  public static PinCodeFirebaseConfig newInstance(AppConfig appConfig) {
    return new PinCodeFirebaseConfig(appConfig);
  }
}
