/*
 * Supplies DatabaseHelper objects through the javax.inject Provider interface: get asks the
 * wrapped provider for a DbOpenHelper and passes it to newInstance, so each call to get constructs
 * a new DatabaseHelper with its own StorIO instance.
 */
package ru.cynetro.petrovich.data.local.db;

import javax.inject.Provider;

public final class DatabaseHelper_Factory implements Provider<DatabaseHelper> {
  private final Provider<DbOpenHelper> dbOpenHelperProvider;

  public DatabaseHelper_Factory(Provider<DbOpenHelper> dbOpenHelperProvider) {
    this.dbOpenHelperProvider = dbOpenHelperProvider;
  }

  @Override
  public DatabaseHelper get() {
    return newInstance(dbOpenHelperProvider.get());
  }

  public static DatabaseHelper_Factory create(Provider<DbOpenHelper> dbOpenHelperProvider) {
    return new DatabaseHelper_Factory(dbOpenHelperProvider);
  }

  public static DatabaseHelper newInstance(DbOpenHelper dbOpenHelper) {
    return new DatabaseHelper(dbOpenHelper);
  }
}
