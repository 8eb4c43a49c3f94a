/*
 * Wires GalvenorAnalytics into Dagger from a single Application dependency: create and the
 * constructor only store the provider, and newInstance is the direct constructor call that get()
 * uses. Because newInstance is public and static, a caller holding an Application can build one
 * without the factory.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a new GalvenorAnalytics on each get(). The application comes from the provider every
 * time.
 */
public final class GalvenorAnalytics_Factory implements Factory<GalvenorAnalytics> {
  private final Provider<Application> applicationProvider;

  public GalvenorAnalytics_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GalvenorAnalytics get() {
    return newInstance(applicationProvider.get());
  }

  public static GalvenorAnalytics_Factory create(Provider<Application> applicationProvider) {
    return new GalvenorAnalytics_Factory(applicationProvider);
  }

  public static GalvenorAnalytics newInstance(Application application) {
    return new GalvenorAnalytics(application);
  }
}
