/*
 * Supplies DbOpenHelper instances for dependency injection. Each get() call takes a Context from
 * the wrapped provider and builds a new helper, so no instance is cached here.
 */
package ru.cynetro.petrovich.data.local.db;

import android.content.Context;

import javax.inject.Provider;

public final class DbOpenHelper_Factory implements Provider<DbOpenHelper> {
  private final Provider<Context> contextProvider;

  public DbOpenHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DbOpenHelper get() {
    return newInstance(contextProvider.get());
  }

  public static DbOpenHelper_Factory create(Provider<Context> contextProvider) {
    return new DbOpenHelper_Factory(contextProvider);
  }

  public static DbOpenHelper newInstance(Context context) {
    return new DbOpenHelper(context);
  }
}
