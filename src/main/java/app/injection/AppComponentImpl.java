package app.injection;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.estimate.api.AppModule;
import app.network.error.ErrorMessageLoader;
import app.validation4.LoyaltyCardInfo;
import app.viewmodel.ViewModelFactory;
import app.wiring.AnalyticsCommonParams;
import bindings.ViewBindings;
import cart.CartParamsFactory;
import cipher.CipherUtil;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import device.id.DeviceId;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;
import remoteconfig.FirebaseRemoteConfigSource;
import remoteconfig.RemoteConfigSource;
import ru.cynetro.petrovich.PetrovichApplication;
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository;
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity;
import ru.cynetro.petrovich.presentation.start.StartActivity;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.AppsFlyerDelegate;
import ru.cynetro.petrovich.subfeatureanalitics.di.module.AnalyticsManagerModule;
import ru.cynetro.petrovich.subfeatureremoteconfig.di.module.FirebaseRemoteConfigModule;
import session2.SessionStorage;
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

  private final PetrovichApplication application;

  public final Provider<AppInfoRepository> appInfoRepositoryProvider;
  private final Provider<LoyaltyCardInfo> loyaltyCardInfoProvider;
  public final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<RemoteConfigSource> remoteConfigSourceProvider;
  private final Provider<AppsFlyerDelegate> appsFlyerDelegateProvider;

  /** View model class to its provider; ViewModelFactory builds each screen's view model from it. */
  private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AndroidInjector<Object>> androidInjectorProvider;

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
    this.loyaltyCardInfoProvider = DoubleCheck.provider(LoyaltyCardInfo::new);
    this.analyticsManagerProvider = DoubleCheck.provider(
        () -> analyticsManagerModule.provideAnalyticsManager(application, new AnalyticsCommonParams(
            sessionStorage(), appInfoRepositoryProvider.get(), loyaltyCardInfoProvider.get())));
    this.remoteConfigSourceProvider = DoubleCheck.provider(() -> new FirebaseRemoteConfigSource(
        firebaseRemoteConfigModule.provideFirebaseRemoteConfig(appInfoRepositoryProvider.get())));
    this.appsFlyerDelegateProvider = DoubleCheck.provider(() -> new AppsFlyerDelegate(application));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> new ViewModelFactory(viewModels));
    this.androidInjectorProvider = DoubleCheck.provider(() -> DispatchingAndroidInjector_Factory
        .newInstance(injectorFactories(), Collections.emptyMap()));
  }

  public Context getAppContext() {
    return application.getApplicationContext();
  }

  private SessionStorage sessionStorage() {
    return new PreferencesAuthStorage(preferencesProvider.get());
  }

  /** The injector factories by the class they inject; each part of the app adds its entries. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private Map injectorFactories() {
    Map map = new HashMap();
    map.put(StartActivity.class, new StartActivityBuilderProvider(this));
    map.put(MainActivity.class, new MainActivityFactoryProvider(this));
    return map;
  }

  public AndroidInjector<Object> androidInjector() {
    return androidInjectorProvider.get();
  }

  @Override
  public void inject(PetrovichApplication instance) {
    instance.errorDefaultTextInitializer = new ErrorMessageLoader(getAppContext());
    instance.appInfoRepository = appInfoRepositoryProvider.get();
    instance.firebaseRemoteConfigRepository = remoteConfigSourceProvider.get();
    instance.appsFlyerDelegate = appsFlyerDelegateProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.settingsProvider = sessionStorage();
  }
}
