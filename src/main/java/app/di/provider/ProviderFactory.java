/*
 * Supplies objects through the javax.inject Provider interface: get builds a new ProvidedInstance
 * on each call, while Holder keeps one shared provider.
 */
package app.di.provider;

import javax.inject.Provider;

public final class ProviderFactory implements Provider {

  @Override
  public final Object get() {
    return new ProvidedInstance();
  }

  // Shared instance of this provider.
  public static final class Holder {
    public static final ProviderFactory instance;

    static {
      instance = new ProviderFactory();
    }
  }
}
