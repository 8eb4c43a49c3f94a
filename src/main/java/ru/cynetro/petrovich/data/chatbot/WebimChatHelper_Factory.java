/*
 * Supplies WebimChatHelper objects from three javax.inject Providers: a context, preferences and
 * the API service. Each get() asks every provider once, in that order, and passes the values to
 * newInstance, so every call yields a new helper.
 */
package ru.cynetro.petrovich.data.chatbot;

import android.content.Context;

import javax.inject.Provider;

import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.remote.PetrovichApiService;

public final class WebimChatHelper_Factory implements Provider<WebimChatHelper> {
  private final Provider<Context> contextProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<PetrovichApiService> petrovichApiServiceProvider;

  public WebimChatHelper_Factory(
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PetrovichApiService> petrovichApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.petrovichApiServiceProvider = petrovichApiServiceProvider;
  }

  /**
   * A static counterpart of the constructor, taking the providers in the same order.
   */
  public static WebimChatHelper_Factory create(
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PetrovichApiService> petrovichApiServiceProvider) {
    return new WebimChatHelper_Factory(
        contextProvider, preferencesHelperProvider, petrovichApiServiceProvider);
  }

  /**
   * Builds straight from ready instances; get() goes through here.
   */
  public static WebimChatHelper newInstance(
      Context context,
      PreferencesHelper preferencesHelper,
      PetrovichApiService petrovichApiService) {
    return new WebimChatHelper(context, preferencesHelper, petrovichApiService);
  }

  @Override
  public WebimChatHelper get() {
    // No instance is cached, so each call resolves all three providers again.
    return newInstance(
        contextProvider.get(), preferencesHelperProvider.get(), petrovichApiServiceProvider.get());
  }
}
