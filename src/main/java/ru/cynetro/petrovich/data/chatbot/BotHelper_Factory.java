/*
 * Supplies BotHelper objects from four javax.inject Providers: a context, preferences, the
 * database helper and the API service. Each get() asks every provider once, in that order, and
 * builds a new BotHelper through newInstance. Each call therefore also starts that helper's own
 * background database thread.
 */
package ru.cynetro.petrovich.data.chatbot;

import android.content.Context;

import javax.inject.Provider;

import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.local.db.DatabaseHelper;
import ru.cynetro.petrovich.data.remote.PetrovichApiService;

public final class BotHelper_Factory implements Provider<BotHelper> {
  private final Provider<Context> contextProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<DatabaseHelper> databaseHelperProvider;
  private final Provider<PetrovichApiService> petrovichApiServiceProvider;

  public BotHelper_Factory(
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<PetrovichApiService> petrovichApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.petrovichApiServiceProvider = petrovichApiServiceProvider;
  }

  /**
   * Forwards the same four providers, in order, to the constructor.
   */
  public static BotHelper_Factory create(
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<PetrovichApiService> petrovichApiServiceProvider) {
    return new BotHelper_Factory(
        contextProvider,
        preferencesHelperProvider,
        databaseHelperProvider,
        petrovichApiServiceProvider);
  }

  public static BotHelper newInstance(
      Context context,
      PreferencesHelper preferencesHelper,
      DatabaseHelper databaseHelper,
      PetrovichApiService petrovichApiService) {
    // Builds from ready instances; the constructor it calls starts a background thread at once.
    return new BotHelper(context, preferencesHelper, databaseHelper, petrovichApiService);
  }

  @Override
  public BotHelper get() {
    // No instance is kept here, so two calls give two separate helpers with their own message
    // lists and sockets.
    return newInstance(
        contextProvider.get(),
        preferencesHelperProvider.get(),
        databaseHelperProvider.get(),
        petrovichApiServiceProvider.get());
  }
}
