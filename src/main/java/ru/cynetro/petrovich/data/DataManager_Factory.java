/*
 * Builds DataManager objects from eight javax.inject Providers, one for each constructor argument:
 * the API and geocoder services, preferences, the database, the two chat helpers, the promos
 * repository and analytics. The constructor only stores the providers and asks none of them for a
 * value. Each get() call asks every provider once, in the constructor's argument order, and passes
 * the results through newInstance into a new DataManager. This class keeps no instance, so whether
 * parts are shared between DataManagers depends on the providers passed in.
 */
package ru.cynetro.petrovich.data;

import javax.inject.Provider;

import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.data.chatbot.BotHelper;
import ru.cynetro.petrovich.data.chatbot.WebimChatHelper;
import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.local.db.DatabaseHelper;
import ru.cynetro.petrovich.data.remote.GeocoderApiService;
import ru.cynetro.petrovich.data.remote.PetrovichApiService;
import ru.cynetro.petrovich.data.repository.PromosSpecialTermsAndServicesRepository;

public final class DataManager_Factory implements Provider<DataManager> {
  /**
   * Each field holds one provider until get() runs. None is checked for null here, so a null
   * provider fails only when get() reaches it.
   */
  private final Provider<PetrovichApiService> petrovichApiServiceProvider;
  private final Provider<GeocoderApiService> geocoderApiServiceProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<DatabaseHelper> databaseHelperProvider;
  private final Provider<WebimChatHelper> webimChatHelperProvider;
  private final Provider<BotHelper> botHelperProvider;
  private final Provider<PromosSpecialTermsAndServicesRepository>
      promosSpecialTermsAndServicesRepositoryProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DataManager_Factory(
      Provider<PetrovichApiService> petrovichApiServiceProvider,
      Provider<GeocoderApiService> geocoderApiServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<WebimChatHelper> webimChatHelperProvider,
      Provider<BotHelper> botHelperProvider,
      Provider<PromosSpecialTermsAndServicesRepository> promosSpecialTermsAndServicesRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.petrovichApiServiceProvider = petrovichApiServiceProvider;
    this.geocoderApiServiceProvider = geocoderApiServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.webimChatHelperProvider = webimChatHelperProvider;
    this.botHelperProvider = botHelperProvider;
    this.promosSpecialTermsAndServicesRepositoryProvider = promosSpecialTermsAndServicesRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * A static way to get a factory from the same eight providers in the same order; it only
   * forwards them to the constructor.
   */
  public static DataManager_Factory create(
      Provider<PetrovichApiService> petrovichApiServiceProvider,
      Provider<GeocoderApiService> geocoderApiServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<WebimChatHelper> webimChatHelperProvider,
      Provider<BotHelper> botHelperProvider,
      Provider<PromosSpecialTermsAndServicesRepository> promosSpecialTermsAndServicesRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DataManager_Factory(
        petrovichApiServiceProvider,
        geocoderApiServiceProvider,
        preferencesHelperProvider,
        databaseHelperProvider,
        webimChatHelperProvider,
        botHelperProvider,
        promosSpecialTermsAndServicesRepositoryProvider,
        analyticsManagerProvider);
  }

  /**
   * Builds a DataManager straight from ready instances, with no providers involved. get() goes
   * through here, so a change to DataManager's constructor needs matching changes here and in
   * get().
   */
  public static DataManager newInstance(
      PetrovichApiService petrovichApiService,
      GeocoderApiService geocoderApiService,
      PreferencesHelper preferencesHelper,
      DatabaseHelper databaseHelper,
      WebimChatHelper webimChatHelper,
      BotHelper botHelper,
      PromosSpecialTermsAndServicesRepository promosSpecialTermsAndServicesRepository,
      AnalyticsManager analyticsManager) {
    return new DataManager(
        petrovichApiService,
        geocoderApiService,
        preferencesHelper,
        databaseHelper,
        webimChatHelper,
        botHelper,
        promosSpecialTermsAndServicesRepository,
        analyticsManager);
  }

  @Override
  public DataManager get() {
    // Every call builds a fresh DataManager and asks every provider again. Two calls can therefore
    // give the new objects different dependency instances unless the providers cache.
    return newInstance(
        petrovichApiServiceProvider.get(),
        geocoderApiServiceProvider.get(),
        preferencesHelperProvider.get(),
        databaseHelperProvider.get(),
        webimChatHelperProvider.get(),
        botHelperProvider.get(),
        promosSpecialTermsAndServicesRepositoryProvider.get(),
        analyticsManagerProvider.get());
  }
}
