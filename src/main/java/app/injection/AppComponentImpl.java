package app.injection;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.cart.CartViewModel;
import app.deeplink.DeepLinkResolver;
import app.deeplink.UrlParser;
import app.estimate.api.AppModule;
import app.intents.IntentFactory;
import app.network.error.ErrorMessageLoader;
import app.resources.ResourceProvider;
import app.validation4.LoyaltyCardInfo;
import app.viewmodel.ViewModelFactory;
import app.wiring.AnalyticsCommonParams;
import bindings.ViewBindings;
import cart.CartParamsFactory;
import cipher.CipherUtil;
import com.google.gson.Gson;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import deeplink2.DeeplinkDestinations;
import deeplink2.DeeplinkViewModel;
import device.id.DeviceId;
import estimate.cache.EstimateUpdatesHolder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;
import json.GsonJsonConverter;
import preferences.UserIndependentPreferencesStorage;
import profile.citystorage.ProfileCityStorage;
import remoteconfig.FirebaseRemoteConfigSource;
import remoteconfig.RemoteConfigSource;
import ru.cynetro.petrovich.PetrovichApplication;
import ru.cynetro.petrovich.chat.managers.ChatHelper;
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository;
import ru.cynetro.petrovich.commonnetwork.data.repository.EndpointRepository;
import ru.cynetro.petrovich.commonnetwork.managers.TimestampHelper;
import ru.cynetro.petrovich.commonstorage.data.preferences.SecuredSharedPreferences;
import ru.cynetro.petrovich.deeplinksandpush.push.NotificationHelper;
import ru.cynetro.petrovich.deeplinksandpush.push.PetrovichFirebaseMessagingService;
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity;
import ru.cynetro.petrovich.presentation.start.StartActivity;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.AppsFlyerDelegate;
import ru.cynetro.petrovich.subfeatureanalitics.di.module.AnalyticsManagerModule;
import ru.cynetro.petrovich.subfeatureremoteconfig.di.module.FirebaseRemoteConfigModule;
import session2.SessionStorage;
import app.navigation4.ContextNavigationCommands;
import app.network.di.ApiClientProvider;
import app.network.di.EndpointRetrofitFactory;
import app.network.di.TimeoutConfigurator;
import app.di.context.ApplicationContextFactory;
import app.di.factory.CityCodeInterceptorFactory;
import app.di.network.RetryInterceptor;
import app.profile.data.ProfileInteractorImpl;
import app.profile.service.ProfileService;
import app.theme.DefaultThemeProvider;
import app.usecases.ResettableAction;
import app.user.api.ProfileApi;
import crypto.AesKeyProvider;
import domain.estimates.ClearTordeTecUseCase;
import estimate.cache.EstimateProductCache;
import notifications.RequestPermissionNotificationsOnboardingViewModel;
import preferences.AppPreferencesStorage;
import profile.mapper.ProfileMapper;
import profile.mapper.ProfileSettingsMapper;
import profile.mapper.ProfileSettingsOrderMapper;
import profile.mapper.ProfileSettingsPaymentMapper;
import profile.mapper.SubscriptionMapper;
import retrofit2.Retrofit;
import app.wiring.NotificationPermissionManager;
import prefs.PreferenceStorageHolder;
import ru.cynetro.petrovich.catalog.data.memory.ReviewsVotesStorage;
import ru.cynetro.petrovich.commonnetwork.data.interceptors.AuthInterceptor;
import ru.cynetro.petrovich.commonnetwork.data.interceptors.ErrorInterceptorImpl;
import ru.cynetro.petrovich.commonstorage.data.storage.FilesHelper;
import ru.cynetro.petrovich.data.network.ClearSessionUseCaseImpl;
import ru.cynetro.petrovich.data.network.GlobalLocalLogoutUseCaseImpl;
import ru.cynetro.petrovich.main.domain.SetRequestPermissionNotificationsOnboardingPassedUseCase;
import ru.cynetro.petrovich.onboarding.domain.SetOnboardingShownUseCase;
import ru.cynetro.petrovich.onboarding.domain.SetUserRefusedSignInUseCase;
import ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.first.FirstOnboardingFragment;
import ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.first.FirstOnboardingViewModel;
import ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.third.ThirdOnboardingFragment;
import ru.cynetro.petrovich.onboarding.presentation.requestpermissionnotifications.RequestPermissionNotificationsOnboardingFragment;
import ru.cynetro.petrovich.profile.data.db.DatabaseStorage;
import ru.cynetro.petrovich.profile.data.repository.ProfileRepositoryImpl;
import ru.cynetro.petrovich.profile.domain.ProfileLocalLogoutUseCase;
import storage.PreferencesAuthStorage;

