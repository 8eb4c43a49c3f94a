/*
 * Builds one kind of object per instance, chosen by id. Ids 0 to 5 each construct a view model,
 * mapper or repository from seven dependencies, and the remaining branch assembles an HTTP client.
 * On each get() the stored providers are resolved, cast to the types the chosen target expects,
 * and passed in positional order. For that reason the provider order given at construction must
 * match the target's parameter list.
 */
package app.delivery.ui2

import android.content.Context
import app.context.ContextHolder
import app.deeplink.DeepLinkResolver
import app.di.network.ApiInterceptor
import app.di.network.AuthHeaderInterceptor
import app.di.network.RetryInterceptor
import app.documents.DocumentsRouter
import app.factory.CardValidator
import app.files.FileOpener
import app.files.FileSaver
import app.intents.IntentFactory
import app.location.LocationSource
import app.location2.GeoRepository
import app.network.NetworkConfig
import app.network.client.HttpClient
import app.network.client.OkHttpInterceptor
import app.network.di.TimeoutConfigurator
import app.product.ProductHelper
import app.usecase.params.CalculatorDeliveryUseCase
import app.usecases2.LoyaltyLookupUseCase
import app.usecases2.PinCodeLengthUseCase
import app.user.api.ProfileApi
import common.mapper.GeoPointMapper
import common.mapper.MapBoundsMapper
import deeplink2.DeeplinkDestinations
import deeplink2.DeeplinkViewModel
import injection.providers.InfrastructureProviderFactory
import injection.inject.Lazy
import injection.providers.Provider
import injection.providers.Provider2
import profile.citystorage.ProfileCityStorage
import profile.mapper.ProfileMapper
import ru.cynetro.petrovich.calculator.domain.GetDeliveryMapPriceInfoUseCase
import ru.cynetro.petrovich.calculator.presentation.delivery.CalculatorDeliveryViewModel
import ru.cynetro.petrovich.catalog.domain.CheckUrlContentTypeIsHtmlUseCase
import ru.cynetro.petrovich.catalog.presentation.instructions.base.DocumentDownloadViewModel
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.commoncore.data.repository.connectivity.ConnectivityRepository
import ru.cynetro.petrovich.commonnetwork.managers.TimestampHelper
import ru.cynetro.petrovich.commonstorage.data.storage.FilesHelper
import ru.cynetro.petrovich.loyalty.domain.CheckPincodeUseCase
import ru.cynetro.petrovich.loyalty.domain.SendPincodeUseCase
import ru.cynetro.petrovich.loyalty.presentation.add.AddLoyaltyCardViewModel
import ru.cynetro.petrovich.media.domain.DownloadFileUseCase
import ru.cynetro.petrovich.profile.data.db.DatabaseStorage
import ru.cynetro.petrovich.profile.data.repository.ProfileRepositoryImpl
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.AppsFlyerDelegate
import session2.SessionStorage
import subdivisions.mapping.FilterGroupMapper
import subdivisions.mapping.FilterMapper
import subdivisions.mapping.PropertiesMapper
import subdivisions.mapping.SubdivisionTypeInfoMapper
import subdivisions.mapping.SubdivisionsDataMapper
import subdivisions.mapping.SubdivisionsMapper

/**
 * Its get() constructs a new object on every call rather than returning a cached one.
 */
class DependencyFactory : Provider {

  /**
   * Selects the branch in get(): 0 to 5 pick a specific target, and any other value, including 6,
   * falls to the HTTP client branch.
   */
  val id: Int

  // Seventh provider for ids 0..5, the network module for id 6
  val configurator: Any

  /**
   * These are positional slots whose required type depends on id. For example, provider1 must
   * yield a CalculatorDeliveryUseCase for id 0 but a Context for the network branch.
   */
  val provider1: Lazy
  val provider2: Lazy
  val provider3: Lazy
  val provider4: Lazy
  val provider5: Lazy
  val provider6: Lazy

  /**
   * This is the generic form for ids 0 to 5. Here configurator is a provider whose resolved value
   * becomes the seventh constructor argument, and it is cast back to Lazy when used.
   */
  constructor(
    provider1: Provider2,
    provider2: Provider2,
    provider3: Provider2,
    provider4: Provider2,
    provider5: Provider2,
    provider6: Provider2,
    configurator: Provider2,
    id: Int
  ) {
    this.id = id
    this.provider1 = provider1
    this.provider2 = provider2
    this.provider3 = provider3
    this.provider4 = provider4
    this.provider5 = provider5
    this.provider6 = provider6
    this.configurator = configurator
  }

