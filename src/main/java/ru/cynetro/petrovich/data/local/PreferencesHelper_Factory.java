/*
 * Supplies PreferencesHelper through javax.inject.Provider: get() takes a Context from the wrapped
 * provider and builds a new helper on every call, while create() and newInstance() construct the
 * factory or a helper directly.
 */
package ru.cynetro.petrovich.data.local;

import android.content.Context;

import javax.inject.Provider;

public final class PreferencesHelper_Factory implements Provider<PreferencesHelper> {
  private final Provider<Context> contextProvider;

  public PreferencesHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesHelper get() {
    return newInstance(contextProvider.get());
  }

  public static PreferencesHelper_Factory create(Provider<Context> contextProvider) {
    return new PreferencesHelper_Factory(contextProvider);
  }

  public static PreferencesHelper newInstance(Context context) {
    return new PreferencesHelper(context);
  }
}
