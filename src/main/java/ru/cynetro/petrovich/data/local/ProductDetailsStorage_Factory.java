/*
 * Provider for ProductDetailsStorage: create() always returns the one shared INSTANCE factory, but
 * each get() or newInstance() call builds a new, empty storage.
 */
package ru.cynetro.petrovich.data.local;

import javax.inject.Provider;

public final class ProductDetailsStorage_Factory implements Provider<ProductDetailsStorage> {
  private static final ProductDetailsStorage_Factory INSTANCE = new ProductDetailsStorage_Factory();

  @Override
  public ProductDetailsStorage get() {
    return newInstance();
  }

  public static ProductDetailsStorage_Factory create() {
    return INSTANCE;
  }

  public static ProductDetailsStorage newInstance() {
    return new ProductDetailsStorage();
  }
}