  /**
   * This is the network form: id is fixed to 6. The configurator is kept as the
   * TimeoutConfigurator object itself rather than wrapped in a provider, so the else branch casts
   * it directly.
   */
  constructor(
    configurator: TimeoutConfigurator,
    provider1: InfrastructureProviderFactory,
    provider2: Provider2,
    provider3: Provider2,
    provider4: Provider2,
    provider5: Provider2,
    provider6: Provider2
  ) {
    id = 6
    this.configurator = configurator
    this.provider1 = provider1
    this.provider2 = provider2
    this.provider3 = provider3
    this.provider4 = provider4
    this.provider5 = provider5
    this.provider6 = provider6
  }

  /**
   * Every branch resolves all seven dependencies each time. A provider yielding an unexpected type
   * makes its as cast throw ClassCastException.
   */
  override fun get(): Any = when (id) {
    0 -> CalculatorDeliveryViewModel(
      provider1.get() as CalculatorDeliveryUseCase,
      provider2.get() as GetDeliveryMapPriceInfoUseCase,
      provider3.get() as LocationSource,
      provider4.get() as DeliveryMapStateMapper,
      provider5.get() as DeliveryPriceInfoMapper,
      provider6.get() as ContextHolder,
      (configurator as Lazy).get() as GeoRepository
    )
    1 -> DocumentDownloadViewModel(
      provider1.get() as DocumentsRouter,
      provider2.get() as DownloadFileUseCase,
      provider3.get() as FileSaver,
      provider4.get() as FileOpener,
      provider5.get() as ConnectivityRepository,
      provider6.get() as CheckUrlContentTypeIsHtmlUseCase,
      (configurator as Lazy).get() as ContextHolder
    )
    2 -> SubdivisionsDataMapper(
      provider1.get() as GeoPointMapper,
      provider2.get() as MapBoundsMapper,
      provider3.get() as FilterGroupMapper,
      provider4.get() as FilterMapper,
      provider5.get() as PropertiesMapper,
      provider6.get() as SubdivisionTypeInfoMapper,
      (configurator as Lazy).get() as SubdivisionsMapper
    )
    3 -> AddLoyaltyCardViewModel(
      provider1.get() as TimestampHelper,
      provider2.get() as CardValidator,
      provider3.get() as SendPincodeUseCase,
      provider4.get() as CheckPincodeUseCase,
      provider5.get() as LoyaltyLookupUseCase,
      provider6.get() as PinCodeLengthUseCase,
      (configurator as Lazy).get() as AnalyticsManager
    )
    4 -> DeeplinkViewModel(
      provider1.get() as DeepLinkResolver,
      provider2.get() as IntentFactory,
      provider3.get() as DeeplinkDestinations,
      provider4.get() as ProductHelper,
      provider5.get() as ContextHolder,
      provider6.get() as AppsFlyerDelegate,
      (configurator as Lazy).get() as SessionStorage
    )
    5 -> ProfileRepositoryImpl(
      provider1.get() as ProfileApi,
      provider2.get() as DatabaseStorage,
      provider3.get() as ProfileCityStorage,
      provider4.get() as ProfileMapper,
      provider5.get() as FilesHelper,
      provider6.get() as AnalyticsManager,
      (configurator as Lazy).get() as AppInfoRepository
    )
    else -> {
      // Shadows the field with its TimeoutConfigurator cast, which matches what the second
      // constructor stores.
      val configurator = configurator as TimeoutConfigurator
      val context = provider1.get() as Context
      val authHeaderInterceptor = provider2.get() as AuthHeaderInterceptor
      val apiInterceptor = provider3.get() as ApiInterceptor
      // Requested but not added to the client
      val okHttpInterceptor = provider4.get() as OkHttpInterceptor
      val okHttpInterceptor1 = provider5.get() as OkHttpInterceptor
      val retryInterceptor = provider6.get() as RetryInterceptor
      val builder = HttpClient.Builder()
      // Timeouts are applied to the fresh builder before any interceptor is registered.
      configurator.applyTimeouts(builder)
      // NetworkConfig's own interceptors go first, then the api interceptor, then the auth
      // interceptor, in that order.
      NetworkConfig.addInterceptors(builder)
      builder.addInterceptor(apiInterceptor)
      builder.addInterceptor(authHeaderInterceptor)
      // Two app-info setup calls run on the same builder and context; the second also receives the
      // interceptor resolved from provider5.
      NetworkConfig.initAppInfoRepository(builder, context)
      NetworkConfig.initAppInfoRepositoryWithInterceptor(builder, context, okHttpInterceptor1)
      // The retry interceptor is registered last, after every other interceptor and setup call.
      builder.addInterceptor(retryInterceptor)
      // The client is constructed from the fully configured builder, so each get() yields a
      // separate client.
      HttpClient(builder)
    }
  }
}
