/*
 * Provides UserRepository objects, which take six dependencies: the API service, the database
 * helper, two chat-related helpers, the analytics manager and the preferences helper. One provider
 * is stored for each. get() resolves all six at call time and passes them on through newInstance,
 * producing a new repository on every call. create builds the factory from providers, while
 * newInstance builds a repository directly from already resolved objects.
 */
package ru.cynetro.petrovich.data.repository;

import javax.inject.Provider;

import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.data.chatbot.BotHelper;
import ru.cynetro.petrovich.data.chatbot.WebimChatHelper;
import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.local.db.DatabaseHelper;
import ru.cynetro.petrovich.data.remote.PetrovichApiService;

public final class UserRepository_Factory implements Provider {
    private final Provider<PetrovichApiService> petrovichApiServiceProvider;
    private final Provider<DatabaseHelper> databaseHelperProvider;
    private final Provider<WebimChatHelper> webimChatHelperProvider;
    private final Provider<BotHelper> botHelperProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;
    private final Provider<PreferencesHelper> preferencesHelperProvider;

    public UserRepository_Factory(Provider<PetrovichApiService> petrovichApiServiceProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<WebimChatHelper> webimChatHelperProvider, Provider<BotHelper> botHelperProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
        this.petrovichApiServiceProvider = petrovichApiServiceProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.webimChatHelperProvider = webimChatHelperProvider;
        this.botHelperProvider = botHelperProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    public static UserRepository_Factory create(Provider<PetrovichApiService> petrovichApiServiceProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<WebimChatHelper> webimChatHelperProvider, Provider<BotHelper> botHelperProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
        return new UserRepository_Factory(petrovichApiServiceProvider, databaseHelperProvider, webimChatHelperProvider, botHelperProvider, analyticsManagerProvider, preferencesHelperProvider);
    }

    /**
     * Arguments must follow the constructor order: API service, database helper, chat helper, bot
     * helper, analytics manager, preferences helper.
     */
    public static UserRepository newInstance(PetrovichApiService petrovichApiService, DatabaseHelper databaseHelper, WebimChatHelper webimChatHelper, BotHelper botHelper, AnalyticsManager analyticsManager, PreferencesHelper preferencesHelper) {
        return new UserRepository(petrovichApiService, databaseHelper, webimChatHelper, botHelper, analyticsManager, preferencesHelper);
    }

    @Override
    public UserRepository get() {
        // Each of the six providers is asked once per call, in constructor order. The factory
        // keeps no instance, so any sharing comes from the providers.
        return newInstance(petrovichApiServiceProvider.get(), databaseHelperProvider.get(), webimChatHelperProvider.get(), botHelperProvider.get(), analyticsManagerProvider.get(), preferencesHelperProvider.get());
    }
}