/**
 * The application component, written by hand in the shape of Dagger's output: it holds the
 * providers that the injectors of this package read, injects the application, and serves the
 * DispatchingAndroidInjector over the injector factories of the activities, fragments and services.
 * The module arguments are positional, in the order of PetrovichApplication.createComponent().
 */
public final class AppComponentImpl implements AndroidInjector<PetrovichApplication> {
  public final AppComponentImpl self = this;
  public final AppComponentImpl componentImpl = this;
  public final AppComponentImpl appComponent = this;
  public final AppComponentImpl appComponentImpl = this;

  private final PetrovichApplication application;

  public final Provider<AppInfoRepository> appInfoRepositoryProvider;
  public final Provider<ProfileCityStorage> preferencesProvider;
  public final Provider<SessionStorage> sessionStorageProvider;
  public final Provider<EndpointRepository> endpointRepositoryProvider;
  public final Provider<TimestampHelper> timestampHelper;
  private final Provider<LoyaltyCardInfo> loyaltyCardInfoProvider;
  public final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<RemoteConfigSource> remoteConfigSourceProvider;
  public final Provider<AppsFlyerDelegate> appsFlyerDelegateProvider;
  public final Provider<CartViewModel> cartViewModelProvider;
  public final Provider<EstimateUpdatesHolder> estimateUpdatesHolderProvider;
  public final Provider<ChatHelper> chatHelperProvider;
  public final Provider<NotificationHelper> notificationHelperProvider;

