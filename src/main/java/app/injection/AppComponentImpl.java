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
import preferences.AppPreferencesStorage;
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
import storage.PreferencesAuthStorage;
import api.catalog.PromoApi;
import app.deeplink2.FavoritesDeeplinks;
import app.di.context.ApplicationContextFactory;
import app.di.factory.CityCodeInterceptorFactory;
import app.di.network.ApiInterceptor;
import app.di.network.RetryInterceptor;
import app.favorites.StaleCategoryEventRule;
import app.favorites3.FavoritesCacheAlternate;
import app.favorites3.FavoritesCacheDefault;
import app.network.di.ApiClientProvider;
import app.network.di.EndpointRetrofitFactory;
import app.network.di.TimeoutConfigurator;
import app.product.mapping.ProductDescriptionModule;
import app.product.mapping.ShortCategoryMapper;
import app.theme.DefaultThemeProvider;
import catalog.api.UserSettingsApi;
import catalog.usecase.CategoryByFlagUseCase;
import catalog.usecase.CategoryListUseCase;
import common.mapper.ColorParser;
import common.mapper.PromoMapper;
import common.mapper.PromoMobileDataMapper;
import favorites.api.FavoritesApi;
import retrofit2.Retrofit;
import ru.cynetro.petrovich.catalog.presentation.sort.CatalogSortFragment;
import sort.SortViewModel;
import app.catalog.search.SearchDestinations;
import app.catalog.search.SearchViewModel;
import ru.cynetro.petrovich.catalog.presentation.search.voice.CatalogVoiceSearchFragment;
import ru.cynetro.petrovich.catalog.data.repository.CatalogDashboardRepositoryImpl;
import ru.cynetro.petrovich.catalog.domain.GetCatalogDashboardScreenModel;
import ru.cynetro.petrovich.catalog.domain.GetDashboardFavoriteCategoriesUseCase;
import ru.cynetro.petrovich.catalog.domain.GetDashboardPromosAndCategoriesUseCase;
import ru.cynetro.petrovich.catalog.domain.GetSectionUserSettingsUseCase;
import ru.cynetro.petrovich.catalog.domain.GetUserSettingsUseCase;
import ru.cynetro.petrovich.catalog.presentation.dashboard.CatalogDashboardFragment;
import ru.cynetro.petrovich.catalog.presentation.dashboard.CatalogDashboardViewModel;
import ru.cynetro.petrovich.catalogcore.data.repository.UserSettingsRepository;
import ru.cynetro.petrovich.commonnetwork.data.interceptors.AuthInterceptor;
import ru.cynetro.petrovich.compare.data.cache.CompareCacheProvider;
import ru.cynetro.petrovich.fav.data.repository.FavoritesCategoriesRepository;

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

  // --- catalog ---
  /**
   * The app's Retrofit over the endpoint setting, with the session headers of AuthInterceptor
   * (the shared network providers are not in this component yet).
   */
  public final Provider<Retrofit> catalogRetrofitProvider =
      DoubleCheck.provider(this::createCatalogRetrofit);
  public final Provider<FavoritesCacheDefault> favoritesCategoriesCacheProvider =
      DoubleCheck.provider(FavoritesCacheDefault::new);
  public final Provider<FavoritesCacheAlternate> favoritesProductsCacheProvider =
      DoubleCheck.provider(FavoritesCacheAlternate::new);
  public final Provider<CompareCacheProvider> compareCacheProvider =
      DoubleCheck.provider(CompareCacheProvider::new);

  private Retrofit createCatalogRetrofit() {
    AuthInterceptor auth = new AuthInterceptor(sessionStorageProvider.get(),
        appInfoRepositoryProvider.get(), endpointRepositoryProvider.get(), new DefaultThemeProvider(),
        (dispatcher, continuation) -> {
          sessionStorageProvider.get().clearSession();
          throw new IllegalStateException("The session is cleared");
        }, timestampHelper.get());
    ApiInterceptor passThrough = chain -> chain.proceed(chain.request());
    ApiClientProvider client = new ApiClientProvider(new TimeoutConfigurator(),
        new ApplicationContextFactory(application), () -> appInfoRepositoryProvider.get(),
        () -> passThrough, new CityCodeInterceptorFactory(() -> sessionStorageProvider.get()), () -> auth,
        RetryInterceptor::new, () -> passThrough);
    return new EndpointRetrofitFactory(new TimeoutConfigurator(), () -> endpointRepositoryProvider.get(),
        Gson::new, client, 0).get();
  }

  private GetSectionUserSettingsUseCase catalogSectionSettings() {
    return new GetSectionUserSettingsUseCase(new GetUserSettingsUseCase(
        new UserSettingsRepository(catalogRetrofitProvider.get().create(UserSettingsApi.class),
            new ProductDescriptionModule()),
        compareCacheProvider.get(), favoritesProductsCacheProvider.get(),
        favoritesCategoriesCacheProvider.get()));
  }

  /** Catalog and search: injector entries and view models. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void catalogInjectors(Map map) {
    map.put(CatalogSortFragment.class, new CatalogSortFactoryProvider(this));
    viewModels.put(SortViewModel.class, SortViewModel::new);
    map.put(CatalogVoiceSearchFragment.class, new CatalogVoiceSearchFactoryProvider(this));
    viewModels.put(SearchViewModel.class,
        () -> new SearchViewModel(new SearchDestinations(new IntentFactory(application))));
    map.put(CatalogDashboardFragment.class,
        (Provider) () -> (AndroidInjector.Factory) instance -> new CatalogDashboardMembersInjector(this));
    viewModels.put(CatalogDashboardViewModel.class, () -> {
      CatalogDashboardRepositoryImpl dashboardRepository = new CatalogDashboardRepositoryImpl(
          catalogRetrofitProvider.get().create(PromoApi.class), new ShortCategoryMapper(),
          new PromoMapper(new PromoMobileDataMapper(new ColorParser())));
      return new CatalogDashboardViewModel(new FavoritesDeeplinks(application),
          new GetCatalogDashboardScreenModel(
              new GetDashboardPromosAndCategoriesUseCase(new CategoryByFlagUseCase(dashboardRepository),
                  new CategoryListUseCase(dashboardRepository)),
              new GetDashboardFavoriteCategoriesUseCase(new FavoritesCategoriesRepository(
                  catalogRetrofitProvider.get().create(FavoritesApi.class), new ShortCategoryMapper(),
                  favoritesCategoriesCacheProvider.get()))),
          catalogSectionSettings(), new StaleCategoryEventRule(favoritesCategoriesCacheProvider.get()),
          estimateUpdatesHolderProvider.get());
    });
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
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void onboardingInjectors(Map map) {
    map.put(PetrovichFirebaseMessagingService.class, new PushServiceInjectorFactoryProvider(this));
  }
}
