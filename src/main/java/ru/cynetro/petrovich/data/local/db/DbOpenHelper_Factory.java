package ru.cynetro.petrovich.data.local.db;

import android.content.Context;

import g.a.a;

/**
 * Every get() builds a new DbOpenHelper from the provider's Context. The factory itself never
 * caches instances.
 */
public final class DbOpenHelper_Factory implements a<DbOpenHelper> {
  private final a<Context> contextProvider;

  public DbOpenHelper_Factory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DbOpenHelper get() {
    return newInstance(contextProvider.get());
  }

  public static DbOpenHelper_Factory create(a<Context> contextProvider) {
    return new DbOpenHelper_Factory(contextProvider);
  }

  public static DbOpenHelper newInstance(Context context) {
    return new DbOpenHelper(context);
  }
}