  /** View model class to its provider; ViewModelFactory builds each screen's view model from it. */
  private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public AppComponentImpl(CartParamsFactory cartParamsFactory, CartParamsFactory cartParamsFactory2,
      AppModule appModule, CartParamsFactory cartParamsFactory3, ViewBindings viewBindings,
      ViewBindings viewBindings2, CipherUtil cipherUtil, CartParamsFactory cartParamsFactory4,
      CipherUtil cipherUtil2, CartParamsFactory cartParamsFactory5, ViewBindings viewBindings3,
      CartParamsFactory cartParamsFactory6, CartParamsFactory cartParamsFactory7,
      CipherUtil cipherUtil3, ViewBindings viewBindings4, ViewBindings viewBindings5,
      ViewBindings viewBindings6, ViewBindings viewBindings7, CipherUtil cipherUtil4,
      ViewBindings viewBindings8, ViewBindings viewBindings9, CipherUtil cipherUtil5,
      CartParamsFactory cartParamsFactory8, CartParamsFactory cartParamsFactory9,
      ViewBindings viewBindings10, CipherUtil cipherUtil6,
      FirebaseRemoteConfigModule firebaseRemoteConfigModule,
      AnalyticsManagerModule analyticsManagerModule, CipherUtil cipherUtil7,
      CartParamsFactory cartParamsFactory10, PetrovichApplication application) {
    this.application = application;
    this.appInfoRepositoryProvider = DoubleCheck.provider(
        () -> new AppInfoRepository(application, new DeviceId(application)));
    this.preferencesProvider = DoubleCheck.provider(() -> new ProfileCityStorage(
        new SecuredSharedPreferences(application), new AppPreferencesStorage(application),
        new UserIndependentPreferencesStorage(application)));
    this.sessionStorageProvider = DoubleCheck.provider(
        () -> new PreferencesAuthStorage(preferencesProvider.get()));
    this.endpointRepositoryProvider = DoubleCheck.provider(
        () -> new EndpointRepository(application, appInfoRepositoryProvider.get()));
    this.timestampHelper = DoubleCheck.provider(TimestampHelper::new);
    this.loyaltyCardInfoProvider = DoubleCheck.provider(LoyaltyCardInfo::new);
    this.analyticsManagerProvider = DoubleCheck.provider(
        () -> analyticsManagerModule.provideAnalyticsManager(application, new AnalyticsCommonParams(
            sessionStorageProvider.get(), appInfoRepositoryProvider.get(),
            loyaltyCardInfoProvider.get())));
    this.remoteConfigSourceProvider = DoubleCheck.provider(() -> new FirebaseRemoteConfigSource(
        firebaseRemoteConfigModule.provideFirebaseRemoteConfig(appInfoRepositoryProvider.get())));
    this.appsFlyerDelegateProvider = DoubleCheck.provider(() -> new AppsFlyerDelegate(application));
    this.cartViewModelProvider = DoubleCheck.provider(CartViewModel::new);
    this.estimateUpdatesHolderProvider = DoubleCheck.provider(EstimateUpdatesHolder::new);
    this.chatHelperProvider = DoubleCheck.provider(
        () -> new ChatHelper(application, sessionStorageProvider.get()));
    this.notificationHelperProvider = DoubleCheck.provider(() -> new NotificationHelper(application,
        sessionStorageProvider.get(), new GsonJsonConverter(new Gson()),
        new DeepLinkResolver(new UrlParser()), chatHelperProvider.get()));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> new ViewModelFactory(viewModels));
    this.androidInjectorProvider = DoubleCheck.provider(() -> DispatchingAndroidInjector_Factory
        .newInstance(injectorFactories(), Collections.emptyMap()));
    startViewModels();
  }

  public Context getAppContext() {
    return application.getApplicationContext();
  }

  public static ResourceProvider createComponent(AppComponentImpl component) {
    return new ResourceProvider(component.getAppContext());
  }

  public static ResourceProvider getResourceProvider(AppComponentImpl component) {
    return createComponent(component);
  }

  /** The injector factories by the class they inject; each part of the app adds its entries. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private Map injectorFactories() {
    Map map = new HashMap();
    map.put(StartActivity.class, new StartActivityBuilderProvider(this));
    map.put(MainActivity.class, new MainActivityFactoryProvider(this));
    onboardingInjectors(map);
    homeInjectors(map);
    catalogInjectors(map);
    productInjectors(map);
    return map;
  }

  /** Home tab and promos: injector entries and view models. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void homeInjectors(Map map) {
  }

  /** Catalog and search: injector entries and view models. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void catalogInjectors(Map map) {
  }

  /** Product card: injector entries and view models. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void productInjectors(Map map) {
  }

  private void startViewModels() {
    viewModels.put(DeeplinkViewModel.class, () -> new DeeplinkViewModel(cartViewModelProvider.get(),
        estimateUpdatesHolderProvider.get(), new DeeplinkDestinations(application),
        sessionStorageProvider.get(), new IntentFactory(application),
        appsFlyerDelegateProvider.get(), new DeepLinkResolver(new UrlParser())));
  }

  public DispatchingAndroidInjector<Object> androidInjector() {
    return androidInjectorProvider.get();
  }

  @Override
  public void inject(PetrovichApplication instance) {
    instance.errorDefaultTextInitializer = new ErrorMessageLoader(getAppContext());
    instance.appInfoRepository = appInfoRepositoryProvider.get();
    instance.firebaseRemoteConfigRepository = remoteConfigSourceProvider.get();
    instance.appsFlyerDelegate = appsFlyerDelegateProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.settingsProvider = sessionStorageProvider.get();
  }

  // --- onboarding, debug panel, push and deep links ---
  // Shared providers that nothing else provided yet: the stores a logout clears, the session's end
  // on a 401 answer, the REST client on the endpoint setting, and the profile repository.
  public final Provider<ReviewsVotesStorage> reviewsVotesStorageProvider =
      DoubleCheck.provider(ReviewsVotesStorage::new);
  public final Provider<EstimateProductCache> estimateProductCacheProvider =
      DoubleCheck.provider(EstimateProductCache::new);
  public final Provider<DatabaseStorage> databaseStorageProvider =
      DoubleCheck.provider(() -> new DatabaseStorage(self.application));
  public final Provider<ResettableAction> globalLocalLogoutProvider = DoubleCheck.provider(
      () -> new GlobalLocalLogoutUseCaseImpl(new ProfileLocalLogoutUseCase(
          new SecuredSharedPreferences(self.application), new AppPreferencesStorage(self.application),
          self.databaseStorageProvider.get()), self.cartViewModelProvider.get(),
          self.reviewsVotesStorageProvider.get(), new ClearTordeTecUseCase(self.estimateProductCacheProvider.get())));
  public final Provider<NotificationPermissionManager> promoProvider = DoubleCheck.provider(
      () -> new NotificationPermissionManager(self.application,
          new PreferenceStorageHolder(new UserIndependentPreferencesStorage(self.application))));
  public final Provider<Retrofit> retrofitProvider = DoubleCheck.provider(() -> {
    ApiClientProvider client = new ApiClientProvider(new TimeoutConfigurator(),
        new ApplicationContextFactory(self.application), () -> self.appInfoRepositoryProvider.get(),
        ErrorInterceptorImpl::new, new CityCodeInterceptorFactory(() -> self.sessionStorageProvider.get()),
        () -> new AuthInterceptor(self.sessionStorageProvider.get(), self.appInfoRepositoryProvider.get(),
            self.endpointRepositoryProvider.get(), new DefaultThemeProvider(),
            new ClearSessionUseCaseImpl(self.application, self.globalLocalLogoutProvider.get()),
            self.timestampHelper.get()),
        RetryInterceptor::new, () -> chain -> chain.proceed(chain.request()));
    return new EndpointRetrofitFactory(new TimeoutConfigurator(),
        () -> self.endpointRepositoryProvider.get(), Gson::new, client, 0).get();
  });
  public final Provider<ProfileService> profileServiceProvider = DoubleCheck.provider(
      () -> new ProfileRepositoryImpl(self.retrofitProvider.get().create(ProfileApi.class),
          self.databaseStorageProvider.get(), new ProfileMapper(new GsonJsonConverter(new Gson()),
              new AesKeyProvider(self.preferencesProvider.get()), new SubscriptionMapper(),
              new ProfileSettingsMapper(new ProfileSettingsOrderMapper(), new ProfileSettingsPaymentMapper())),
          self.preferencesProvider.get(), new FilesHelper(self.application), self.analyticsManagerProvider.get(),
          self.appInfoRepositoryProvider.get()));

  @SuppressWarnings({"rawtypes", "unchecked"})
  private void onboardingInjectors(Map map) {
    map.put(PetrovichFirebaseMessagingService.class, new PushServiceInjectorFactoryProvider(this));
    map.put(FirstOnboardingFragment.class, (Provider) () -> new FirstOnboardingFragmentSubcomponentFactory(this));
    map.put(ThirdOnboardingFragment.class, new ThirdOnboardingFragmentInjectorFactoryProvider(this));
    map.put(RequestPermissionNotificationsOnboardingFragment.class,
        (Provider) () -> new RequestPermissionNotificationsOnboardingFragmentInjectorFactory(this));
    viewModels.put(FirstOnboardingViewModel.class, FirstOnboardingViewModel::new);
    viewModels.put(onboarding.presentation.OnboardingViewModel.class,
        () -> new onboarding.presentation.OnboardingViewModel(new ContextNavigationCommands(application),
            new SetOnboardingShownUseCase(new ProfileInteractorImpl(profileServiceProvider.get())),
            new SetUserRefusedSignInUseCase(profileServiceProvider.get())));
    viewModels.put(RequestPermissionNotificationsOnboardingViewModel.class,
        () -> new RequestPermissionNotificationsOnboardingViewModel(
            new SetRequestPermissionNotificationsOnboardingPassedUseCase(profileServiceProvider.get()),
            new ContextNavigationCommands(application)));
  }
}
