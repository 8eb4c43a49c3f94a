/*
 * Builds and holds the app's object graph: memoized providers for shared storages, Retrofit
 * clients and repositories, a map from view model class to provider that one ViewModelFactory
 * serves, and a map from screen class to injector factory that a DispatchingAndroidInjector
 * serves. The constructor only stores lambdas and registers four groups of view models, so nothing
 * is built before its first get(). The application receives its fields through inject(). The first
 * androidInjector() call runs injectorFactories(), whose group methods add injector entries and
 * view models together. Field initializers run before the constructor body, so their lambdas reach
 * its providers through self.
 */
package app.injection;

import app.deeplink2.ReviewRulesDeeplinks;
import app.validation.usecase.PhoneValidationUseCase;
import app.validation5.PhoneValidator;
import app.validation.RatingValidator;
import app.validation.ReviewsRulesValidator;
import app.validation5.DefaultFieldValidator;
import app.validation5.ExactNineDigitValidator;
import app.validation5.LongTextValidator;
import catalog.createreview.CreateReviewViewModel;
import catalog.usecase.UploadPhotoUseCase;
import loyaltycache.LoyaltyStatusMemoryCache;
import ru.cynetro.petrovich.catalog.data.repository.PhotosRepositoryImpl;
import ru.cynetro.petrovich.catalog.domain.CreateReviewUseCase;
import ru.cynetro.petrovich.catalog.domain.GetCreateReviewOrQuestionDataUseCase;
import ru.cynetro.petrovich.catalog.domain.ValidateCreateReviewFieldsUseCase;
import ru.cynetro.petrovich.catalog.presentation.createreview.CreateReviewFragment;
import ru.cynetro.petrovich.catalog.presentation.customerphotosviewer.CustomerPhotosViewerFragment;
import navigation.DestinationsViewModel;
import navigation.InDestinations;
import ru.cynetro.petrovich.catalog.presentation.createquestion.CreateQuestionFragment;
import catalog.createquestion.CreateQuestionViewModel;
import questions.CreateQuestionResponseMapper;
import app.validation5.MessageValidator;
import app.validation.usecase.EmailValidationUseCase;
import ru.cynetro.petrovich.catalog.data.repository.QuestionsRepositoryImpl;
import ru.cynetro.petrovich.catalog.domain.CreateQuestionUseCase;
import ru.cynetro.petrovich.catalog.domain.ValidateCreateQuestionFieldsUseCase;
import ru.cynetro.petrovich.domain.catalog.GetSimpleCityDataUseCaseImpl;
import ru.cynetro.petrovich.domain.catalog.GetSimpleProfileDataUseCaseImpl;
import ru.cynetro.petrovich.loyalty.domain.GetLoyaltyCardNumberUseCaseImpl;
import app.mediaviewer.nav.IntentNavigator;
import app.mediaviewer.nav.MediaViewerViewModel;
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaViewerFragment;
import catalog.alnobex.AlnoBexViewModel;
import app.format.DateFormatters;
import catalog.usecase.EstimatesPagingUseCase;
import expandable.ExpandableViewModel;
import ru.cynetro.petrovich.catalog.presentation.product.addtoestimate.AddToEstimateDialogFragment;
import ru.cynetro.petrovich.catalog.presentation.product.addtoestimate.AddToEstimateViewModel;
import ru.cynetro.petrovich.catalog.presentation.product.createestimatetitle.CatalogCreateEstimateTitleDialogFragment;
import ru.cynetro.petrovich.catalog.presentation.product.kit.AlnoBexDialogFragment;
import ru.cynetro.petrovich.catalog.presentation.product.ProductFragment;
import ru.cynetro.petrovich.catalog.presentation.product.ProductViewModel;
import catalog.product.TordeTecFactory;
import app.deeplink2.ProductDeeplinks;
import ru.cynetro.petrovich.catalog.domain.GetVideoUrlUseCase;
import ru.cynetro.petrovich.catalog.domain.GetTotalEstimatesCountUseCase;
import ru.cynetro.petrovich.catalog.domain.CheckSupplyNotificationRequestedUseCase;
import app.catalog.ui.ScreenSizeHolder;
import ru.cynetro.petrovich.commoncore.managers.ScreenSizeHelper;
import app.context.ContextHolder;
import app.di.network.DomainInterceptor;
import instructions.ProductInstructionsViewModel;
import okhttp3.OkHttpClient;
import orders.api.FileUrlApi;
import orders.api.PrintFormApi;
import permission.GetStoragePermissionRequestedUseCase;
import permission.SetStoragePermissionRequestedUseCase;
import ru.cynetro.petrovich.catalog.domain.CheckUrlContentTypeIsHtmlUseCase;
import ru.cynetro.petrovich.catalog.domain.GetInstructionByteArrayUseCase;
import ru.cynetro.petrovich.catalog.presentation.instructions.base.DocumentDownloadViewModel;
import ru.cynetro.petrovich.catalog.presentation.instructions.detail.ProductInstructionDetailFragment;
import ru.cynetro.petrovich.catalog.presentation.instructions.detail.ProductInstructionDetailViewModel;
import ru.cynetro.petrovich.catalog.presentation.instructions.list.ProductInstructionsFragment;
import ru.cynetro.petrovich.media.data.repository.MediaRepositoryImpl;
import ru.cynetro.petrovich.media.domain.DownloadFileUseCase;
import ru.cynetro.petrovich.catalog.presentation.product.changequantity.ProductChangeQuantityDialogFragment;
import ru.cynetro.petrovich.catalog.presentation.filter.CatalogFilterFragment;
import ru.cynetro.petrovich.catalog.presentation.filter.nested.CatalogFilterNestedFragment;
import ru.cynetro.petrovich.catalogcore.presentation.filter.nested.FilterNestedViewModel;
import ru.cynetro.petrovich.catalogcore.managers.FilterPropertiesHelper;
import ru.cynetro.petrovich.domain.filter.GetFilterDataUseCaseImpl;
import ru.cynetro.petrovich.domain.filter.ResetAllFiltersUseCaseImpl;
import app.catalog.filter.CatalogFilterViewModel;
import app.catalog.filter.CatalogFilterMapper;
import app.catalog.product.FilterValueRounding;
import catalog.usecase.BrandCatalogUseCase;
import catalog.usecase.CategoryCatalogUseCase;
import catalog.usecase.SearchCatalogUseCase;
import promos.GetPromoDetailsUseCase;
import promos.GetPromoProductsUseCase;
import app.validation5.EmailValidator;
import bellenix.notification.BelleNixRequestNotificationViewModel;
import catalog.usecase.AppVersionUseCase;
import ru.cynetro.petrovich.catalog.domain.GetBelleNixRequestNotificationScreenModelUseCase;
import ru.cynetro.petrovich.catalog.domain.RequestBelleNixNotificationUseCase;
import ru.cynetro.petrovich.catalog.presentation.product.supplynotification.BelleNixRequestNotificationFragment;
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields;
import app.di.factory.ProfileScreen;
import app.di.factory.QuestionsViewModel;
import app.question.QuestionDestinations;
import app.question.QuestionViewModel;
import catalog.usecase.QuestionsPagingUseCase;
import ru.cynetro.petrovich.catalog.presentation.question.QuestionFragment;
import ru.cynetro.petrovich.catalog.presentation.questions.QuestionsFragment;
import app.api.model.TimestampHolder;
import app.dashboard2.DashboardBannerMapper;
import app.dashboard2.DashboardBlockMapper;
import app.dashboard2.SpecialForYouMapper;
import app.documents.deeplink.DeeplinkNavigatorImpl;
import app.preferences.LikeDislikeStorage;
import app.product.mapping.ProductDetailsMapper;
import app.throttle.Throttle;
import app.throttle.ThrottleSettings;
import catalog.usecase.GetReviewVoteIdUseCase;
import dashboard.DashboardFragmentDirections;
import presentation.resources.ArticleMapper;
import presentation.resources.ColorItemMapper;
import presentation.resources.PropositionMapper;
import presentation.resources.ResourcesHolder;
import remote.DashboardApi;
import ru.cynetro.petrovich.catalog.domain.RefreshLikesAndDislikesReviewsIdsUseCase;
import ru.cynetro.petrovich.catalog.domain.RefreshProductsStatesUseCase;
import ru.cynetro.petrovich.commonnetwork.data.typeadapters.DateTimeWithTimeZoneAdapter;
import ru.cynetro.petrovich.loyalty.domain.ChangeLoyaltyUseCase;
import ru.cynetro.petrovich.main.data.repository.DashboardRepositoryImpl;
import ru.cynetro.petrovich.main.domain.DashboardRefreshDataUseCase;
import ru.cynetro.petrovich.main.domain.GetDashboardUseCase;
import ru.cynetro.petrovich.main.presentation.dashboard.DashboardFragment;
import ru.cynetro.petrovich.main.presentation.dashboard.DashboardViewModel;
import ru.cynetro.petrovich.orderscore.domain.GetOrdersInProgressUseCase;
import api.LoyaltyApiService;
import app.loyalty.LoyaltyRepository;
import app.providers.secondary.ClubBonusesMapper;
import app.providers.secondary.ClubChildCardMapper;
import app.providers.secondary.ClubCouponsDataMapper;
import app.providers.secondary.ClubGetPointByPurchaseMapper;
import app.providers.secondary.ClubLoyaltyDataMapper;
import app.providers.secondary.LoyaltyCardDataMapper;
import app.providers.secondary.LoyaltyCardDetailMapper;
import app.providers.secondary.LoyaltyCardStatusMapper;
import app.providers.secondary.LoyaltyDetailMapper;
import app.providers.secondary.LoyaltyMappers;
import app.providers.secondary.LoyaltyTypeMapper;
import app.providers.secondary.UbActiveCouponMapper;
import app.providers.secondary.UbCouponMapper;
import app.providers.secondary.UbCouponsDataMapper;
import app.providers.secondary.UbLoyaltyDataMapper;
import mappers.LoyaltyWarningMapper;
import ru.cynetro.petrovich.loyalty.data.repository.LoyaltyRepositoryImpl;
import ru.cynetro.petrovich.catalog.presentation.catalog.CatalogFragment;
import ru.cynetro.petrovich.catalog.presentation.catalog.CatalogViewModel;
import ru.cynetro.petrovich.catalog.data.repository.CatalogRepositoryImpl;
import app.catalog.CatalogDirections;
import app.deeplink2.OrderDeeplinks;
import app.product.mapping.CategoryMapper;
import app.product.mapping.ProductDeliveryModule;
import catalog.mapper.BrandDataMapper;
import catalog.mapper.BrandMapper;
import catalog.mapper.CatalogMappers;
import catalog.mapper.CategoryDataMapper;
import catalog.usecase.BrandProductsUseCase;
import catalog.usecase.CategoryProductsUseCase;
import api.catalog.SubmissionsApiService;
import api2.ReviewsRepository;
import catalog.mapper.CreateReviewResponseMapper;
import catalog.mapper.AuthorDetailsParamMapper;
import catalog.mapper.ReviewVotesResponseMapper;
import catalog.usecase.ReviewsPagingUseCase;
import review.photos.ReviewPhotosDestinations;
import review.photos.ReviewPhotosViewModel;
import review.states.ReviewStatesHelper;
import reviews.ProductHelper;
import reviews.ReviewsViewModel;
import ru.cynetro.petrovich.catalog.data.repository.ReviewsRepositoryImpl;
import ru.cynetro.petrovich.catalog.domain.ReviewVoteUseCase;
import ru.cynetro.petrovich.catalog.presentation.review.ReviewFragment;
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewOperationsViewModel;
import ru.cynetro.petrovich.catalog.presentation.reviews.ReviewsFragment;
import ru.cynetro.petrovich.catalog.presentation.sort.ReviewsSortFragment;
import api.catalog.SearchApi;
import app.deeplink2.SupportDeeplinks;
import app.di.singleton.SearchTrackingHelper;
import app.format.PhoneParser;
import app.links.LinkResultFactory;
import app.mapping.OrderDeliveryMapper;
import app.mapping.OrderDetailsMapper;
import app.mapping.OrderMapper;
import app.mapping.OrderOriginMapper;
import app.mapping.OrderProductMapper;
import app.mapping.OrderProjectMapper;
import app.mapping.OrderResponseMapper;
import app.mapping.OrderStatusMapper;
import app.mapping.OrderUserMapper;
import app.product.mapping.CategoryTreeNodeMapper;
import app.product.mapping.FilterMapper2;
import app.product.mapping.FilterValueMapper;
import app.product.mapping.ReservedMapper2;
import app.product.mapping.SearchCategoryMapper;
import app.product.mapping.SearchMapper;
import app.product.mapping.SearchMappers;
import app.product.mapping.SearchProductMapper;
import app.product.mapping.SearchProductPriceMapper;
import app.product.mapping.SearchSuggestionMapper;
import app.product.mapping.SearchSuggestionTypeMapper;
import app.product.mapping.SearchTapMapper;
import app.product.mapping.SortLocalMapper;
import catalog.mapper.CatalogSearchDataMapper;
import catalog.usecase.CatalogSearchUseCase;
import catalog.usecase.SearchPagingUseCase;
import mapping.CancelOrderReasonMapper;
import order.repository.OrderRepository;
import remote.OrdersApi;
import ru.cynetro.petrovich.catalog.data.repository.CatalogSearchRepositoryImpl;
import ru.cynetro.petrovich.catalog.domain.DeleteSearchHistorySuggestionUseCase;
import ru.cynetro.petrovich.catalog.domain.GetSearchSuggestionsUseCase;
import ru.cynetro.petrovich.catalog.presentation.search.CatalogSearchFragment;
import ru.cynetro.petrovich.catalog.presentation.search.CatalogSearchViewModel;
import ru.cynetro.petrovich.catalogcore.domain.SaveUserProductSortSettingsUseCase;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import api.catalog.CatalogApi;
import api.catalog.PromoApi;
import app.cart.CartStorage;
import app.catalog.product.CategoryTreeUtils;
import app.cart.mapping2.CartCouponMapper;
import app.cart.mapping2.CartTotalsMapper;
import app.cart.mapping2.CheckContractorMapper;
import app.cart.mapping2.SmallCartAlnoBexMapper;
import app.cart.mapping2.SmallCartMapper;
import app.cart.mapping2.SmallCartProductBreadcrumbMapper;
import app.cart.mapping2.SmallCartProductImageMapper;
import app.cart.mapping2.SmallCartProductMapper;
import app.cart.mapping2.SmallCartProductUnitMapper;
import app.cart.mapping2.SmallCartProductUnitWordFormsMapper;
import app.catalog.search.SearchDestinations;
import app.catalog.search.SearchViewModel;
import app.city.CitySelectViewModel;
import app.category.ShortCategoryHolder;
import app.compare.CompareFavoritesEventFilter;
import app.compare.CompareFavoritesStateUseCase;
import app.compare.network.CompareProductsApi;
import app.convert.ValueMapper;
import app.coroutines.SuspendDispatcher;
import app.deeplink.DeepLinkResolver;
import app.deeplink.UrlParser;
import app.deeplink2.FavoritesDeeplinks;
import app.di.context.ApplicationContextFactory;
import app.di.factory.CityCodeInterceptorFactory;
import app.di.network.RetryInterceptor;
import app.eltatra.CityDsApiService;
import app.estimate.api.AppModule;
import app.estimate.api.EstimateApi;
import app.favorites.RepositoryFavoritesStateUseCase;
import app.favorites.StaleCategoryEventRule;
import app.favorites.StaleEventRule;
import app.favorites2.FavoritesCacheEvictionFilter;
import app.favorites3.FavoritesCacheAlternate;
import app.favorites3.FavoritesCacheDefault;
import app.favorites4.FavoritesApiServiceDelegate;
import app.format.NumberFormatter;
import app.intents.IntentFactory;
import app.location.LocationSource;
import app.mapping.AddressMapper;
import app.mapping.CartItemMapper;
import app.mapping.CartMapper;
import app.mapping.OrderDocumentMapper;
import app.mapping.ReceiptMapper;
import app.navigation4.ContextNavigationCommands;
import app.navigation4.ProfileNavigationCommands;
import app.network.di.ApiClientProvider;
import app.network.di.EndpointRetrofitFactory;
import app.network.di.TimeoutConfigurator;
import app.network.error.ErrorMessageLoader;
import app.onboarding.SecondOnboardingViewModel;
import app.product.mapping.BelleNixSubdivisionMapper;
import app.product.mapping.BelleNixToPickupPointMapper;
import app.product.mapping.BelleNixToStockMapper;
import app.product.mapping.BelleNixWaysMapper;
import app.product.mapping.FilterMapper;
import app.product.mapping.GiftProductMapper;
import app.product.mapping.MarketingEntitiesMapper;
import app.product.mapping.ProductAccessibilityMapper;
import app.product.mapping.ProductAvailabilityMapper;
import app.product.mapping.ProductCertificateFileMapper;
import app.product.mapping.ProductCertificateMapper;
import app.product.mapping.ProductCheckoutTypeMapper;
import app.product.mapping.ProductDeliveryInfoMapper;
import app.product.mapping.ProductDeliveryTypeMapper;
import app.product.mapping.ProductDescriptionHolder;
import app.product.mapping.ProductDescriptionItemMapper;
import app.product.mapping.ProductDescriptionMapperModule;
import app.product.mapping.ProductDescriptionModule;
import app.product.mapping.ProductDetailsMapper2;
import app.product.mapping.ProductFastLinkMapper;
import app.product.mapping.ProductGiftMapper;
import app.product.mapping.ProductIconMapper;
import app.product.mapping.ProductMapper2;
import app.product.mapping.ProductMapper;
import app.product.mapping.ProductPriceMapper;
import app.product.mapping.ProductPropertyMapper;
import app.product.mapping.ProductPropertyValueMapper;
import app.product.mapping.ProductRemainsMapper;
import app.product.mapping.ProductRemainsWarehouseMapper;
import app.product.mapping.ProductSearchMapper;
import app.product.mapping.ProductSpecialTermMapper;
import app.product.mapping.ProductUnitTitleFullMapper;
import app.product.mapping.ProductWithQtyMappers;
import app.product.mapping.ShortCategoryMapper;
import app.profile.data.ProfileInteractorImpl;
import app.profile.data.SessionInteractorImpl;
import app.profile.service.ProfileService;
import app.promos.PromosApi;
import app.promos.gift.ApiProductDelivery;
import app.promos.gift.PromoProductsByGiftViewModel;
import app.promos.mapping.GiftPromoMappers;
import app.promos.mapping.ProductByGiftMapper;
import app.promos.mapping.ProductMappers;
import app.promos.mapping.PromoMapperHolder;
import app.promos.mapping.PromoMappers;
import app.promos2.PromosDestinations;
import app.promos2.PromosViewModel;
import app.providers.GetProfileUseCase;
import app.providers.primary.EstimateItemIdWithProductIdMapper;
import app.providers.primary.AppendProductsToEstimateDataMapper;
import app.providers.primary.EstimateItemIdWithQtyMapper;
import app.providers.primary.EstimateItemMapper;
import app.providers.primary.EstimateItemMapperHolder;
import app.providers.primary.EstimateItemTypeMapper;
import app.providers.primary.EstimateMapper;
import app.providers.primary.EstimateStageOrItemMapper;
import app.providers.primary.ProductIdWithQtyMapper;
import app.providers.primary.FlatEstimateMapper;
import app.providers.primary.ShortEstimateMapper;
import app.providers.primary.ListedEstimateMapperHolder;
import app.providers.primary.OrderPaymentFeaturesMapper;
import app.resources.ResourceProvider;
import app.theme.DefaultThemeProvider;
import app.user.api.CityApi;
import app.user.api.ProfileApi;
import app.validation4.LoyaltyCardInfo;
import app.validation5.ValidationErrorNotifier;
import app.viewmodel.ViewModelFactory;
import app.widget.url.WidgetUrlsKt;
import app.widgets.remote.WidgetsApi;
import app.wiring.AnalyticsCommonParams;
import app.wiring.NotificationPermissionManager;
import appinfo.usecase.AppInfoUseCase;
import bindings.ViewBindings;
import cart.CartParamsFactory;
import cart.mapper.DiscountsMapper;
import cart.mapper.DiscountsResponseMapper;
import cart.mapper.DiscountsSliderMapper;
import cart.mapper.PointsAccruingMapper;
import cart.mapper.PointsMapper;
import cart.mapper.PointsSpendingMapper;
import cart.mapper.SliderMapper;
import cart.mapper.TotalsSliderMapper;
import cart.mapper.campaign.CartActionCampaignMapper;
import catalog.api.UserSettingsApi;
import catalog.models.SupplyWayTypeMapper;
import catalog.usecase.CategoryByFlagUseCase;
import catalog.usecase.CategoryListUseCase;
import cipher.CipherUtil;
import cities.CitiesUseCase;
import cl.PaymentApi;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import common.mapper.ActionCampaignTypeMapper;
import common.mapper.ColorParser;
import common.mapper.GeoPointMapper;
import common.mapper.PromoMapper;
import common.mapper.PromoMobileDataMapper;
import crypto.AesKeyProvider;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import deeplink2.DeeplinkDestinations;
import deeplink2.DeeplinkViewModel;
import device.id.DeviceId;
import dispatchers.DispatcherProvider;
import domain.estimates.ClearTordeTecUseCase;
import eltatra.mapper.CityMapper;
import eltatra.mapper.CityMapperHolder;
import eltatra.mapper.CityTitleCaseMapper;
import estimate.cache.EstimateProductCache;
import estimate.cache.EstimateUpdatesHolder;
import estimates.di.EstimatesRepository;
import domain.estimates.AddTordeTecUseCase;
import domain.estimates.RemoveTordeTecUseCase;
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.TordeTecOperationsViewModel;
import favorites.api.FavoritesApi;
import favorites2.FavoriteCategoriesChangeableViewModelDelegate;
import favorites2.FavoriteProductsChangeableViewModelDelegate;
import java.time.OffsetDateTime;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;
import json.GsonJsonConverter;
import main.special.SpecialForYouDetailsFragmentViewModel;
import navigation.links.PromoDestinationFactory;
import navigation.links.ShareLinkFactory;
import notifications.RequestPermissionNotificationsOnboardingViewModel;
import preferences.AppPreferencesStorage;
import preferences.UserIndependentPreferencesStorage;
import prefs.PreferenceStorageHolder;
import profile.citystorage.ProfileCityStorage;
import profile.mapper.CityShortMapper;
import profile.mapper.ProfileMapper;
import profile.mapper.ProfileSettingsMapper;
import profile.mapper.ProfileSettingsOrderMapper;
import profile.mapper.ProfileSettingsPaymentMapper;
import profile.mapper.SubscriptionMapper;
import promo.nav.PromoInDestinations;
import promos.GetPromoDataPagingUseCase;
import promos.GetPromoProductsByCategoryPagingUseCase;
import promos.GetPromoProductsByGiftPagingUseCase;
import promos.GetPromosPagingUseCase;
import providers.items.ColorSelectorMapper;
import providers.items.GroupSelectorMapper;
import providers.items.SelectorMappers;
import providers.items.ViewTypeMapper;
import remote.GeoApi;
import remote.api.CartApiService;
import remoteconfig.FirebaseRemoteConfigSource;
import remoteconfig.RemoteConfigSource;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import review.ReviewMapper;
import ru.cynetro.petrovich.PetrovichApplication;
import ru.cynetro.petrovich.cartcore.data.repository.CartRepositoryImpl;
import app.evvarix.EvvaRixModule;
import app.evvarix.EvvaRixScreenFactory;
import ru.cynetro.petrovich.promos.presentation.filter.EvvaRixFragment;
import ru.cynetro.petrovich.promos.presentation.filter.nested.EvvaRixNestedFragment;
import ru.cynetro.petrovich.cartcore.pluginframework.CartOperationsViewModel;
import ru.cynetro.petrovich.cartcore.domain.GetCartUseCase;
import ru.cynetro.petrovich.cartcore.domain.StoreCartUseCase;
import ru.cynetro.petrovich.cartcore.domain.AddProductToCartUseCase;
import ru.cynetro.petrovich.cartcore.domain.UpdateProductInCartUseCase;
import ru.cynetro.petrovich.cartcore.domain.RemoveProductFromCartUseCase;
import ru.cynetro.petrovich.cartcore.domain.AddKitToCartUseCase;
import ru.cynetro.petrovich.cartcore.domain.GetCachedCartUseCase;
import ru.cynetro.petrovich.catalog.data.memory.ReviewsVotesStorage;
import ru.cynetro.petrovich.catalog.data.repository.CatalogDashboardRepositoryImpl;
import ru.cynetro.petrovich.catalog.data.repository.MarketingRepositoryImpl;
import ru.cynetro.petrovich.catalog.data.repository.ProductsRepositoryImpl;
import ru.cynetro.petrovich.catalog.domain.GetCatalogDashboardScreenModel;
import ru.cynetro.petrovich.catalog.domain.GetDashboardFavoriteCategoriesUseCase;
import ru.cynetro.petrovich.catalog.domain.GetDashboardPromosAndCategoriesUseCase;
import ru.cynetro.petrovich.catalog.domain.GetMarketingProductsUseCase;
import ru.cynetro.petrovich.catalog.domain.GetMarketingProductsWithFilteredByIdUseCase;
import ru.cynetro.petrovich.catalog.domain.GetProductDetailsWidgetsDataUseCase;
import ru.cynetro.petrovich.catalog.domain.GetProductFullDataUseCase;
import ru.cynetro.petrovich.catalog.domain.GetProductKitsUseCase;
import ru.cynetro.petrovich.catalog.domain.GetProductUseCase;
import ru.cynetro.petrovich.catalog.domain.GetProductsAssocUseCase;
import ru.cynetro.petrovich.catalog.domain.GetSectionUserSettingsUseCase;
import ru.cynetro.petrovich.catalog.domain.GetTermsItemsUseCase;
import ru.cynetro.petrovich.catalog.domain.GetUserSettingsUseCase;
import ru.cynetro.petrovich.catalog.presentation.changequantity.CatalogChangeProductQuantityDialogFragment;
import ru.cynetro.petrovich.catalog.presentation.dashboard.CatalogDashboardFragment;
import ru.cynetro.petrovich.catalog.presentation.dashboard.CatalogDashboardViewModel;
import ru.cynetro.petrovich.catalog.presentation.description.ProductDescriptionFragment;
import ru.cynetro.petrovich.catalog.presentation.description.ProductDescriptionViewModel;
import ru.cynetro.petrovich.catalog.presentation.properties.ProductPropertiesFragment;
import app.productproperties.ProductPropertiesViewModel;
import ru.cynetro.petrovich.catalog.presentation.search.categories.SelectSearchCategoryFragment;
import ru.cynetro.petrovich.catalog.presentation.search.voice.CatalogVoiceSearchFragment;
import ru.cynetro.petrovich.catalog.presentation.sort.CatalogSortFragment;
import ru.cynetro.petrovich.catalogcore.data.repository.UserSettingsRepository;
import ru.cynetro.petrovich.catalogcore.domain.GetProductPhotosUseCase;
import ru.cynetro.petrovich.catalogcore.domain.GetWidgetsProductsUseCase;
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase;
import ru.cynetro.petrovich.chat.managers.ChatHelper;
import ru.cynetro.petrovich.commoncore.data.location.GmsLocationProvider;
import ru.cynetro.petrovich.commoncore.data.location.HmsLocationProvider;
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository;
import ru.cynetro.petrovich.commoncore.data.repository.connectivity.ConnectivityRepository;
import ru.cynetro.petrovich.commonnetwork.data.interceptors.AuthInterceptor;
import ru.cynetro.petrovich.commonnetwork.data.interceptors.ErrorInterceptorImpl;
import ru.cynetro.petrovich.commonnetwork.data.repository.EndpointRepository;
import ru.cynetro.petrovich.commonnetwork.data.typeadapters.DateTimeWithMsTimeZoneAdapter;
import ru.cynetro.petrovich.commonnetwork.managers.TimestampHelper;
import ru.cynetro.petrovich.commonstorage.data.preferences.SecuredSharedPreferences;
import ru.cynetro.petrovich.commonstorage.data.storage.FilesHelper;
import ru.cynetro.petrovich.compare.data.cache.CompareCacheProvider;
import ru.cynetro.petrovich.compare.domain.IsNeedUpdateCompareUseCase;
import ru.cynetro.petrovich.compare.data.mapper.ComparisonGroupMapper;
import ru.cynetro.petrovich.compare.data.repository.CompareRepository;
import ru.cynetro.petrovich.compare.presentation.change.CompareChangeableViewModelDelegate;
import ru.cynetro.petrovich.data.network.ClearSessionUseCaseImpl;
import ru.cynetro.petrovich.data.network.GlobalLocalLogoutUseCaseImpl;
import ru.cynetro.petrovich.deeplinksandpush.push.NotificationHelper;
import ru.cynetro.petrovich.deeplinksandpush.push.PetrovichFirebaseMessagingService;
import ru.cynetro.petrovich.eltatra.presentation.city.onboarding.OnboardingSelectedCityFragment;
import ru.cynetro.petrovich.estimatescore.data.repository.EstimatesRepositoryImpl;
import ru.cynetro.petrovich.domain.catalog.GetProductsAnalogueUseCaseImpl;
import ru.cynetro.petrovich.fav.data.remote.mock.FavoritesMockApiService;
import ru.cynetro.petrovich.fav.data.repository.FavoritesCategoriesRepository;
import ru.cynetro.petrovich.fav.data.repository.FavoritesProductsRepository;
import ru.cynetro.petrovich.fav.domain.products.ChangeFavoritesProductsStateUseCase;
import ru.cynetro.petrovich.main.data.repository.EltatraRepositoryImpl;
import ru.cynetro.petrovich.main.domain.SetOnboardingLocationPermissionShowUseCase;
import ru.cynetro.petrovich.main.domain.SetOnboardingPageCompletedUseCase;
import ru.cynetro.petrovich.main.domain.SetRequestPermissionNotificationsOnboardingPassedUseCase;
import ru.cynetro.petrovich.main.presentation.special.SpecialForYouDetailsFragment;
import ru.cynetro.petrovich.onboarding.domain.GetNearestCityUseCase;
import ru.cynetro.petrovich.onboarding.domain.SetOnboardingShownUseCase;
import ru.cynetro.petrovich.onboarding.domain.SetUserRefusedSignInUseCase;
import ru.cynetro.petrovich.onboarding.domain.SplashUseCase;
import ru.cynetro.petrovich.onboarding.domain.UpdateTokenUseCase;
import ru.cynetro.petrovich.onboarding.presentation.debug.DebugFragment;
import ru.cynetro.petrovich.onboarding.presentation.debug.DebugViewModel;
import ru.cynetro.petrovich.onboarding.presentation.onboarding.OnboardingFragment;
import ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.first.FirstOnboardingFragment;
import ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.first.FirstOnboardingViewModel;
import ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.second.SecondOnboardingFragment;
import ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.third.ThirdOnboardingFragment;
import ru.cynetro.petrovich.onboarding.presentation.requestpermissionnotifications.RequestPermissionNotificationsOnboardingFragment;
import ru.cynetro.petrovich.onboarding.presentation.splash.SplashFragment;
import ru.cynetro.petrovich.orderscore.data.repository.OrdersRepositoryImpl;
import ru.cynetro.petrovich.orderscore.data.repository.PaymentRepository;
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity;
import ru.cynetro.petrovich.presentation.start.StartActivity;
import ru.cynetro.petrovich.profile.data.db.DatabaseStorage;
import ru.cynetro.petrovich.profile.data.repository.CitiesRepositoryImpl;
import ru.cynetro.petrovich.profile.data.repository.ProfileRepositoryImpl;
import ru.cynetro.petrovich.profile.domain.GetLocalCityUseCase;
import ru.cynetro.petrovich.profile.domain.HandleChangeCityUseCaseImpl;
import ru.cynetro.petrovich.profile.domain.ProfileLocalLogoutUseCase;
import ru.cynetro.petrovich.profile.domain.StoreCityUseCase;
import ru.cynetro.petrovich.profile.domain.StoreLocalCityUseCase;
import ru.cynetro.petrovich.promos.data.repository.PromosRepositoryImpl;
import ru.cynetro.petrovich.promos.domain.GetUserSettingsPromoUseCase;
import ru.cynetro.petrovich.promos.presentation.changequantity.PromoChangeProductQuantityDialogFragment;
import ru.cynetro.petrovich.promos.presentation.promo.PromoFragment;
import ru.cynetro.petrovich.promos.presentation.promo.PromoViewModel;
import ru.cynetro.petrovich.promos.presentation.promoproductsbygift.PromoProductsByGiftFragment;
import ru.cynetro.petrovich.promos.presentation.promos.PromosFragment;
import ru.cynetro.petrovich.promos.presentation.sort.PromoSortFragment;
import ru.cynetro.petrovich.settings.data.repository.SettingsRepositoryImpl;
import ru.cynetro.petrovich.settings.domain.GetSettingsUseCase;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.AppsFlyerDelegate;
import ru.cynetro.petrovich.subfeatureanalitics.di.module.AnalyticsManagerModule;
import ru.cynetro.petrovich.subfeatureremoteconfig.di.module.FirebaseRemoteConfigModule;
import selectsearch.SelectSearchCategoryViewModel;
import session2.SessionStorage;
import session3.SessionApi;
import settings.ClearSettingsUseCase;
import settingsapi.ApiService;
import settingsstorage.SettingsStorage;
import sort.SortViewModel;
import splash.SplashRouter;
import splash.SplashViewModel;
import storage.PreferencesAuthStorage;
import widgets.WidgetsRepository;

/**
 * The application component, written by hand in the shape of Dagger's output: it holds the
 * providers that the injectors of this package read, injects the application, and serves the
 * DispatchingAndroidInjector over the injector factories of the activities, fragments and services.
 * The module arguments are positional, in the order of PetrovichApplication.createComponent().
 */
public final class AppComponentImpl implements AndroidInjector<PetrovichApplication> {
  /**
   * Assigned before every other field initializer, because Java runs instance initializers in
   * textual order. The initializer lambdas further down write self.retrofitProvider and the like.
   * By simple name, a final field that only the constructor assigns would be rejected there as not
   * yet definitely assigned, and a field declared further down would be an illegal forward
   * reference. The three fields after this one hold the same object under other names.
   */
  public final AppComponentImpl self = this;
  public final AppComponentImpl componentImpl = this;
  public final AppComponentImpl appComponent = this;
  public final AppComponentImpl appComponentImpl = this;

  /**
   * The application this graph serves. The constructor's lambdas capture it as the parameter,
   * while methods such as getAppContext() and the initializer lambdas, through self.application,
   * read it from this field.
   */
  private final PetrovichApplication application;

  /**
   * Every final Provider that the constructor assigns is wrapped in DoubleCheck.provider. That
   * wrapper builds its object on the first get(), under a lock, and returns that same object on
   * every later call. A Provider field written as a bare lambda, as several further down are,
   * builds a new object on every get() instead.
   */
  public final Provider<AppInfoRepository> appInfoRepositoryProvider;
  /**
   * Bundles three stores built on the one application: secured, regular and user-independent. The
   * logout use cases, the notification-permission manager and the dashboard's LikeDislikeStorage
   * take them apart again through the holder's getters, so each reader gets the same three
   * objects.
   */
  public final Provider<ProfileCityStorage> preferencesProvider;
  /**
   * Built over the preference holder above. The interceptors, the analytics parameters, the chat
   * helper and most use cases further down read the session through this one instance.
   */
  public final Provider<SessionStorage> sessionStorageProvider;
  public final Provider<EndpointRepository> endpointRepositoryProvider;
  /**
   * One TimestampHelper for the whole graph. The auth interceptor, the session interactor behind
   * token updates, the file downloads and the card PIN screens all receive this instance rather
   * than one of their own.
   */
  public final Provider<TimestampHelper> timestampHelper;
  /**
   * Private, yet shared three ways: the analytics common parameters, the loyalty repository and
   * the profile editor's logout use case each receive this same object.
   */
  private final Provider<LoyaltyCardInfo> loyaltyCardInfoProvider;
  public final Provider<AnalyticsManager> analyticsManagerProvider;
  /**
   * Private. It leaves this class only through inject() and through the PIN-code configs of the
   * verification, card, cart and checkout cart screens, each of which wraps it in a new
   * PinCodeFirebaseConfig.
   */
  private final Provider<RemoteConfigSource> remoteConfigSourceProvider;
  public final Provider<AppsFlyerDelegate> appsFlyerDelegateProvider;
  /**
   * One cart storage for the cart repository, the cart operations, the product card, the deeplink
   * handler and the clearing of the cart. Because the provider is memoized, the cart these screens
   * show and the cart handed to the logout use cases are the same object.
   */
  public final Provider<CartStorage> cartStorageProvider;
  /**
   * A single holder of estimate updates, shared by the deeplink handler, the product card, the
   * catalog and search lists, and the estimate screen.
   */
  public final Provider<EstimateUpdatesHolder> estimateUpdatesHolderProvider;
  /**
   * One chat helper, built with the session storage. The push notification helper and every chat
   * use case of the chat screen are given this same instance.
   */
  public final Provider<ChatHelper> chatHelperProvider;
  public final Provider<NotificationHelper> notificationHelperProvider;
  /**
   * The profile database, shared by the profile repository, every local logout use case and the
   * debug panel.
   */
  public final Provider<DatabaseStorage> databaseStorageProvider;
  /**
   * The estimate products cache. Each ClearTordeTecUseCase in this class (splash, city change,
   * logout, debug panel) is built on this one instance, as are the estimate screens' use cases and
   * the estimate operations.
   */
  public final Provider<EstimateProductCache> estimateProductCacheProvider;
  /**
   * Review votes for the session. The review operations, the vote refresh after sign-in and on the
   * dashboard, and the logout use cases all share this storage.
   */
  public final Provider<ReviewsVotesStorage> reviewsVotesStorageProvider;
  /**
   * Typed only by its interface. The object is a ClearSessionUseCaseImpl, and the auth interceptor
   * of the shared Retrofit client receives it.
   */
  public final Provider<SuspendDispatcher> clearSessionProvider;
  /** The app's Retrofit on the endpoint setting's server, with its interceptors. */
  public final Provider<Retrofit> retrofitProvider;
  /**
   * The profile repository behind most profile, city, onboarding and settings use cases. Every
   * ProfileInteractorImpl, StoreProfileUseCase and GetLocalCityUseCase further down wraps this
   * instance.
   */
  public final Provider<ProfileService> profileServiceProvider;
  /**
   * One SettingsStorage for the whole graph. GetSettingsUseCase, the product terms use case, the
   * cart's settings map and every ClearSettingsUseCase of a city change all receive this same
   * instance.
   */
  public final Provider<SettingsStorage> profileCacheProvider;
  /** The notification-permission helper (the injectors' name for it). */
  public final Provider<NotificationPermissionManager> promoProvider;

  /** View model class to its provider; ViewModelFactory builds each screen's view model from it. */
  private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
  /**
   * One factory for every screen. Each injector hands out this same instance, and it looks view
   * models up in the viewModels map it was given.
   */
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Built once, on the first androidInjector() call. That call runs injectorFactories(), and with
   * it every group method's viewModels.put, so the view models registered in those groups are put
   * into the map only at that moment, not during construction.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * The body only stores lambdas and fills part of viewModels. No service, storage or client
   * exists until some get() asks for it.
   */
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
    // Set before the lambdas so that methods called on this object, such as getAppContext(), find
    // it. The lambdas themselves capture the constructor parameter.
    this.application = application;
    // The app info repository reads a DeviceId that is built here on the application. Only the
    // provider's first get() creates either of them.
    this.appInfoRepositoryProvider = DoubleCheck.provider(
        () -> new AppInfoRepository(application, new DeviceId(application)));
    // The three preference stores are created together on the first get() and never apart, so
    // every reader of the holder works with the same three objects.
    this.preferencesProvider = DoubleCheck.provider(() -> new ProfileCityStorage(
        new SecuredSharedPreferences(application), new AppPreferencesStorage(application),
        new UserIndependentPreferencesStorage(application)));
    // The holder is fetched inside the lambda, so it is built when the session storage first is,
    // not when this line runs. Calling get() on a provider directly in the constructor would build
    // that provider's object eagerly.
    this.sessionStorageProvider = DoubleCheck.provider(
        () -> new PreferencesAuthStorage(preferencesProvider.get()));
    // The server endpoint setting, read with the app info repository. The Retrofit factory further
    // down receives its get as a supplier, not the object itself.
    this.endpointRepositoryProvider = DoubleCheck.provider(
        () -> new EndpointRepository(application, appInfoRepositoryProvider.get()));
    // A constructor reference is as lazy as a lambda: the constructor runs only on the first
    // get().
    this.timestampHelper = DoubleCheck.provider(TimestampHelper::new);
    this.loyaltyCardInfoProvider = DoubleCheck.provider(LoyaltyCardInfo::new);
    // The analytics manager comes from its module. Its common parameters hold the session, the app
    // info and the shared loyalty card info. If nothing asked for it earlier, inject() builds it
    // when the application is injected.
    this.analyticsManagerProvider = DoubleCheck.provider(
        () -> analyticsManagerModule.provideAnalyticsManager(application, new AnalyticsCommonParams(
            sessionStorageProvider.get(), appInfoRepositoryProvider.get(),
            loyaltyCardInfoProvider.get())));
    // The module builds the remote config from the app info repository. FirebaseRemoteConfigSource
    // wraps it for the application and for every PinCodeFirebaseConfig further down.
    this.remoteConfigSourceProvider = DoubleCheck.provider(() -> new FirebaseRemoteConfigSource(
        firebaseRemoteConfigModule.provideFirebaseRemoteConfig(appInfoRepositoryProvider.get())));
    // One AppsFlyerDelegate on the application. inject() and the deeplink view model receive the
    // same instance.
    this.appsFlyerDelegateProvider = DoubleCheck.provider(() -> new AppsFlyerDelegate(application));
    this.cartStorageProvider = DoubleCheck.provider(CartStorage::new);
    this.estimateUpdatesHolderProvider = DoubleCheck.provider(EstimateUpdatesHolder::new);
    // ChatHelper needs the session storage. Building it therefore pulls the session storage and,
    // through it, the preference holder.
    this.chatHelperProvider = DoubleCheck.provider(
        () -> new ChatHelper(application, sessionStorageProvider.get()));
    // The push notification helper gets its own GsonJsonConverter and DeepLinkResolver, but the
    // shared chat helper, so pushes and the chat screen act on the same helper.
    this.notificationHelperProvider = DoubleCheck.provider(() -> new NotificationHelper(application,
        sessionStorageProvider.get(), new GsonJsonConverter(new Gson()),
        new DeepLinkResolver(new UrlParser()), chatHelperProvider.get()));
    this.databaseStorageProvider = DoubleCheck.provider(() -> new DatabaseStorage(application));
    this.estimateProductCacheProvider = DoubleCheck.provider(EstimateProductCache::new);
    this.reviewsVotesStorageProvider = DoubleCheck.provider(ReviewsVotesStorage::new);
    // The session-clearing use case nests a full local logout: the profile stores and database,
    // the cart storage, the review votes and the estimate products cache.
    // preferencesProvider.get() is called twice but returns one memoized holder. None of these
    // providers reads retrofitProvider, so building this object never waits on the Retrofit whose
    // auth interceptor receives it.
    this.clearSessionProvider = DoubleCheck.provider(() -> new ClearSessionUseCaseImpl(application,
        new GlobalLocalLogoutUseCaseImpl(new ProfileLocalLogoutUseCase(
            preferencesProvider.get().getSecuredPreferences(),
            preferencesProvider.get().getRegularPreferences(), databaseStorageProvider.get()),
            cartStorageProvider.get(), reviewsVotesStorageProvider.get(),
            new ClearTordeTecUseCase(estimateProductCacheProvider.get()))));
    // The endpoint, the Gson and each interceptor are passed as suppliers or method references, so
    // the factory and ApiClientProvider decide when each is created. The auth interceptor supplier
    // builds a new AuthInterceptor on each call, from the memoized session, app info, endpoint,
    // session-clearing and timestamp providers. The factory is made, and asked for its Retrofit,
    // once inside this lambda.
    this.retrofitProvider = DoubleCheck.provider(() -> new EndpointRetrofitFactory(
        new TimeoutConfigurator(), endpointRepositoryProvider::get, Gson::new,
        new ApiClientProvider(new TimeoutConfigurator(), new ApplicationContextFactory(application),
            appInfoRepositoryProvider::get, ErrorInterceptorImpl::new,
            new CityCodeInterceptorFactory(sessionStorageProvider::get),
            () -> new AuthInterceptor(sessionStorageProvider.get(), appInfoRepositoryProvider.get(),
                endpointRepositoryProvider.get(), new DefaultThemeProvider(),
                clearSessionProvider.get(), timestampHelper.get()),
            RetryInterceptor::new, () -> new ChuckerInterceptor.Builder(application).build()),
        0).get());
    // The profile repository builds a ProfileMapper of its own, the same construction that
    // profileMapper() repeats for the auth and verification repositories. If nothing asked for the
    // Retrofit earlier, the first profile get() builds it.
    this.profileServiceProvider = DoubleCheck.provider(() -> new ProfileRepositoryImpl(
        retrofitProvider.get().create(ProfileApi.class), databaseStorageProvider.get(),
        new ProfileMapper(new GsonJsonConverter(new Gson()), new AesKeyProvider(preferencesProvider.get()),
            new SubscriptionMapper(),
            new ProfileSettingsMapper(new ProfileSettingsOrderMapper(), new ProfileSettingsPaymentMapper())),
        preferencesProvider.get(), new FilesHelper(application), analyticsManagerProvider.get(),
        appInfoRepositoryProvider.get()));
    // SettingsStorage takes no arguments, and DoubleCheck keeps one instance for all its readers.
    this.profileCacheProvider = DoubleCheck.provider(SettingsStorage::new);
    // promoProvider holds the notification-permission manager. It reads the holder's
    // user-independent preferences, and the splash use case receives it.
    this.promoProvider = DoubleCheck.provider(() -> new NotificationPermissionManager(application,
        new PreferenceStorageHolder(preferencesProvider.get().getUserIndependentPreferences())));
    // The viewModels map is passed as it is; this line makes no copy of it.
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> new ViewModelFactory(viewModels));
    // The injector map is built inside the lambda, so injectorFactories() and its group methods
    // run on the first androidInjector() call. The empty map means there are no string-keyed
    // factories, only the class-keyed ones.
    this.androidInjectorProvider = DoubleCheck.provider(() -> DispatchingAndroidInjector_Factory
        .newInstance(injectorFactories(), Collections.emptyMap()));
    // These four methods register their view models now. The injector groups register theirs when
    // the injector map is built. These four add no injector entries.
    startViewModels();
    cartOperationsViewModels();
    productViewsViewModels();
    estimateModeViewModels();
  }

  /**
   * The application context of the stored application. ResourceProvider and the loyalty screens
   * read resources through it.
   */
  public Context getAppContext() {
    return application.getApplicationContext();
  }

  /**
   * Static and uncached: each call wraps the application context in a new ResourceProvider. Every
   * createComponent(this) further down therefore gives its view model an instance of its own.
   */
  public static ResourceProvider createComponent(AppComponentImpl component) {
    return new ResourceProvider(component.getAppContext());
  }

  /**
   * Only forwards to createComponent, so both names return a fresh ResourceProvider on each call.
   */
  public static ResourceProvider getResourceProvider(AppComponentImpl component) {
    return createComponent(component);
  }

  /** The injector factories by the class they inject, each group of screens adding its entries. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private Map injectorFactories() {
    // Raw types let one map hold both shapes of value seen below: provider classes such as
    // StartActivityBuilderProvider, and lambdas cast to Provider. DispatchingAndroidInjector reads
    // every value as a Provider of an injector factory.
    Map map = new HashMap();
    // The two activities and the splash screen are put here directly. Every other screen enters
    // the map through the group methods that follow.
    map.put(StartActivity.class, new StartActivityBuilderProvider(this));
    map.put(MainActivity.class, new MainActivityFactoryProvider(this));
    map.put(SplashFragment.class, new LoaderDependencyProvider(this));
    // Each group also puts into viewModels. Keys are classes, so a later put for the same class,
    // in either map, replaces the earlier one, and the call order decides which entry stays.
    onboardingInjectors(map);
    homeInjectors(map);
    promoInjectors(map);
    catalogInjectors(map);
    searchInjectors(map);
    productInjectors(map);
    productScreenInjectors(map);
    reviewAndQuestionFormsInjectors(map);
    productKitAndEstimateInjectors(map);
    productDocumentsAndPickupInjectors(map);
    linksWebViewInjectors(map);
    productPickupInjectors(map);
    productPickupMapInjectors(map);
    profileInjectors(map);
    profileCompaniesInjectors(map);
    loyaltyInjectors(map);
    cartInjectors(map);
    ordersInjectors(map);
    checkoutInjectors(map);
    checkoutDeliveryDateInjectors(map);
    checkoutServicesInjectors(map);
    deliveryInjectors(map);
    favsInjectors(map);
    servicesInjectors(map);
    scanInjectors(map);
    calculatorInjectors(map);
    checkoutDeliveryMapInjectors(map);
    estimatesInjectors(map);
    chatInjectors(map);
    profilePagesInjectors(map);
    profileDocumentsAndLoyaltyInjectors(map);
    // The finished map becomes the class-keyed half of the DispatchingAndroidInjector. A screen
    // class missing from it has no injector to be found.
    return map;
  }

  /** Home tab and promos: injector entries and view models. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void homeInjectors(Map map) {
    // A lambda as the value builds a new factory each time the injector asks for one. The cast
    // gives the lambda a target type, which a put into a raw Map, whose values are Object, would
    // not.
    map.put(SpecialForYouDetailsFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new SpecialForYouDetailsFragmentInjectorFactory(this));
    // A constructor reference: this view model needs no dependencies, so its provider calls new on
    // each request.
    viewModels.put(SpecialForYouDetailsFragmentViewModel.class, SpecialForYouDetailsFragmentViewModel::new);
    map.put(DashboardFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new DashboardFragmentSubcomponentFactory(this));
    // A block lambda: each creation of the dashboard view model builds a fresh graph of use cases,
    // repository and mappers. It shares with the rest of the graph only the memoized providers it
    // reads.
    viewModels.put(DashboardViewModel.class, () -> {
      // One ResourceProvider for every dashboard mapper of this view model instance.
      ResourceProvider resources = createComponent(this);
      // The cart repository is read once and given to both GetCartUseCase and its
      // StoreCartUseCase. The two get the same instance either way, since the provider is
      // memoized.
      CartRepositoryImpl cart = cartRepositoryProvider.get();
      // The dashboard repository reads its service from dashboardApi(), so dashboard responses are
      // parsed by the Gson that knows TimestampHolder. The settings and orders use cases inside it
      // use plain services of the shared Retrofit.
      return new DashboardViewModel(
          new GetDashboardUseCase(new DashboardRepositoryImpl(dashboardApi(), appInfoRepositoryProvider.get(),
              new DashboardBannerMapper(resources),
              new DashboardBlockMapper(new ResourcesHolder(resources), new ColorItemMapper(resources),
                  new ArticleMapper(), new PropositionMapper(),
                  new ProductDetailsMapper(new ProductUnitTitleFullMapper(), new ProductPriceMapper()), resources),
              new SpecialForYouMapper(ActionCampaignTypeMapper.INSTANCE)),
              loyaltyRepositoryProvider.get(), sessionStorageProvider.get(), updateProductsByWidgetsProductsUseCase(),
              new GetOrdersInProgressUseCase(sessionStorageProvider.get(), orderRepositoryProvider.get())),
          new DeeplinkNavigatorImpl(application, new LinkResultFactory(application)),
          new DashboardFragmentDirections(),
          new ChangeLoyaltyUseCase(loyaltyRepositoryProvider.get(), analyticsManagerProvider.get()),
          new Throttle(new ThrottleSettings()),
          new DashboardRefreshDataUseCase(
              new RefreshLikesAndDislikesReviewsIdsUseCase(
                  new GetReviewVoteIdUseCase(appInfoRepositoryProvider.get(), sessionStorageProvider.get()),
                  new LikeDislikeStorage(preferencesProvider.get().getUserIndependentPreferences()),
                  reviewsVotesStorageProvider.get()),
              new GetSettingsUseCase(new SettingsRepositoryImpl(
                  retrofitProvider.get().create(ApiService.class), ValueMapper.INSTANCE),
                  profileCacheProvider.get(), sessionStorageProvider.get()),
              new RefreshProductsStatesUseCase(new GetCartUseCase(cart, new StoreCartUseCase(cart)),
                  catalogSectionSettings())));
    });
  }

  /** Product card: injector entries and view models. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void productInjectors(Map map) {
    // The description and properties screens have view models without dependencies. Their factory
    // providers are classes that take this component.
    map.put(ProductDescriptionFragment.class, new ProductDescriptionSubcomponentFactoryProvider(this));
    viewModels.put(ProductDescriptionViewModel.class, ProductDescriptionViewModel::new);
    map.put(ProductPropertiesFragment.class, new ProductPropertiesSubcomponentFactoryProvider(this));
    viewModels.put(ProductPropertiesViewModel.class, ProductPropertiesViewModel::new);
    // ProductFragment's injector comes from ProductFactoryProvider. The view model put right after
    // it carries the card's full dependency graph.
    map.put(ProductFragment.class, new ProductFactoryProvider(this));
    // favoriteProductsDelegateProvider and compareDelegateProvider are bare lambdas, so each
    // ProductViewModel gets delegates of its own over the shared caches. The LikeDislikeStorage
    // here wraps a new UserIndependentPreferencesStorage, not the store inside the preference
    // holder.
    viewModels.put(ProductViewModel.class, () -> new ProductViewModel(
        new TordeTecFactory(new IntentFactory(application)),
        new ProductDeeplinks(application, new LinkResultFactory(application)),
        getProductFullDataUseCase(),
        new GetProductsAssocUseCase(productsRepositoryProvider.get(), updateProductsByWidgetsProductsUseCase()),
        new GetVideoUrlUseCase(new ScreenSizeHolder(screenSizeHelperProvider.get())),
        cartStorageProvider.get(), estimateProductCacheProvider.get(), createComponent(this),
        favoriteProductsDelegateProvider.get(), compareDelegateProvider.get(), sessionStorageProvider.get(),
        new GetTotalEstimatesCountUseCase(estimatesRepositoryProvider.get()), new ApiProductDelivery(),
        new CheckSupplyNotificationRequestedUseCase(
            new AppVersionUseCase(appInfoRepositoryProvider.get(), sessionStorageProvider.get()),
            new LikeDislikeStorage(new UserIndependentPreferencesStorage(application))),
        estimateUpdatesHolderProvider.get()));
  }

  // --- home ---
  /** The user's loyalty card and programme, read through their mappers. */
  public final Provider<LoyaltyRepository> loyaltyRepositoryProvider = DoubleCheck.provider(() -> {
    // The detail, card detail and club mappers are built once per repository and handed to both
    // LoyaltyCardDataMapper and LoyaltyMappers, so both map with the same instances.
    LoyaltyDetailMapper detailMapper = new LoyaltyDetailMapper(new LoyaltyTypeMapper());
    LoyaltyCardDetailMapper cardDetailMapper = new LoyaltyCardDetailMapper(new LoyaltyCardStatusMapper());
    ClubLoyaltyDataMapper clubMapper = new ClubLoyaltyDataMapper(new ClubGetPointByPurchaseMapper(),
        new ClubBonusesMapper(), new ClubChildCardMapper(), new ClubCouponsDataMapper());
    // The coupons mapper likewise goes both to the card data mapper, through UbLoyaltyDataMapper,
    // and to the repository itself.
    UbCouponsDataMapper couponsMapper = new UbCouponsDataMapper(new UbActiveCouponMapper(), new UbCouponMapper());
    // self is needed here: this initializer runs before the constructor assigns retrofitProvider
    // and loyaltyCardInfoProvider. The lambda reads them only on the first get(), which comes
    // after construction.
    return new LoyaltyRepositoryImpl(self.retrofitProvider.get().create(LoyaltyApiService.class),
        new LoyaltyCardDataMapper(detailMapper, cardDetailMapper, new UbLoyaltyDataMapper(couponsMapper), clubMapper),
        new LoyaltyTypeMapper(), couponsMapper, new UbActiveCouponMapper(), new LoyaltyWarningMapper(),
        new LoyaltyMappers(detailMapper, cardDetailMapper, clubMapper), self.loyaltyCardInfoProvider.get());
  });

  /** The app's Retrofit with a Gson that reads the dashboard's ISO timestamps (TimestampHolder). */
  private DashboardApi dashboardApi() {
    // newBuilder() copies the shared Retrofit's base URL, client and converter factories. Each
    // call of this method builds a new Retrofit, Gson and service; nothing is cached.
    Retrofit.Builder builder = retrofitProvider.get().newBuilder();
    // Clears the copied converters. Retrofit asks converter factories in the order they were
    // added, and Gson's factory accepts any type, so with the shared one left first the new Gson
    // would never be consulted.
    builder.converterFactories().clear();
    // The new Gson differs from a default one only by the TimestampHolder adapter. The dashboard
    // service is created on this Retrofit.
    return builder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
        .registerTypeAdapter(TimestampHolder.class, new DateTimeWithTimeZoneAdapter()).create())).build()
        .create(DashboardApi.class);
  }

  // --- product ---
  /**
   * The app's Retrofit with a Gson that reads the widgets' and reviews' ISO timestamps
   * (OffsetDateTime); the shared Gson with all the date adapters is not in this component yet.
   */
  public final Provider<Retrofit> productRetrofitProvider = DoubleCheck.provider(() -> {
    // The same converter swap as in dashboardApi(), but memoized: one Retrofit whose Gson reads
    // OffsetDateTime with DateTimeWithMsTimeZoneAdapter. Widgets, products, reviews, photo
    // uploads, questions, barcode scans and product details all use it.
    Retrofit.Builder builder = self.retrofitProvider.get().newBuilder();
    // Without the clear, the copied Gson converter would come first and take every type.
    builder.converterFactories().clear();
    return builder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
        .registerTypeAdapter(OffsetDateTime.class, new DateTimeWithMsTimeZoneAdapter()).create())).build();
  });
  /**
   * The widgets repository uses the product Retrofit, so the ratings, reviews and photos it reads
   * parse their OffsetDateTime values with the milliseconds adapter.
   */
  public final Provider<WidgetsRepository> widgetsRepositoryProvider = DoubleCheck.provider(
      () -> new WidgetsRepository(productRetrofitProvider.get().create(WidgetsApi.class), new ReviewMapper()));
  /** The screen's size as the app first measured it. */
  public final Provider<ScreenSizeHelper> screenSizeHelperProvider =
      DoubleCheck.provider(() -> new ScreenSizeHelper(self.application));
  /**
   * A method reference to createProductMapper(): the mapper and its gift and remains mappers are
   * built on the first get().
   */
  public final Provider<ProductMapper> productMapperProvider = DoubleCheck.provider(this::createProductMapper);
  /**
   * Products come through the product Retrofit. The details mapper is built fresh here, while the
   * product mapper is the memoized one, also passed inside ProductWithQtyMappers.
   */
  public final Provider<ProductsRepositoryImpl> productsRepositoryProvider = DoubleCheck.provider(
      () -> new ProductsRepositoryImpl(productRetrofitProvider.get().create(CatalogApi.class),
          productDetailsMapper(),
          new ProductWithQtyMappers(new ProductSearchMapper(productMapperProvider.get()), new ProductPriceMapper()),
          productMapperProvider.get(),
          new GroupSelectorMapper(new SelectorMappers(new ViewTypeMapper(),
              new providers.items.CartTotalsMapper(), new ColorSelectorMapper(new ColorParser())))));

  /**
   * Payments use the shared Retrofit, without the OffsetDateTime adapter. The product card, cart,
   * order and checkout screens share this one repository.
   */
  public final Provider<PaymentRepository> paymentRepositoryProvider = DoubleCheck.provider(
      () -> new PaymentRepository(self.retrofitProvider.get().create(PaymentApi.class),
          new CartMapper(new OrderDocumentMapper()), new ReceiptMapper(), new CartItemMapper(), AddressMapper.INSTANCE));

  /** The product card's data: details, widgets, photos, terms, kits, recommendations and payment terms. */
  public GetProductFullDataUseCase getProductFullDataUseCase() {
    // One products repository feeds the product, kits, associated and analogue use cases. Each
    // call of this method builds the whole use case graph anew.
    ProductsRepositoryImpl products = productsRepositoryProvider.get();
    // A single WidgetUrlsKt for the two widget use cases of this call.
    WidgetUrlsKt widgetUrls = new WidgetUrlsKt();
    // updateProductsByWidgetsProductsUseCase() is called four times, giving each products use case
    // its own updater over the same memoized widgets repository.
    return new GetProductFullDataUseCase(new GetProductUseCase(products),
        new GetProductDetailsWidgetsDataUseCase(widgetsRepositoryProvider.get(), widgetUrls),
        new GetProductPhotosUseCase(widgetsRepositoryProvider.get(), widgetUrls),
        new GetTermsItemsUseCase(profileCacheProvider.get(), new DispatcherProvider()),
        new GetProductKitsUseCase(products, updateProductsByWidgetsProductsUseCase()),
        new GetProductsAssocUseCase(products, updateProductsByWidgetsProductsUseCase()),
        new GetProductsAnalogueUseCaseImpl(products, updateProductsByWidgetsProductsUseCase()),
        new GetMarketingProductsWithFilteredByIdUseCase(new GetMarketingProductsUseCase(
            new MarketingRepositoryImpl(productRetrofitProvider.get().create(CatalogApi.class),
                new MarketingEntitiesMapper(productMapperProvider.get())),
            appInfoRepositoryProvider.get(), updateProductsByWidgetsProductsUseCase())),
        createComponent(this), paymentRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Called only by productMapperProvider. productGiftMapper() here hands the gift mapper a lambda
   * that reads productMapperProvider later, because the mapper under construction does not yet
   * exist to be passed.
   */
  private ProductMapper createProductMapper() {
    return new ProductMapper(new ShortCategoryMapper(), productGiftMapper(), new ProductUnitTitleFullMapper(),
        new ProductPropertyMapper(new ProductPropertyValueMapper()), new ProductPriceMapper(),
        new PromoMapper(new PromoMobileDataMapper(new ColorParser())), ProductCheckoutTypeMapper.INSTANCE,
        ProductSpecialTermMapper.INSTANCE, productRemainsMapper());
  }

  /**
   * Builds the details mapper with the same sub-mappers as createProductMapper(), plus the
   * description, certificate and fast-link ones. Each call makes a new one, for the products
   * repository and for productDetailsRepository().
   */
  private ProductDetailsMapper2 productDetailsMapper() {
    return new ProductDetailsMapper2(new ShortCategoryMapper(), productGiftMapper(),
        new ProductUnitTitleFullMapper(), new ProductPropertyMapper(new ProductPropertyValueMapper()),
        new ProductPriceMapper(), new PromoMapper(new PromoMobileDataMapper(new ColorParser())),
        ProductCheckoutTypeMapper.INSTANCE, ProductSpecialTermMapper.INSTANCE,
        new ProductDescriptionMapperModule(), new ProductDescriptionHolder(ProductDescriptionItemMapper.INSTANCE),
        ProductDescriptionItemMapper.INSTANCE, new ProductCertificateMapper(new ProductCertificateFileMapper()),
        new ProductFastLinkMapper(new FilterMapper()), productRemainsMapper());
  }

  /**
   * The lambda defers productMapperProvider.get(). GiftProductMapper is created inside that
   * provider's first get(), so reading the provider at once here would call it while it is still
   * being built.
   */
  private ProductGiftMapper productGiftMapper() {
    return new ProductGiftMapper(new GiftProductMapper(() -> productMapperProvider.get()));
  }

  /**
   * One subdivision mapper is shared by the ways mapper and the warehouse mapper of this call.
   * Each call builds a separate set.
   */
  private ProductRemainsMapper productRemainsMapper() {
    BelleNixSubdivisionMapper subdivisionMapper = new BelleNixSubdivisionMapper();
    return new ProductRemainsMapper(new ProductAvailabilityMapper(), new ProductAccessibilityMapper(),
        new ProductIconMapper(), new BelleNixWaysMapper(new SupplyWayTypeMapper(),
            ProductDeliveryTypeMapper.INSTANCE, subdivisionMapper),
        new BelleNixToStockMapper(new ProductRemainsWarehouseMapper(ProductDeliveryTypeMapper.INSTANCE,
            subdivisionMapper)),
        new BelleNixToPickupPointMapper(), new ProductDeliveryInfoMapper());
  }

  /** Ratings and review counts of listed products, from the widgets server. */
  public UpdateProductsByWidgetsProductsUseCase updateProductsByWidgetsProductsUseCase() {
    // A new updater and a new WidgetUrlsKt on each call, both on the memoized widgets repository.
    return new UpdateProductsByWidgetsProductsUseCase(
        new GetWidgetsProductsUseCase(widgetsRepositoryProvider.get(), new WidgetUrlsKt()));
  }

  private void startViewModels() {
    // The deeplink view model is put into the map in the constructor, so it is there before any
    // injector exists. It gets the shared cart storage, estimate updates and AppsFlyer delegate.
    viewModels.put(DeeplinkViewModel.class, () -> new DeeplinkViewModel(cartStorageProvider.get(),
        estimateUpdatesHolderProvider.get(), new DeeplinkDestinations(application),
        sessionStorageProvider.get(), new IntentFactory(application),
        appsFlyerDelegateProvider.get(), new DeepLinkResolver(new UrlParser())));
    // The splash use case collects what the start needs: app info, session, profile, the
    // notification-permission manager, settings, the estimate cache through ClearTordeTecUseCase,
    // and token updates through the session API on the shared Retrofit.
    viewModels.put(SplashViewModel.class, () -> new SplashViewModel(new SplashUseCase(
        appInfoRepositoryProvider.get(), sessionStorageProvider.get(),
        new ProfileInteractorImpl(profileServiceProvider.get()), profileServiceProvider.get(),
        promoProvider.get(),
        new GetSettingsUseCase(new SettingsRepositoryImpl(
            retrofitProvider.get().create(ApiService.class), ValueMapper.INSTANCE),
            profileCacheProvider.get(), sessionStorageProvider.get()),
        new ClearTordeTecUseCase(estimateProductCacheProvider.get()),
        new UpdateTokenUseCase(sessionStorageProvider.get(), new SessionInteractorImpl(
            timestampHelper.get(), retrofitProvider.get().create(SessionApi.class)))),
        new ProfileNavigationCommands(application), new SplashRouter(),
        new AppInfoUseCase(appInfoRepositoryProvider.get())));
  }

  /**
   * The first call builds the injector map and runs the group methods. Later calls return the same
   * DispatchingAndroidInjector.
   */
  public DispatchingAndroidInjector<Object> androidInjector() {
    return androidInjectorProvider.get();
  }

  @Override
  public void inject(PetrovichApplication instance) {
    // A new ErrorMessageLoader on the application context each time inject() runs. The fields
    // after it take the memoized instances that the rest of the graph also uses.
    instance.errorDefaultTextInitializer = new ErrorMessageLoader(getAppContext());
    instance.appInfoRepository = appInfoRepositoryProvider.get();
    instance.firebaseRemoteConfigRepository = remoteConfigSourceProvider.get();
    instance.appsFlyerDelegate = appsFlyerDelegateProvider.get();
    // Asking for the analytics manager here builds it, with the session, app info and loyalty card
    // info, if nothing did so before.
    instance.analyticsManager = analyticsManagerProvider.get();
    // The application's settingsProvider field receives the session storage.
    instance.settingsProvider = sessionStorageProvider.get();
  }

  // --- product screens ---
  /** The reviews server: new reviews and the votes for them. */
  public final Provider<ReviewsRepository> reviewsRepositoryProvider = DoubleCheck.provider(
      () -> new ReviewsRepositoryImpl(self.productRetrofitProvider.get().create(SubmissionsApiService.class),
          new AuthorDetailsParamMapper(new ResourceProvider(self.application)), new ReviewVotesResponseMapper(),
          new CreateReviewResponseMapper()));

  /** The product card's screens: injector entries and view models. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void productScreenInjectors(Map map) {
    // The reviews list, its sort sheet and a single review each have a provider class. Of these,
    // only the list has a view model registered in this group.
    map.put(ReviewsFragment.class, new ReviewsFragmentFactoryProvider(this));
    map.put(ReviewsSortFragment.class, new SortFactoryProvider(this));
    map.put(ReviewFragment.class, new ReviewFragmentFactoryProvider(this));
    // The reviews list pages from the widgets repository. Its ResourcesHolder is the
    // app.catalog.ui one, a different class from the presentation.resources holder that the
    // dashboard uses.
    viewModels.put(ReviewsViewModel.class, () -> new ReviewsViewModel(new ProductHelper(),
        new ReviewsPagingUseCase(widgetsRepositoryProvider.get(), new WidgetUrlsKt(),
            new app.catalog.ui.ResourcesHolder(new ResourceProvider(application)))));
    viewModels.put(ReviewPhotosViewModel.class, () -> new ReviewPhotosViewModel(new ReviewPhotosDestinations()));
    // The vote use case and the states helper both receive the memoized ReviewsVotesStorage, the
    // same object the view model gets and the logout use cases are given.
    viewModels.put(ReviewOperationsViewModel.class, () -> new ReviewOperationsViewModel(
        new ReviewVoteUseCase(new GetReviewVoteIdUseCase(appInfoRepositoryProvider.get(), sessionStorageProvider.get()),
            new LikeDislikeStorage(new UserIndependentPreferencesStorage(application)),
            reviewsVotesStorageProvider.get(), reviewsRepositoryProvider.get()),
        new ReviewStatesHelper(reviewsVotesStorageProvider.get()), reviewsVotesStorageProvider.get()));
    map.put(QuestionsFragment.class, new QuestionsFragmentSubcomponentFactoryProvider(this));
    map.put(QuestionFragment.class, new QuestionFragmentSubcomponentFactoryProvider(this));
    // Questions page from the widgets repository, as the reviews do.
    viewModels.put(QuestionsViewModel.class, () -> new QuestionsViewModel(new ProfileScreen(),
        new QuestionsPagingUseCase(widgetsRepositoryProvider.get(), new WidgetUrlsKt())));
    viewModels.put(QuestionViewModel.class, () -> new QuestionViewModel(new QuestionDestinations()));
    // Cast to the raw Provider so that the lambda has a target type in the raw map.
    map.put(BelleNixRequestNotificationFragment.class,
        (Provider) () -> new BelleNixRequestNotificationSubcomponentFactory(this));
    // The screen model is read from the profile and the session. The request checks the email with
    // an EmailValidator and goes through analytics, the LikeDislikeStorage and the app version use
    // case.
    viewModels.put(BelleNixRequestNotificationViewModel.class, () -> new BelleNixRequestNotificationViewModel(
        new GetBelleNixRequestNotificationScreenModelUseCase(profileServiceProvider.get(), sessionStorageProvider.get(),
            new PhoneParser()),
        new RequestBelleNixNotificationUseCase(
            new EmailValidator(ValidatedFields.EMAIL, new ResourceProvider(application), true),
            analyticsManagerProvider.get(), new LikeDislikeStorage(new UserIndependentPreferencesStorage(application)),
            new AppVersionUseCase(appInfoRepositoryProvider.get(), sessionStorageProvider.get())),
        new IntentFactory(application)));
    // Only the injector entry of the product card's quantity dialog; its view model is not put in
    // this group.
    map.put(ProductChangeQuantityDialogFragment.class,
        (Provider) () -> new ProductChangeQuantityDialogFragmentSubcomponentFactory(this));
  }

  // --- reviews' and questions' forms ---
  /** Photos for reviews and questions go to the reviews server one by one. */
  public final Provider<UploadPhotoUseCase> uploadPhotoUseCaseProvider = DoubleCheck.provider(
      () -> new UploadPhotoUseCase(new PhotosRepositoryImpl(
          self.productRetrofitProvider.get().create(SubmissionsApiService.class))));
  /**
   * One loyalty status cache for the graph. The forms' card number use case gets it together with
   * the loyalty repository.
   */
  public final Provider<LoyaltyStatusMemoryCache> loyaltyStatusMemoryCacheProvider =
      DoubleCheck.provider(LoyaltyStatusMemoryCache::new);

  /** The product, the city and, for a signed-in user, the profile and loyalty card for the forms. */
  private GetCreateReviewOrQuestionDataUseCase getCreateReviewOrQuestionDataUseCase() {
    // Each call builds a new use case over the memoized session, profile, products and loyalty
    // providers. Both forms call it once per view model.
    return new GetCreateReviewOrQuestionDataUseCase(sessionStorageProvider.get(),
        new GetSimpleProfileDataUseCaseImpl(profileServiceProvider.get()),
        new GetSimpleCityDataUseCaseImpl(new GetLocalCityUseCase(profileServiceProvider.get())),
        new GetProductUseCase(productsRepositoryProvider.get()),
        new GetLoyaltyCardNumberUseCaseImpl(loyaltyStatusMemoryCacheProvider.get(), loyaltyRepositoryProvider.get()));
  }

  /** Writing a review, asking a question, customers' photos. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void reviewAndQuestionFormsInjectors(Map map) {
    // CreateReviewFactoryProvider serves the fragment. The view model entry follows with its
    // validators.
    map.put(CreateReviewFragment.class, new CreateReviewFactoryProvider(this));
    // Every field validator is built on the same ResourceProvider of this view model.
    // ValidatedFields names the field each one reports on.
    viewModels.put(CreateReviewViewModel.class, () -> {
      ResourceProvider resources = new ResourceProvider(application);
      // The loyalty card number uses ExactNineDigitValidator here, while the cart's card entry
      // uses SevenDigitValidator. A change to one form's check leaves the other as it is.
      return new CreateReviewViewModel(getCreateReviewOrQuestionDataUseCase(), new PhoneParser(),
          new ValidateCreateReviewFieldsUseCase(
              new ExactNineDigitValidator(ValidatedFields.LOYALTY_CARD_NUMBER, resources, false),
              new DefaultFieldValidator(ValidatedFields.AUTHOR_NAME, resources, true),
              new PhoneValidationUseCase(new PhoneValidator(ValidatedFields.PHONE, resources, true)),
              new RatingValidator(resources), new LongTextValidator(ValidatedFields.COMMENT, resources, true),
              new ReviewsRulesValidator(resources)),
          new CreateReviewUseCase(reviewsRepositoryProvider.get(), analyticsManagerProvider.get()),
          new ReviewRulesDeeplinks(application), uploadPhotoUseCaseProvider.get());
    });
    // The question form's injector, from its own provider class.
    map.put(CreateQuestionFragment.class, new CreateQuestionInjectorFactoryProvider(this));
    viewModels.put(CreateQuestionViewModel.class, () -> {
      ResourceProvider resources = new ResourceProvider(application);
      // The question form shares the data use case and the photo upload with the review form. It
      // creates questions through a QuestionsRepositoryImpl on the product Retrofit.
      return new CreateQuestionViewModel(getCreateReviewOrQuestionDataUseCase(),
          new ValidateCreateQuestionFieldsUseCase(
              new DefaultFieldValidator(ValidatedFields.AUTHOR_NAME, resources, true),
              new EmailValidationUseCase(new EmailValidator(ValidatedFields.EMAIL, resources, true)),
              new MessageValidator(ValidatedFields.MESSAGE, resources, true), new ReviewsRulesValidator(resources)),
          new CreateQuestionUseCase(new QuestionsRepositoryImpl(
              productRetrofitProvider.get().create(SubmissionsApiService.class), new CreateQuestionResponseMapper())),
          new ReviewRulesDeeplinks(application), uploadPhotoUseCaseProvider.get());
    });
    // Customer photos have an injector here, and DestinationsViewModel is their view model entry,
    // built on a new InDestinations.
    map.put(CustomerPhotosViewerFragment.class, new CustomerPhotosViewerInjectorFactoryProvider(this));
    viewModels.put(DestinationsViewModel.class, () -> new DestinationsViewModel(new InDestinations()));
  }

  // --- the product card's kit and estimates ---
  /** The product card's kit sheet, add to estimate and a new estimate's title: injector entries and view models. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void productKitAndEstimateInjectors(Map map) {
    // The kit sheet's injector and view model. The view model gets a new ApiProductDelivery and a
    // fresh ResourceProvider.
    map.put(AlnoBexDialogFragment.class, (Provider) () -> new AlnoBexDialogFragmentSubcomponentFactory(this));
    viewModels.put(AlnoBexViewModel.class, () -> new AlnoBexViewModel(new ApiProductDelivery(), createComponent(this)));
    map.put(AddToEstimateDialogFragment.class, new AddToEstimateDialogSubcomponentFactoryProvider(this));
    // The add-to-estimate dialog pages over the memoized estimates repository. It uses the
    // catalog's EstimatesPagingUseCase, not the app.usecases one that the profile's list uses.
    viewModels.put(AddToEstimateViewModel.class,
        () -> new AddToEstimateViewModel(new EstimatesPagingUseCase(estimatesRepositoryProvider.get())));
    // Three nested lambdas make the injector inline: the Provider returns a factory, the factory
    // ignores its argument and returns an injector, and the injector casts its target and fills
    // three fields. The cast throws ClassCastException if this key ever comes with another class.
    map.put(CatalogCreateEstimateTitleDialogFragment.class, (Provider) () -> (AndroidInjector.Factory) instance ->
        (AndroidInjector) target -> {
          CatalogCreateEstimateTitleDialogFragment dialog = (CatalogCreateEstimateTitleDialogFragment) target;
          dialog.viewModelFactory = viewModelFactoryProvider.get();
          dialog.analyticsManager = analyticsManagerProvider.get();
          // A new DateFormatters on each injection. The two fields before it get the shared
          // factory and analytics manager.
          dialog.dateFormatter = new DateFormatters();
        });
    // ExpandableViewModel needs no dependencies and has no injector entry of its own.
    viewModels.put(ExpandableViewModel.class, ExpandableViewModel::new);
  }

  // --- the product card's documents, media and pickup places ---
  /**
   * The app's client for files at the site's full addresses: as the settings client
   * (NetworkModuleProvider, kept out for its loyalty half) does, DomainInterceptor sends them to
   * the server chosen in the settings.
   */
  public final Provider<OkHttpClient> siteFilesClientProvider = DoubleCheck.provider(() ->
      ((OkHttpClient) self.retrofitProvider.get().callFactory()).newBuilder()
          .addInterceptor(new DomainInterceptor(self.application)).build());

  /**
   * Copies the shared Retrofit, keeping its converters, but swaps in the site-files client, so the
   * print form and file URL calls go through DomainInterceptor. Each call builds a new Retrofit
   * and use case.
   */
  private DownloadFileUseCase downloadFileUseCase() {
    Retrofit files = retrofitProvider.get().newBuilder().client(siteFilesClientProvider.get()).build();
    // The media repository takes both services from the one Retrofit. FilesHelper and the shared
    // TimestampHelper complete the use case.
    return new DownloadFileUseCase(new MediaRepositoryImpl(files.create(PrintFormApi.class),
        files.create(FileUrlApi.class)), new FilesHelper(application), timestampHelper.get());
  }

  /** The card's instructions and certificates, media viewer and pickup places: injector entries and view models. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void productDocumentsAndPickupInjectors(Map map) {
    // The instructions list and its detail screen each get an injector entry.
    map.put(ProductInstructionsFragment.class, new ProductInstructionsFragmentInjectorFactoryProvider(this));
    map.put(ProductInstructionDetailFragment.class,
        (Provider) () -> new ProductInstructionDetailFragmentInjectorFactory(this));
    viewModels.put(ProductInstructionsViewModel.class, ProductInstructionsViewModel::new);
    // Downloads use downloadFileUseCase(), and the HTML check uses the same site-files client, so
    // both go through DomainInterceptor. The storage permission flags are read and written through
    // the preference holder.
    viewModels.put(DocumentDownloadViewModel.class, () -> new DocumentDownloadViewModel(new ContextHolder(application),
        downloadFileUseCase(), new GetStoragePermissionRequestedUseCase(preferencesProvider.get()),
        new SetStoragePermissionRequestedUseCase(preferencesProvider.get()), connectivityRepositoryProvider.get(),
        new CheckUrlContentTypeIsHtmlUseCase(siteFilesClientProvider.get()),
        new IntentFactory(application)));
    // The detail screen reads an instruction as bytes through the application and stores files
    // with FilesHelper.
    viewModels.put(ProductInstructionDetailViewModel.class, () -> new ProductInstructionDetailViewModel(
        new GetInstructionByteArrayUseCase(application), new FilesHelper(application)));
    // The media viewer's video URL is chosen with the memoized ScreenSizeHelper, the same one the
    // product card uses.
    map.put(MediaViewerFragment.class, (Provider) () -> new MediaViewerSubcomponentFactory(this));
    viewModels.put(MediaViewerViewModel.class, () -> new MediaViewerViewModel(
        new GetVideoUrlUseCase(new ScreenSizeHolder(screenSizeHelperProvider.get())),
        new IntentNavigator(new IntentFactory(application))));
  }

  // --- links web view ---
  /** A link's page shown in the app (the review form's rules): injector entry and view models. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void linksWebViewInjectors(Map map) {
    // The web view fragment's factory. The three view models after it need at most the app info
    // repository.
    map.put(ru.cynetro.petrovich.presentation.webview.LinksWebViewFragment.class,
        (Provider) () -> new LinksWebViewFragmentSubcomponentFactory(this));
    viewModels.put(app.message.MessageViewModel.class, app.message.MessageViewModel::new);
    viewModels.put(emptyviewmodel.EmptyViewModel.class, emptyviewmodel.EmptyViewModel::new);
    viewModels.put(commonwebview.CommonWebViewViewModel.class,
        () -> new commonwebview.CommonWebViewViewModel(appInfoRepositoryProvider.get()));
  }

  // --- product pickup ---
  /** The shops and pickup points, from the contacts endpoint. */
  public final Provider<api2.SubdivisionsRemoteSource> subdivisionsRemoteSourceProvider = DoubleCheck.provider(() ->
      new ru.cynetro.petrovich.catalog.data.repository.SubdivisionsRepositoryImpl(
          self.retrofitProvider.get().create(api.catalog.ContactsApiService.class), self.subdivisionsDataMapper()));

  /** The product's pickup places (list; the map adds its own entries): injector entries and the shared view model. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void productPickupInjectors(Map map) {
    // The factory lambda ignores the fragment it is given and returns a new
    // ProductPickupListFragmentInjector on this component each time.
    map.put(ru.cynetro.petrovich.catalog.presentation.product.pickup.list.ProductPickupListFragment.class,
        (Provider) () -> (AndroidInjector.Factory) instance -> new ProductPickupListFragmentInjector(this));
    // One view model for the pickup list and map. Building it reads locationSourceProvider, whose
    // get() throws when neither GMS nor HMS is present, so the view model's creation throws with
    // it.
    viewModels.put(ru.cynetro.petrovich.catalog.presentation.product.pickup.ProductPickupSharedViewModel.class,
        () -> new ru.cynetro.petrovich.catalog.presentation.product.pickup.ProductPickupSharedViewModel(
            new ru.cynetro.petrovich.catalog.domain.GetPickupSubdivisionsUseCase(subdivisionsRemoteSourceProvider.get()),
            new app.pickup.nav.PickupIntentHolder(new IntentFactory(application)),
            new ru.cynetro.petrovich.catalog.domain.SetProductPickupLocationPermissionShownUseCase(profileServiceProvider.get()),
            new catalog.usecase.ProfileUseCase(profileServiceProvider.get()),
            new catalog.usecase.SortPickupSubdivisionsUseCase(), locationSourceProvider.get(),
            new IntentFactory(application), analyticsManagerProvider.get()));
  }

  // --- catalog ---
  public final Provider<FavoritesCacheDefault> favoritesCategoriesCacheProvider =
      DoubleCheck.provider(FavoritesCacheDefault::new);
  /**
   * One cache of favourite products, shared by the repository, the delegates, the cart, the promo
   * settings and the favorites screens.
   */
  public final Provider<FavoritesCacheAlternate> favoritesProductsCacheProvider =
      DoubleCheck.provider(FavoritesCacheAlternate::new);
  /**
   * One compare cache, read by the user settings use cases, the compare delegate and the compare
   * screens.
   */
  public final Provider<CompareCacheProvider> compareCacheProvider =
      DoubleCheck.provider(CompareCacheProvider::new);
  /**
   * A bare lambda returning the singleton INSTANCE: every get() gives the same object without
   * DoubleCheck.
   */
  public final Provider<ValidationErrorNotifier> validateErrorsHelperProvider =
      () -> ValidationErrorNotifier.INSTANCE;

  /**
   * A new chain on each call: user settings on the shared Retrofit, with the memoized compare and
   * favorites caches handed in. The dashboard refresh, the catalog dashboard, the catalog list and
   * the sign-in refresh all call it.
   */
  private GetSectionUserSettingsUseCase catalogSectionSettings() {
    return new GetSectionUserSettingsUseCase(new GetUserSettingsUseCase(
        new UserSettingsRepository(retrofitProvider.get().create(UserSettingsApi.class),
            new ProductDescriptionModule()),
        compareCacheProvider.get(), favoritesProductsCacheProvider.get(),
        favoritesCategoriesCacheProvider.get()));
  }

  /** Catalog and search: injector entries and view models. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void catalogInjectors(Map map) {
    // The catalog's sort sheet and quantity dialog. SortViewModel, put just after, needs no
    // dependencies.
    map.put(CatalogSortFragment.class, new CatalogSortFactoryProvider(this));
    map.put(CatalogChangeProductQuantityDialogFragment.class,
        (Provider) () -> new CatalogChangeProductQuantityDialogFragmentSubcomponentFactory(this));
    viewModels.put(SortViewModel.class, SortViewModel::new);
    map.put(CatalogVoiceSearchFragment.class, new CatalogVoiceSearchFactoryProvider(this));
    // The voice search screen's view model gets search destinations built on an IntentFactory.
    viewModels.put(SearchViewModel.class,
        () -> new SearchViewModel(new SearchDestinations(new IntentFactory(application))));
    // Same inline shape as the title dialog, but the injector is a class:
    // CatalogDashboardMembersInjector fills the fragment.
    map.put(CatalogDashboardFragment.class,
        (Provider) () -> (AndroidInjector.Factory) instance -> new CatalogDashboardMembersInjector(this));
    // The dashboard repository is built once per view model and shared by the category-by-flag and
    // category-list use cases.
    viewModels.put(CatalogDashboardViewModel.class, () -> {
      CatalogDashboardRepositoryImpl dashboardRepository = new CatalogDashboardRepositoryImpl(
          retrofitProvider.get().create(PromoApi.class), new ShortCategoryMapper(),
          new PromoMapper(new PromoMobileDataMapper(new ColorParser())));
      // The favorites categories repository here is a new instance, not
      // favoritesCategoriesRepositoryProvider's, though it shares the memoized categories cache.
      // The stale-event rule reads that cache too.
      return new CatalogDashboardViewModel(new FavoritesDeeplinks(application),
          new GetCatalogDashboardScreenModel(
              new GetDashboardPromosAndCategoriesUseCase(new CategoryByFlagUseCase(dashboardRepository),
                  new CategoryListUseCase(dashboardRepository)),
              new GetDashboardFavoriteCategoriesUseCase(new FavoritesCategoriesRepository(
                  retrofitProvider.get().create(FavoritesApi.class), new ShortCategoryMapper(),
                  favoritesCategoriesCacheProvider.get()))),
          catalogSectionSettings(), new StaleCategoryEventRule(favoritesCategoriesCacheProvider.get()),
          estimateUpdatesHolderProvider.get());
    });
    map.put(CatalogFragment.class, (Provider) () -> new CatalogFragmentInjectorFactory(this));
    viewModels.put(CatalogViewModel.class, () -> {
      // catalogRepository() is called once and shared by the category and brand products use cases
      // of this view model.
      CatalogRepositoryImpl catalogRepository = catalogRepository();
      // The sort saver gets a user settings repository of its own, apart from the one inside
      // catalogSectionSettings(). The categories delegate is a new one per view model.
      return new CatalogViewModel(new ResourceProvider(application), CatalogDirections.INSTANCE,
          new OrderDeeplinks(application, new LinkResultFactory(application)),
          new CategoryProductsUseCase(catalogRepository, updateProductsByWidgetsProductsUseCase(), analyticsManagerProvider.get()),
          new BrandProductsUseCase(catalogRepository, updateProductsByWidgetsProductsUseCase()),
          catalogSectionSettings(), new SaveUserProductSortSettingsUseCase(new UserSettingsRepository(
              retrofitProvider.get().create(UserSettingsApi.class), new ProductDescriptionModule())),
          favoriteCategoriesDelegateProvider.get(), estimateUpdatesHolderProvider.get());
    });
    map.put(CatalogFilterFragment.class, new CatalogFilterFactoryProvider(this));
    map.put(CatalogFilterNestedFragment.class, new CatalogFilterNestedFactoryProvider(this));
    // filterDataProvider and resetFiltersProvider are bare lambdas, so each filter view model gets
    // fresh use cases over new catalog and search repositories and the memoized promos repository.
    viewModels.put(CatalogFilterViewModel.class, () -> new CatalogFilterViewModel(filterDataProvider.get(),
        resetFiltersProvider.get(), FilterValueRounding.INSTANCE, new CatalogFilterMapper()));
    viewModels.put(FilterNestedViewModel.class, FilterNestedViewModel::new);
  }

  /** The catalog's listings (sections, brands) through their mappers. */
  private CatalogRepositoryImpl catalogRepository() {
    // The promo mapper goes only to CatalogMappers. The filter mapper is shared by the section
    // mappers and the brand mapper.
    PromoMapper promoMapper = new PromoMapper(new PromoMobileDataMapper(new ColorParser()));
    FilterMapper2 filterMapper = new FilterMapper2(new FilterValueMapper(new ColorParser()));
    // CatalogApi on the shared Retrofit, not the product one, so these listings parse with the
    // shared Gson.
    return new CatalogRepositoryImpl(retrofitProvider.get().create(CatalogApi.class),
        new CategoryDataMapper(), new CatalogMappers(productMapperProvider.get(), new CategoryMapper(new ShortCategoryMapper()),
            SortLocalMapper.INSTANCE, filterMapper, new ProductDeliveryModule(), promoMapper),
        new BrandDataMapper(new BrandMapper(), productMapperProvider.get(), new ShortCategoryMapper(), filterMapper,
            SortLocalMapper.INSTANCE));
  }

  // --- product pickup map ---
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void productPickupMapInjectors(Map map) {
    // The pickup map has only an injector here; it shares the view model that the list group
    // registers.
    map.put(ru.cynetro.petrovich.catalog.presentation.product.pickup.map.ProductZalmeRoFragment.class,
        new ProductZalmeRoSubcomponentFactoryProvider(this));
  }

  // --- onboarding, debug panel, push and deep links ---
  public final Provider<LocationSource> locationSourceProvider =
      DoubleCheck.provider(() -> {
        // Google Play services first, else HMS; with neither, a use of location throws
        if (com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(self.application)
            == com.google.android.gms.common.ConnectionResult.SUCCESS) return new GmsLocationProvider(self.application);
        // Reached only when Play services report something other than SUCCESS. A throw leaves
        // nothing stored in DoubleCheck, so every later get() runs both checks again and throws
        // again while neither service is there.
        if (com.huawei.hms.api.HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(self.application)
            == com.huawei.hms.api.ConnectionResult.SUCCESS) return new HmsLocationProvider(self.application);
        throw new IllegalStateException("No GMS nor HMS found");
      });

  /**
   * Onboarding pages, city choice, the debug panel and the push service: injector entries and view
   * models.
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void onboardingInjectors(Map map) {
    map.put(OnboardingFragment.class, new OnboardingFragmentFactoryProvider(this));
    map.put(SecondOnboardingFragment.class, new SecondOnboardingSubcomponentFactoryProvider(this));
    // Two OnboardingViewModel classes from different packages are both registered. The ui one is
    // given the page-completed use case, the presentation one the refused-sign-in use case.
    viewModels.put(onboarding.ui.OnboardingViewModel.class,
        () -> new onboarding.ui.OnboardingViewModel(new ContextNavigationCommands(application),
            new SetOnboardingShownUseCase(new ProfileInteractorImpl(profileServiceProvider.get())),
            new SetOnboardingPageCompletedUseCase(new ProfileInteractorImpl(profileServiceProvider.get()))));
    // Finds the nearest city from the location source and the geo API. Constructing it reads
    // locationSourceProvider, so without GMS or HMS the throw reaches this view model's creation.
    viewModels.put(SecondOnboardingViewModel.class, () -> new SecondOnboardingViewModel(
        new GetNearestCityUseCase(locationSourceProvider.get(), new EltatraRepositoryImpl(
            retrofitProvider.get().create(GeoApi.class), new CityShortMapper(new GeoPointMapper()))),
        new StoreLocalCityUseCase(profileServiceProvider.get(), new StoreCityUseCase(profileServiceProvider.get(),
            new CitiesRepositoryImpl(retrofitProvider.get().create(CityApi.class), new CityShortMapper(new GeoPointMapper())))),
        new GetLocalCityUseCase(profileServiceProvider.get()), new ContextNavigationCommands(application),
        new GetProfileUseCase(profileServiceProvider.get()),
        new SetOnboardingLocationPermissionShowUseCase(profileServiceProvider.get())));
    // The push service sits in the same map: DispatchingAndroidInjector injects a service as it
    // injects a fragment.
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
    map.put(OnboardingSelectedCityFragment.class, (Provider) () -> new OnboardingSelectedCityFragmentInjectorFactory(this));
    // City choice stores the city through StoreCityUseCase with the profile's city API. Its
    // city-change handler is given ClearSettingsUseCase and ClearTordeTecUseCase on the shared
    // settings storage and estimate cache.
    viewModels.put(CitySelectViewModel.class, () -> new CitySelectViewModel(
        new CitiesUseCase(new ru.cynetro.petrovich.eltatra.data.repository.CitiesRepositoryImpl(
            retrofitProvider.get().create(CityDsApiService.class), new CityMapperHolder(new CityMapper(new CityTitleCaseMapper())),
            new CityShortMapper(new GeoPointMapper()))),
        new StoreCityUseCase(profileServiceProvider.get(),
            new CitiesRepositoryImpl(retrofitProvider.get().create(CityApi.class), new CityShortMapper(new GeoPointMapper()))),
        new GetLocalCityUseCase(profileServiceProvider.get()),
        new HandleChangeCityUseCaseImpl(new ClearSettingsUseCase(profileCacheProvider.get()),
            new ClearTordeTecUseCase(estimateProductCacheProvider.get()))));
    map.put(DebugFragment.class, (Provider) () -> new DebugFragmentSubcomponentFactory(this));
    // The debug panel builds inline the same local logout that localLogout() builds.
    viewModels.put(DebugViewModel.class, () -> new DebugViewModel(databaseStorageProvider.get(),
        new GlobalLocalLogoutUseCaseImpl(new ProfileLocalLogoutUseCase(
            preferencesProvider.get().getSecuredPreferences(),
            preferencesProvider.get().getRegularPreferences(), databaseStorageProvider.get()),
            cartStorageProvider.get(), reviewsVotesStorageProvider.get(),
            new ClearTordeTecUseCase(estimateProductCacheProvider.get()))));
  }

  // --- promos ---
  /** The number formatter of the product cards' prices (promo and gift lists). */
  public final Provider<NumberFormatter> numberFormatterProvider = DoubleCheck.provider(() -> NumberFormatter.INSTANCE);
  /** The filter screens' name for it (their totals and range values). */
  public final Provider<NumberFormatter> decimalFormatterProvider = numberFormatterProvider;
  /** The shop's promos, read through their mappers into the promo screens' models. */
  public final Provider<PromosApi> promosRepositoryProvider = DoubleCheck.provider(() -> {
    // The promo, product and filter mappers are shared across the holders below.
    // ProductByGiftMapper gets a ProductMapper2 built for it, plus the memoized ProductMapper.
    PromoMapper promoMapper = new PromoMapper(new PromoMobileDataMapper(new ColorParser()));
    ProductMapper productMapper = self.productMapperProvider.get();
    FilterMapper2 filterMapper = new FilterMapper2(new FilterValueMapper(new ColorParser()));
    ProductByGiftMapper productByGiftMapper = new ProductByGiftMapper(new ProductMapper2(
        new ShortCategoryMapper(), new ProductUnitTitleFullMapper(),
        new ProductPropertyMapper(new ProductPropertyValueMapper()), new ProductPriceMapper(), promoMapper,
        ProductCheckoutTypeMapper.INSTANCE, ProductSpecialTermMapper.INSTANCE, productRemainsMapper()),
        productMapper);
    // Promos use the shared Retrofit. One PromosRepositoryImpl serves the promo lists, the promo
    // pages, the gifts and the filter use cases.
    return new PromosRepositoryImpl(self.retrofitProvider.get().create(remote.PromosApi.class),
        new PromoMapperHolder(promoMapper),
        new PromoMappers(productMapper, new ShortCategoryMapper(), SortLocalMapper.INSTANCE, filterMapper,
            promoMapper, productByGiftMapper),
        new ProductMappers(productMapper, new ShortCategoryMapper(), SortLocalMapper.INSTANCE, filterMapper,
            promoMapper),
        new GiftPromoMappers(promoMapper, productByGiftMapper));
  });

  /** The search's repository: the search screen's results and suggestions, the filter screens' found products. */
  private CatalogSearchRepositoryImpl searchRepository() {
    // One search product mapper is shared by the result mapper and the suggestions mapper. Each
    // call builds a new repository.
    SearchProductMapper searchProductMapper = new SearchProductMapper(new SearchProductPriceMapper());
    return new CatalogSearchRepositoryImpl(retrofitProvider.get().create(SearchApi.class),
        new SearchMapper(SearchCategoryMapper.INSTANCE, searchProductMapper),
        new SearchMappers(new SearchTapMapper(), new SearchSuggestionMapper(new SearchSuggestionTypeMapper()),
            SearchCategoryMapper.INSTANCE, searchProductMapper),
        new CatalogSearchDataMapper(productMapperProvider.get(), SortLocalMapper.INSTANCE,
            new FilterMapper2(new FilterValueMapper(new ColorParser())), CategoryTreeNodeMapper.INSTANCE,
            new ReservedMapper2()));
  }

  /** The filter screens' data: a list's filters and the count of products they leave, by the list's mode. */
  public final Provider<GetFilterDataUseCaseImpl> filterDataProvider = () -> new GetFilterDataUseCaseImpl(
      new FilterPropertiesHelper(FilterValueRounding.INSTANCE), new CategoryCatalogUseCase(self.catalogRepository()),
      new BrandCatalogUseCase(self.catalogRepository()), new GetPromoDetailsUseCase(self.promosRepositoryProvider.get()),
      new GetPromoProductsUseCase(self.promosRepositoryProvider.get()), new SearchCatalogUseCase(self.searchRepository()));
  /** The same lists' filters with none chosen. */
  public final Provider<ResetAllFiltersUseCaseImpl> resetFiltersProvider = () -> new ResetAllFiltersUseCaseImpl(
      new CategoryCatalogUseCase(self.catalogRepository()), new BrandCatalogUseCase(self.catalogRepository()),
      new GetPromoDetailsUseCase(self.promosRepositoryProvider.get()),
      new GetPromoProductsUseCase(self.promosRepositoryProvider.get()), new SearchCatalogUseCase(self.searchRepository()));

  /** Promos: injector entries and view models. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void promoInjectors(Map map) {
    // The promos list pages through the memoized promos repository, with analytics.
    map.put(PromosFragment.class, new PromosInjectorFactoryProvider(this));
    viewModels.put(PromosViewModel.class, () -> new PromosViewModel(new PromosDestinations(),
        new GetPromosPagingUseCase(promosRepositoryProvider.get(), analyticsManagerProvider.get())));
    map.put(PromoSortFragment.class, new PromoSortInjectorFactoryProvider(this));
    map.put(PromoFragment.class, new PromoFragmentInjectorFactoryProvider(this));
    map.put(PromoChangeProductQuantityDialogFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new PromoChangeProductQuantityDialogInjectorFactory(this));
    // A block lambda, so a new promo view model graph is built on each creation.
    viewModels.put(PromoViewModel.class, () -> {
      // One user settings repository feeds both the promo settings read and the sort saver of this
      // view model.
      UserSettingsRepository settings = new UserSettingsRepository(
          retrofitProvider.get().create(UserSettingsApi.class), new ProductDescriptionModule());
      return new PromoViewModel(createComponent(this), new PromoInDestinations(), new ShareLinkFactory(application),
          new GetPromoDataPagingUseCase(promosRepositoryProvider.get(), updateProductsByWidgetsProductsUseCase()),
          new GetPromoProductsByCategoryPagingUseCase(promosRepositoryProvider.get(),
              updateProductsByWidgetsProductsUseCase()),
          new GetUserSettingsPromoUseCase(settings, compareCacheProvider.get(), favoritesProductsCacheProvider.get()),
          new SaveUserProductSortSettingsUseCase(settings));
    });
    map.put(EvvaRixFragment.class, (Provider<AndroidInjector.Factory<?>>) () -> new EvvaRixSubcomponentFactory(this));
    // The EvvaRixModule class is both the key and the value's type, so the factory hands out this
    // object to a screen that asks for EvvaRixModule. Like the catalog filter, it uses fresh
    // filter data and reset use cases.
    viewModels.put(EvvaRixModule.class, () -> new EvvaRixModule(filterDataProvider.get(), resetFiltersProvider.get(),
        FilterValueRounding.INSTANCE, new EvvaRixScreenFactory()));
    map.put(EvvaRixNestedFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new EvvaRixNestedSubcomponentFactory(this));
    map.put(PromoProductsByGiftFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new PromoProductsByGiftFragmentInjectorFactory(this));
    // Gift products page through the memoized promos repository; each page's products are updated
    // from the widgets.
    viewModels.put(PromoProductsByGiftViewModel.class, () -> new PromoProductsByGiftViewModel(createComponent(this),
        new ApiProductDelivery(), new PromoDestinationFactory(application),
        new GetPromoProductsByGiftPagingUseCase(promosRepositoryProvider.get(), updateProductsByWidgetsProductsUseCase())));
  }

  // --- search ---
  /** Search and its category picker: injector entries and view models. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void searchInjectors(Map map) {
    // The search screen's injector factory, built anew for each request.
    map.put(CatalogSearchFragment.class, (Provider) () -> new CatalogSearchFragmentInjectorFactory(this));
    viewModels.put(CatalogSearchViewModel.class, () -> {
      // One search repository for the search, suggestions, history deletion and paging of this
      // view model.
      CatalogSearchRepositoryImpl searchRepository = searchRepository();
      // One user settings repository for both the settings read and the sort saver.
      UserSettingsRepository settingsRepository = new UserSettingsRepository(
          retrofitProvider.get().create(UserSettingsApi.class), new ProductDescriptionModule());
      return new CatalogSearchViewModel(new SearchTrackingHelper(),
          new SupportDeeplinks(application, new LinkResultFactory(application)),
          new CatalogSearchUseCase(searchRepository), new GetSearchSuggestionsUseCase(searchRepository),
          new DeleteSearchHistorySuggestionUseCase(searchRepository),
          new SearchPagingUseCase(searchRepository, updateProductsByWidgetsProductsUseCase()),
          new ResourceProvider(application),
          new GetUserSettingsUseCase(settingsRepository, compareCacheProvider.get(),
              favoritesProductsCacheProvider.get(), favoritesCategoriesCacheProvider.get()),
          new SaveUserProductSortSettingsUseCase(settingsRepository), estimateUpdatesHolderProvider.get(),
          analyticsManagerProvider.get());
    });
    map.put(SelectSearchCategoryFragment.class,
        (Provider) () -> new SelectSearchCategoryInjectorFactory(this));
    // The category picker works on CategoryTreeUtils and reports to analytics.
    viewModels.put(SelectSearchCategoryViewModel.class,
        () -> new SelectSearchCategoryViewModel(CategoryTreeUtils.INSTANCE, analyticsManagerProvider.get()));
  }

  // --- data: shared repositories (favorites, estimates, cart) ---
  public final Provider<ConnectivityRepository> connectivityRepositoryProvider =
      DoubleCheck.provider(() -> new ConnectivityRepository(self.application));
  /**
   * The memoized favorites categories repository, on the same cache that the delegates and the
   * favorites screen read.
   */
  public final Provider<FavoritesCategoriesRepository> favoritesCategoriesRepositoryProvider =
      DoubleCheck.provider(() -> new FavoritesCategoriesRepository(
          self.retrofitProvider.get().create(FavoritesApi.class), new ShortCategoryMapper(),
          favoritesCategoriesCacheProvider.get()));
  /**
   * Favourite products go through FavoritesApiServiceDelegate, which is given both FavoritesApi
   * and a FavoritesMockApiService; which one answers is that delegate's choice.
   */
  public final Provider<FavoritesProductsRepository> favoritesProductsRepositoryProvider =
      DoubleCheck.provider(() -> new FavoritesProductsRepository(new FavoritesApiServiceDelegate(
          self.retrofitProvider.get().create(FavoritesApi.class), new FavoritesMockApiService()),
          productMapperProvider.get(), SortLocalMapper.INSTANCE,
          new ShortCategoryHolder(new ShortCategoryMapper()), favoritesProductsCacheProvider.get()));
  /** A new delegate for each view model: it holds the category shown on its screen. */
  public final Provider<FavoriteCategoriesChangeableViewModelDelegate> favoriteCategoriesDelegateProvider =
      () -> new FavoriteCategoriesChangeableViewModelDelegate(
          new RepositoryFavoritesStateUseCase(favoritesCategoriesCacheProvider.get(),
              favoritesCategoriesRepositoryProvider.get()),
          new StaleEventRule(favoritesCategoriesCacheProvider.get()), connectivityRepositoryProvider.get(),
          favoritesCategoriesCacheProvider.get());
  /** A new delegate for each view model: it holds the product shown on its screen. */
  public final Provider<FavoriteProductsChangeableViewModelDelegate> favoriteProductsDelegateProvider =
      () -> new FavoriteProductsChangeableViewModelDelegate(
          new ChangeFavoritesProductsStateUseCase(favoritesProductsCacheProvider.get(),
              favoritesProductsRepositoryProvider.get(), self.analyticsManagerProvider.get()),
          new FavoritesCacheEvictionFilter(favoritesProductsCacheProvider.get()),
          connectivityRepositoryProvider.get(), favoritesProductsCacheProvider.get());
  /**
   * One compare repository, with its own group mapper, built on the memoized product mapper.
   */
  public final Provider<CompareRepository> compareRepositoryProvider = DoubleCheck.provider(
      () -> new CompareRepository(self.retrofitProvider.get().create(CompareProductsApi.class),
          new ComparisonGroupMapper(new ShortCategoryMapper(),
              new ProductPropertyMapper(new ProductPropertyValueMapper()), productMapperProvider.get())));
  /** A new delegate for each view model: it holds the product shown on its screen. */
  public final Provider<CompareChangeableViewModelDelegate> compareDelegateProvider =
      () -> new CompareChangeableViewModelDelegate(
          new CompareFavoritesStateUseCase(compareCacheProvider.get(), compareRepositoryProvider.get()),
          new CompareFavoritesEventFilter(compareCacheProvider.get()), compareCacheProvider.get());
  /**
   * The cart repository receives the shared CartStorage beside its mappers. Every cart use case in
   * this class wraps this one instance.
   */
  public final Provider<CartRepositoryImpl> cartRepositoryProvider = DoubleCheck.provider(
      () -> new CartRepositoryImpl(self.retrofitProvider.get().create(CartApiService.class),
          new SmallCartMapper(new SmallCartProductMapper(new SmallCartProductBreadcrumbMapper(),
              new SmallCartProductImageMapper(),
              new SmallCartProductUnitMapper(new SmallCartProductUnitWordFormsMapper())),
              new SmallCartAlnoBexMapper(), new CartTotalsMapper()),
          self.cartStorageProvider.get(),
          new DiscountsMapper(
              new DiscountsResponseMapper(new DiscountsSliderMapper(new SliderMapper()), new TotalsSliderMapper()),
              new PointsMapper(new PointsAccruingMapper(), new PointsSpendingMapper()),
              new CartActionCampaignMapper(ActionCampaignTypeMapper.INSTANCE)),
          new CartCouponMapper(), new CheckContractorMapper()));
  public final Provider<EstimatesRepository> estimatesRepositoryProvider = DoubleCheck.provider(() -> {
    // One item mapper is built for the repository and passed both to the item mapper holder and to
    // the stage-or-item mapper.
    EstimateItemMapper itemMapper = new EstimateItemMapper(new EstimateItemTypeMapper(),
        new EstimateItemIdWithQtyMapper());
    return new EstimatesRepositoryImpl(self.retrofitProvider.get().create(EstimateApi.class),
        new FlatEstimateMapper(), new EstimateMapper(), new ProductIdWithQtyMapper(), new ShortEstimateMapper(),
        new ListedEstimateMapperHolder(new OrderPaymentFeaturesMapper()), new EstimateItemMapperHolder(itemMapper),
        new EstimateStageOrItemMapper(new EstimateItemTypeMapper(), itemMapper, new EstimateItemIdWithQtyMapper()),
        new EstimateItemIdWithQtyMapper(),
        new AppendProductsToEstimateDataMapper(new EstimateItemIdWithProductIdMapper()));
  });

  // --- cart operations ---
  /** The cart operations (add, change, remove, add a kit) that the lists' cart plugins run. */
  private void cartOperationsViewModels() {
    // Registered in the constructor, so the cart plugins' view model is available before any
    // injector exists.
    viewModels.put(CartOperationsViewModel.class, () -> {
      CartRepositoryImpl repository = cartRepositoryProvider.get();
      // getCart is built once and reused by AddKitToCartUseCase and its GetCachedCartUseCase, so
      // the kit flow reads and stores the cart through one use case.
      GetCartUseCase getCart = new GetCartUseCase(repository, new StoreCartUseCase(repository));
      return new CartOperationsViewModel(getCart, cartStorageProvider.get(),
          new AddProductToCartUseCase(repository, analyticsManagerProvider.get()),
          new UpdateProductInCartUseCase(repository),
          new RemoveProductFromCartUseCase(repository, analyticsManagerProvider.get()),
          new AddKitToCartUseCase(repository, getCart, new GetCachedCartUseCase(repository, getCart)),
          analyticsManagerProvider.get());
    });
  }
  // --- product views ---
  /** The estimate operations (create, rename, copy, remove) that the card's estimate plugin runs. */
  private void productViewsViewModels() {
    viewModels.put(ru.cynetro.petrovich.estimatescore.presentation.estimateoperations.EstimateOperationsViewModel.class,
        () -> {
          // Create, rename, title update and delete all get the same repository. Deletion also
          // gets the estimate products cache.
          EstimatesRepository repository = estimatesRepositoryProvider.get();
          return new ru.cynetro.petrovich.estimatescore.presentation.estimateoperations.EstimateOperationsViewModel(
              new domain.estimates.CreateEstimateUseCase(repository),
              new domain.estimates.RenameEstimateUseCase(repository),
              new domain.estimates.UpdateEstimateTitleUseCase(repository),
              new app.usecases.DeleteEstimateUseCase(estimateProductCacheProvider.get(), repository),
              analyticsManagerProvider.get());
        });
  }
  // --- estimate mode ---
  /** The estimate products operations (add, change quantity, remove) that the lists' and the card's estimate plugin runs. */
  private void estimateModeViewModels() {
    viewModels.put(TordeTecOperationsViewModel.class, () -> {
      EstimatesRepository repository = estimatesRepositoryProvider.get();
      // Adding and removing both go through the memoized repository, and the view model gets the
      // shared estimate cache beside them.
      return new TordeTecOperationsViewModel(new AddTordeTecUseCase(repository), new RemoveTordeTecUseCase(repository),
          estimateProductCacheProvider.get(), analyticsManagerProvider.get());
    });
  }
  // --- data: orders ---
  public final Provider<OrderRepository> orderRepositoryProvider = DoubleCheck.provider(() -> {
    // The status mapper is built once and shared by the details mapper and the list mapper.
    OrderStatusMapper statusMapper = new OrderStatusMapper();
    OrderDetailsMapper orderMapper = new OrderDetailsMapper(new OrderUserMapper(), new OrderDeliveryMapper(),
        statusMapper, new OrderOriginMapper(), new OrderProjectMapper(), new OrderProductMapper());
    // The details mapper goes both to the repository and into OrderResponseMapper, so orders and
    // order responses map with the same instance.
    return new OrdersRepositoryImpl(self.retrofitProvider.get().create(OrdersApi.class), orderMapper,
        new OrderResponseMapper(orderMapper),
        new OrderMapper(statusMapper, new OrderDocumentMapper(), new GeoPointMapper(), new PhoneParser(),
            new app.mapping.ProductMapper(), new CartTotalsMapper(), new OrderPaymentFeaturesMapper()),
        new CancelOrderReasonMapper());
  });

  // --- profile ---
  /** The profile tab (guest or user), its feedback choice, sign-in and verification: injector entries and view models. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void profileInjectors(Map map) {
    map.put(ru.cynetro.petrovich.profile.presentation.profiletab.ProfileFragment.class, new ProfileFactoryProvider(this));
    // The profile tab's view model reads only the regular preferences of the holder.
    viewModels.put(app.profile.ProfileViewModel.class,
        () -> new app.profile.ProfileViewModel(preferencesProvider.get().getRegularPreferences()));
    map.put(ru.cynetro.petrovich.profile.presentation.profiletab.guest.GuestProfileFragment.class,
        new CacheDependencyProvider(this));
    // The guest profile has a throttle of its own and reads orders in progress through the
    // memoized order repository.
    viewModels.put(guestprofile.GuestProfileViewModel.class, () -> new guestprofile.GuestProfileViewModel(
        new app.navigation.links.NotAuthorizedLinkProvider(application), profileInDestinations(),
        new vm.BaseOutDestinations(application), new GetLocalCityUseCase(profileServiceProvider.get()),
        new GetOrdersInProgressUseCase(sessionStorageProvider.get(), orderRepositoryProvider.get()),
        new Throttle(new ThrottleSettings())));
    map.put(ru.cynetro.petrovich.profile.presentation.feedback.choose.FeedbackChooseDialogFragment.class,
        new FeedbackChooseDialogFragmentInjectorFactoryProvider(this));
    map.put(ru.cynetro.petrovich.auth.presentation.signin.SignInFragment.class,
        (Provider) () -> new SignInSubcomponentFactory(this));
    // The phone is checked by a PhoneValidator on a fresh ResourceProvider. Sign-in goes through
    // the memoized auth repository.
    viewModels.put(signin.SignInViewModel.class, () -> new signin.SignInViewModel(new PhoneParser(),
        new PhoneValidationUseCase(new PhoneValidator(ValidatedFields.PHONE, createComponent(this), true)),
        new app.di5.SignInUseCase(authRepositoryProvider.get()), new signin.ArchDestinations(),
        new app.navigation4.SignInVerificationCommands(application, app.wiring.SignInModeMapper.INSTANCE)));
    map.put(ru.cynetro.petrovich.verification.presentation.verification.VerificationFragment.class,
        new VerificationFactoryProvider(this));
    // A method reference: the verification view model's large graph is built only when the factory
    // asks for it.
    viewModels.put(verification.ui.VerificationViewModel.class, this::verificationViewModel);
    map.put(ru.cynetro.petrovich.profile.presentation.profiletab.user.UserProfileFragment.class,
        new UserProfileFragmentInjectorFactoryProvider(this));
    viewModels.put(ru.cynetro.petrovich.profile.presentation.profiletab.user.UserProfileViewModel.class,
        this::userProfileViewModel);
    // The factory lambda ignores the fragment and returns a new EditProfileMembersInjector on this
    // component.
    map.put(ru.cynetro.petrovich.profile.presentation.editprofile.EditProfileFragment.class,
        (Provider) () -> (AndroidInjector.Factory) fragment -> new EditProfileMembersInjector(this));
    viewModels.put(profile.editprofile.EditProfileViewModel.class, this::editProfileViewModel);
    map.put(ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin.SignInByEmailOrLoginFragment.class,
        new SignInByEmailOrLoginInjectorFactoryProvider(this));
    viewModels.put(signin.navigation.SignInByEmailOrLoginViewModel.class, this::signInByEmailOrLoginViewModel);
    map.put(ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin.restorepassword.RestorePasswordFragment.class,
        new RestorePasswordFragmentInjectorFactoryProvider(this));
    map.put(ru.cynetro.petrovich.profile.presentation.deleteprofile.DeleteProfileFragment.class,
        new DeleteProfileSubcomponentFactoryProvider(this));
    // Deleting the profile runs a fresh localLogout() and a fresh signInExtraData(), beside the
    // memoized profile repository.
    viewModels.put(app.profile.delete.DeleteProfileViewModel.class, () -> new app.profile.delete.DeleteProfileViewModel(
        new ru.cynetro.petrovich.profile.domain.DeleteProfileUseCase(profileServiceProvider.get(), localLogout(), signInExtraData()),
        new app.navigation.links.NavigationCommandLinkProvider(new app.wiring.WebDestinationFactory(application))));
    map.put(ru.cynetro.petrovich.profile.presentation.changepassword.ChangePasswordFragment.class,
        (Provider) () -> new ChangePasswordFragmentInjectorFactory(this));
    viewModels.put(changepassword.ChangePasswordViewModel.class, () -> {
      ResourceProvider resources = createComponent(this);
      app.profile.service.ProfileService profile = profileServiceProvider.get();
      // One PasswordValidator helper goes to both the password validator and the confirm
      // validator, so both check with the same helper.
      app.intents.PasswordValidator helper = new app.intents.PasswordValidator(resources);
      return new changepassword.ChangePasswordViewModel(new ru.cynetro.petrovich.profile.domain.ValidateChangePasswordFieldsUseCase(
          new validation3.PasswordValidationUseCase(new app.validation5.PasswordValidator(resources, helper)),
          new ru.cynetro.petrovich.profile.domain.CheckPasswordConfirmUseCase(new validation.PasswordConfirmValidator(resources, helper))),
          new ru.cynetro.petrovich.profile.domain.UpdateProfileUseCase(profile,
              new ru.cynetro.petrovich.profile.domain.GetProfileDataUseCase(profile),
              new ru.cynetro.petrovich.profile.domain.StoreProfileUseCase(profile)));
    });
    map.put(ru.cynetro.petrovich.auth.presentation.signup.SignUpFragment.class, new SignUpSubcomponentFactoryProvider(this));
    viewModels.put(auth.signup.SignUpViewModel.class, () -> {
      ResourceProvider resources = createComponent(this);
      app.validation5.ConfigurableLengthValidator firstName =
          new app.validation5.ConfigurableLengthValidator(ValidatedFields.FIRST_NAME, resources, true);
      // The limit is set on the instance after construction, before it goes into the use case.
      // Each screen that builds a first-name validator sets it again: sign-up, edit profile,
      // checkout sign-up and call request.
      firstName.maxLength = 50;
      return new auth.signup.SignUpViewModel(new ru.cynetro.petrovich.auth.domain.ValidateSignUpFieldsUseCase(
          new validation3.FirstNameValidationUseCase(firstName), new app.validation.usecase.EmailValidationUseCase(
              new app.validation5.EmailValidator(ValidatedFields.EMAIL, resources, true)), app.validation5.CheckBoxValidation.INSTANCE),
          signUpUseCase(), new ru.cynetro.petrovich.auth.domain.HandleSignUpSuccessUseCase(),
          new app.navigation4.SignUpNavigationCommands(application, new app.wiring.WebDestinationFactory(application)),
          analyticsManagerProvider.get());
    });
    map.put(ru.cynetro.petrovich.profile.presentation.changephone.ChangePhoneFragment.class,
        (Provider) () -> new ChangePhoneFragmentInjectorFactory(this));
    // The pin-code sender uses a fresh verificationRepository(). Phone edits go to the memoized
    // profile repository.
    viewModels.put(changephone.ChangePhoneViewModel.class, () -> new changephone.ChangePhoneViewModel(new PhoneParser(),
        profileServiceProvider.get(), new PhoneValidationUseCase(new PhoneValidator(ValidatedFields.PHONE, createComponent(this), true)),
        new verification.pincode.EditPhonePinCodeSender(
            new ru.cynetro.petrovich.verification.domain.SendPinCodeUseCase(verificationRepository())),
        new app.navigation.links.PhoneEditLinkProvider(application)));
    map.put(ru.cynetro.petrovich.profile.presentation.contacts.ContactsFragment.class,
        (Provider) () -> new ContactsSubcomponentFactory(this));
    // The paging source and the view model both wrap the memoized contact repository.
    viewModels.put(app.contacts.presentation.ContactsViewModel.class, () -> new app.contacts.presentation.ContactsViewModel(
        new contacts2.ContactsPagingSource(contactRepositoryProvider.get()), contactRepositoryProvider.get(),
        new app.contacts.presentation.ContactsInDestinationsImpl()));
    map.put(ru.cynetro.petrovich.profile.presentation.addoreditcontact.AddOrEditContactFragment.class,
        (Provider) () -> new AddOrEditContactFragmentSubcomponentFactory(this));
    viewModels.put(app.contacts.edit.AddOrEditContactViewModel.class, () -> {
      ResourceProvider resources = createComponent(this);
      // The email validator here gets false as its last argument, while validateContactFields()
      // gives true. Whatever that flag controls is decided inside EmailValidator.
      return new app.contacts.edit.AddOrEditContactViewModel(new PhoneParser(),
          new ru.cynetro.petrovich.contacts.data.domain.ValidateAddOrEditContactFieldsUseCase(
              new app.validation5.ShortTextValidator(ValidatedFields.CONTACT_NAME, resources, true),
              new PhoneValidationUseCase(new PhoneValidator(ValidatedFields.PHONE, resources, true)),
              new app.validation.usecase.EmailValidationUseCase(new app.validation5.EmailValidator(ValidatedFields.EMAIL, resources, false))),
          contactRepositoryProvider.get(), analyticsManagerProvider.get());
    });
    map.put(ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin.phoneinput.PhoneInputFragment.class,
        (Provider) () -> new PhoneInputFragmentSubcomponentFactory(this));
    // Phone input has its own pin-code sender over a fresh verificationRepository(), and it
    // navigates through AuthNavigationCommands.
    viewModels.put(app.phoneinput.PhoneInputViewModel.class, () -> new app.phoneinput.PhoneInputViewModel(new PhoneParser(),
        new PhoneValidationUseCase(new PhoneValidator(ValidatedFields.PHONE, createComponent(this), true)),
        new verification.pincode.EditPhonePinCodeSender(
            new ru.cynetro.petrovich.verification.domain.SendPinCodeUseCase(verificationRepository())),
        new ru.cynetro.petrovich.auth.domain.HandleSkipPhoneInputUseCase(),
        new app.navigation4.AuthNavigationCommands(application, app.wiring.SignInModeMapper.INSTANCE,
            new app.wiring.WebDestinationFactory(application))));
    // Password restore checks the email, then calls the memoized auth repository.
    viewModels.put(restorepassword.RestorePasswordViewModel.class, () -> new restorepassword.RestorePasswordViewModel(
        new app.validation.usecase.EmailValidationUseCase(
            new app.validation5.EmailValidator(ValidatedFields.EMAIL, createComponent(this), true)),
        new ru.cynetro.petrovich.auth.domain.RestorePasswordUseCase(authRepositoryProvider.get())));
  }

  private profile.editprofile.EditProfileViewModel editProfileViewModel() {
    // The profile repository and a fresh ResourceProvider are read once for the whole editor.
    app.profile.service.ProfileService profile = profileServiceProvider.get();
    ResourceProvider resources = createComponent(this);
    app.usecases.Refreshable extraData = signInExtraData();
    // fromApi is built once and used twice: as the screen's profile source and, through
    // GetCardBindingUseCase, by the logout use case.
    ru.cynetro.petrovich.profile.domain.GetProfileFromApiUseCase fromApi =
        new ru.cynetro.petrovich.profile.domain.GetProfileFromApiUseCase(profile,
            new ru.cynetro.petrovich.profile.domain.StoreProfileUseCase(profile));
    app.validation5.ConfigurableLengthValidator firstName =
        new app.validation5.ConfigurableLengthValidator(ValidatedFields.FIRST_NAME, resources, true);
    // Set before the validator goes into FirstNameValidationUseCase.
    firstName.maxLength = 50;
    // The logout use case is given the local logout, the sign-in refresh, the favorites and
    // compare cache clearers, card binding, the cart company and the shared loyalty card info.
    return new profile.editprofile.EditProfileViewModel(fromApi,
        new ru.cynetro.petrovich.profile.domain.ValidateEditProfileFieldsUseCase(
            new validation3.FirstNameValidationUseCase(firstName),
            new validation3.LastNameValidationUseCase(
                new app.validation5.DefaultFieldValidator2(ValidatedFields.LAST_NAME, resources, false)),
            new validation3.LoginValidationUseCase(
                new app.validation5.AlphanumericValidator(ValidatedFields.LOGIN, resources, false)),
            new app.validation.usecase.EmailValidationUseCase(
                new app.validation5.EmailValidator(ValidatedFields.EMAIL, resources, true))),
        new PhoneParser(),
        new ru.cynetro.petrovich.profile.domain.UpdateMobilePushUseCase(appInfoRepositoryProvider.get(), profile),
        new ru.cynetro.petrovich.profile.domain.UpdateProfileUseCase(profile,
            new ru.cynetro.petrovich.profile.domain.GetProfileDataUseCase(profile),
            new ru.cynetro.petrovich.profile.domain.StoreProfileUseCase(profile)),
        new profile.editprofile.EditProfileInDestinations(application),
        new app.navigation.links.SecondaryNavigationLinkProvider(new app.wiring.WebDestinationFactory(application)),
        new ru.cynetro.petrovich.data.network.LogoutUseCaseImpl(authRepositoryProvider.get(),
            localLogout(), extraData,
            new favorites.ClearFavoritesCachesUseCase(favoritesProductsCacheProvider.get(), favoritesCategoriesCacheProvider.get()),
            new app.compare.ClearCompareCacheUseCase(compareCacheProvider.get()),
            new ru.cynetro.petrovich.profile.domain.GetCardBindingUseCase(sessionStorageProvider.get(), fromApi),
            new app.cart.presentation.RenbeVexClearer(new ru.cynetro.petrovich.cart.domain.cart.GetRenbeVexUseCase(
                sessionStorageProvider.get(), new ru.cynetro.petrovich.profile.domain.GetCompaniesUseCase(
                    companyServiceProvider.get(), profile))),
            loyaltyCardInfoProvider.get()),
        analyticsManagerProvider.get());
  }

  private ru.cynetro.petrovich.profile.presentation.profiletab.user.UserProfileViewModel userProfileViewModel() {
    // The profile repository and the loyalty repository are read once. Every profile and loyalty
    // use case of the tab wraps them.
    app.profile.service.ProfileService profile = profileServiceProvider.get();
    LoyaltyRepository loyalty = loyaltyRepositoryProvider.get();
    // The combined profile pairs a cached read with a read from the API that stores what it gets.
    return new ru.cynetro.petrovich.profile.presentation.profiletab.user.UserProfileViewModel(
        new ru.cynetro.petrovich.profile.domain.GetCombinedProfileUseCase(new app.usecases.GetProfileUseCase(profile),
            new ru.cynetro.petrovich.profile.domain.GetProfileFromApiUseCase(profile,
                new ru.cynetro.petrovich.profile.domain.StoreProfileUseCase(profile))),
        new ru.cynetro.petrovich.estimatescore.domain.GetListedEstimatesUseCase(estimatesRepositoryProvider.get()),
        new app.usecases2.LoyaltyStatusUseCase(loyalty), profileInDestinations(),
        new ru.cynetro.petrovich.profile.domain.GetLoyaltyCongratulationsDialogTypeUseCase(profile),
        new ru.cynetro.petrovich.profile.domain.SetLastKnownLoyaltyUseCase(profile),
        new app.navigation.links.LoyaltyLinkProvider(application, new LinkResultFactory(application)),
        new app.usecases.RefreshProfileUseCase(profile),
        new ru.cynetro.petrovich.profile.domain.SetUserOpenedProfileWithoutPincodeUseCase(profile),
        new ru.cynetro.petrovich.loyalty.domain.AddExistingCardUseCase(loyalty),
        new ru.cynetro.petrovich.loyalty.domain.ChangeLoyaltyUseCase(loyalty, analyticsManagerProvider.get()),
        new ru.cynetro.petrovich.loyalty.domain.SendPincodeUseCase(loyalty),
        new ru.cynetro.petrovich.profile.managers.GoogleWalletHelper(application, new app.usecases2.PadCardNumberUseCase()),
        new vm.BaseOutDestinations(application), new GetLocalCityUseCase(profile),
        new GetOrdersInProgressUseCase(sessionStorageProvider.get(), orderRepositoryProvider.get()),
        new Throttle(new ThrottleSettings()));
  }

  private verification.ui.VerificationViewModel verificationViewModel() {
    // verificationRepository() is called once, so the PIN send, the validation and the phone login
    // share one repository.
    session.VerificationRepository verification = verificationRepository();
    // The session repository uses LoyaltyApi for the coupon PIN and the coupon purchase.
    session.SessionRepository session =
        new session.SessionRepositoryImpl(retrofitProvider.get().create(app.remote.api.LoyaltyApi.class));
    // storeProfile is shared by the phone login and the profile update.
    ru.cynetro.petrovich.profile.domain.StoreProfileUseCase storeProfile =
        new ru.cynetro.petrovich.profile.domain.StoreProfileUseCase(profileServiceProvider.get());
    ru.cynetro.petrovich.profile.domain.SignInOrUpFlowCompletedUseCase flowCompleted =
        new ru.cynetro.petrovich.profile.domain.SignInOrUpFlowCompletedUseCase(profileServiceProvider.get());
    // One sign-in refresh, given to the phone login.
    app.usecases.Refreshable extraData = signInExtraData();
    ru.cynetro.petrovich.auth.domain.SignUpUseCase signUp = signUpUseCase();
    login.LogInUseCase logIn = logInUseCase();
    // One PIN-code config object is given to both AuthConfig and BuyCouponConfig.
    ru.cynetro.petrovich.data.remoteconfig.PinCodeFirebaseConfig pinCodeConfig =
        new ru.cynetro.petrovich.data.remoteconfig.PinCodeFirebaseConfig(remoteConfigSourceProvider.get());
    // logIn and signUp each go both to the success handler and to the view model, the same
    // instances in both places.
    return new verification.ui.VerificationViewModel(
        new ru.cynetro.petrovich.verification.domain.SendPinCodeUseCase(verification),
        new ru.cynetro.petrovich.verification.domain.SendPinCodeForCouponsUseCase(session, analyticsManagerProvider.get()),
        new ru.cynetro.petrovich.verification.domain.BuyCouponUseCase(session),
        new ru.cynetro.petrovich.verification.domain.ValidatePinCodeUseCase(verification),
        new ru.cynetro.petrovich.verification.domain.HandleValidatePinCodeSuccessUseCase(
            new ru.cynetro.petrovich.verification.domain.LoginByPhoneAndPinCodeUseCase(authRepositoryProvider.get(),
                verification, storeProfile, flowCompleted, extraData, analyticsManagerProvider.get()),
            new ru.cynetro.petrovich.profile.domain.UpdateProfileUseCase(profileServiceProvider.get(),
                new ru.cynetro.petrovich.profile.domain.GetProfileDataUseCase(profileServiceProvider.get()), storeProfile),
            logIn, signUp),
        new app.navigation4.VerificationNavigationCommands(application, app.wiring.SignInModeMapper.INSTANCE,
            new app.wiring.WebDestinationFactory(application)),
        new domain.verification.AuthConfig(pinCodeConfig), new domain.verification.BuyCouponConfig(pinCodeConfig),
        logIn, analyticsManagerProvider.get(), signUp,
        new ru.cynetro.petrovich.verification.domain.HandleSignUpAfterVerificationUseCase());
  }

  /** What signing out clears on the device: the session, the cart's view, the review votes and the estimates' cache. */
  private GlobalLocalLogoutUseCaseImpl localLogout() {
    // A new logout use case on each call, over the memoized stores. Edit profile and profile
    // deletion each get one of their own.
    return new GlobalLocalLogoutUseCaseImpl(new ProfileLocalLogoutUseCase(
        preferencesProvider.get().getSecuredPreferences(),
        preferencesProvider.get().getRegularPreferences(), databaseStorageProvider.get()),
        cartStorageProvider.get(), reviewsVotesStorageProvider.get(),
        new ClearTordeTecUseCase(estimateProductCacheProvider.get()));
  }

  /** What a sign-in refreshes: the review votes and the products' cart states. */
  private app.usecases.Refreshable signInExtraData() {
    // The cart repository is read once for both GetCartUseCase and StoreCartUseCase.
    CartRepositoryImpl cart = cartRepositoryProvider.get();
    // The products' states refresh with the cart and catalogSectionSettings(), a new settings
    // chain on each call.
    return new ru.cynetro.petrovich.data.network.FetchProfileExtraDataAfterSignInImpl(
        new RefreshLikesAndDislikesReviewsIdsUseCase(
            new GetReviewVoteIdUseCase(appInfoRepositoryProvider.get(), sessionStorageProvider.get()),
            new LikeDislikeStorage(preferencesProvider.get().getUserIndependentPreferences()),
            reviewsVotesStorageProvider.get()),
        new RefreshProductsStatesUseCase(new GetCartUseCase(cart, new StoreCartUseCase(cart)), catalogSectionSettings()));
  }

  private session.VerificationRepository verificationRepository() {
    // Uses the shared Retrofit and a fresh profileMapper() on each call.
    return new ru.cynetro.petrovich.verification.data.repository.VerificationRepositoryImpl(
        retrofitProvider.get().create(app.remote.api.VerificationApi.class),
        new app.validation2.ValidDataMapperHolder(new app.validation2.ValidDataMapper()), profileMapper());
  }

  private ru.cynetro.petrovich.auth.domain.SignUpUseCase signUpUseCase() {
    // The profile repository is read once for both StoreProfileUseCase and
    // SignInOrUpFlowCompletedUseCase.
    app.profile.service.ProfileService profile = profileServiceProvider.get();
    // Each sign-up use case gets its own signInExtraData().
    return new ru.cynetro.petrovich.auth.domain.SignUpUseCase(authRepositoryProvider.get(), sessionStorageProvider.get(),
        new ru.cynetro.petrovich.profile.domain.StoreProfileUseCase(profile),
        signInExtraData(), new ru.cynetro.petrovich.profile.domain.SignInOrUpFlowCompletedUseCase(profile),
        analyticsManagerProvider.get());
  }

  private login.LogInUseCase logInUseCase() {
    // Token updates go through a new SessionInteractorImpl with the shared TimestampHelper.
    return new login.LogInUseCase(sessionStorageProvider.get(), new UpdateTokenUseCase(sessionStorageProvider.get(),
        new SessionInteractorImpl(timestampHelper.get(), retrofitProvider.get().create(SessionApi.class))));
  }

  private signin.navigation.SignInByEmailOrLoginViewModel signInByEmailOrLoginViewModel() {
    ResourceProvider resources = createComponent(this);
    app.profile.service.ProfileService profile = profileServiceProvider.get();
    // The email-or-login check pairs two validators on the same ResourceProvider. The sign-in use
    // case stores the profile and runs the sign-in refresh.
    return new signin.navigation.SignInByEmailOrLoginViewModel(
        new ru.cynetro.petrovich.auth.domain.ValidateSignInByEmailOrLoginFieldsUseCase(
            new ru.cynetro.petrovich.auth.domain.ValidateEmailOrLoginUseCase(new app.validation5.EmailOrLoginValidator(
                new app.validation5.EmailValidator(ValidatedFields.EMAIL, resources, true),
                new app.validation5.AlphanumericValidator(ValidatedFields.LOGIN, resources, true), resources)),
            new validation3.PasswordValidationUseCase(
                new app.validation5.PasswordValidator(resources, new app.intents.PasswordValidator(resources)))),
        new ru.cynetro.petrovich.auth.domain.SignInByEmailOrLoginUseCase(authRepositoryProvider.get(),
            new ru.cynetro.petrovich.profile.domain.StoreProfileUseCase(profile),
            new ru.cynetro.petrovich.profile.domain.SignInOrUpFlowCompletedUseCase(profile), signInExtraData(),
            analyticsManagerProvider.get()),
        new ru.cynetro.petrovich.auth.domain.HandleSignInByEmailOrLoginSuccessUseCase(),
        new signin.navigation.GetUserSettingsSectionUseCase(),
        new app.navigation4.NavigationCommandsDelegate(application, new app.wiring.WebDestinationFactory(application)),
        logInUseCase(), analyticsManagerProvider.get());
  }

  /** The user's contacts (user/v1.1/contacts): the profile's contacts and the checkout's contact person. */
  public final Provider<contacts.repository.ContactRepository> contactRepositoryProvider = DoubleCheck.provider(
      () -> new ru.cynetro.petrovich.contacts.data.repository.ContactsRepositoryImpl(
          self.retrofitProvider.get().create(app.contacts4.UserContactsApi.class), new app.contacts2.ContactMapper(new PhoneParser())));

  /** The shop's sign-in, sign-up and login check. */
  public final Provider<auth.profile.ProfileAuthService> authRepositoryProvider = DoubleCheck.provider(
      () -> new ru.cynetro.petrovich.auth.data.repository.AuthRepositoryImpl(
          self.retrofitProvider.get().create(app.auth.AuthApi.class), new providers.CheckedLoginMapper(),
          self.profileMapper()));

  private ProfileMapper profileMapper() {
    // Each call builds a new mapper. Its AesKeyProvider reads the memoized preference holder, so
    // every mapper reads the same holder.
    return new ProfileMapper(new GsonJsonConverter(new Gson()), new AesKeyProvider(preferencesProvider.get()),
        new SubscriptionMapper(),
        new ProfileSettingsMapper(new ProfileSettingsOrderMapper(), new ProfileSettingsPaymentMapper()));
  }

  private vm.InDestinations profileInDestinations() {
    // A new InDestinations on each call, for the guest and user profile tabs.
    return new vm.InDestinations(application);
  }

  // --- loyalty ---
  /** The estimates list, its actions sheet and a new estimate's title; the loyalty card's barcode, the programme's choice, the coupons: injector entries and view models. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void loyaltyInjectors(Map map) {
    map.put(ru.cynetro.petrovich.profile.presentation.estimates.EstimatesFragment.class,
        new EstimatesFragmentInjectorFactoryProvider(this));
    map.put(ru.cynetro.petrovich.profile.presentation.estimates.actionsonestimate.ActionsOnEstimateDialogFragment.class,
        new ActionsOnEstimateDialogFragmentInjectorFactoryProvider(this));
    map.put(ru.cynetro.petrovich.profile.presentation.estimates.createestimatetitle.ProfileCreateEstimateTitleDialogFragment.class,
        new ProfileCreateEstimateTitleSubcomponentFactoryProvider(this));
    // The profile's estimates list pages through the app.usecases EstimatesPagingUseCase on the
    // memoized repository.
    viewModels.put(ru.cynetro.petrovich.profile.presentation.estimates.EstimatesViewModel.class,
        () -> new ru.cynetro.petrovich.profile.presentation.estimates.EstimatesViewModel(
            new app.usecases.EstimatesPagingUseCase(estimatesRepositoryProvider.get()),
            app.estimate.create.CreateEstimateTitleDirections.INSTANCE, new app.context2.ContextHolder(getAppContext())));
    // The loyalty card's barcode (reached from the dashboard's card)
    map.put(ru.cynetro.petrovich.loyalty.presentation.barcode.LoyaltyBarcodeFragment.class, (Provider) () -> (AndroidInjector.Factory) instance ->
        (AndroidInjector) target -> {
          // An inline injector: it ignores the factory's argument, casts its target and fills
          // three fields.
          ru.cynetro.petrovich.loyalty.presentation.barcode.LoyaltyBarcodeFragment fragment =
              (ru.cynetro.petrovich.loyalty.presentation.barcode.LoyaltyBarcodeFragment) target;
          fragment.viewModelFactory = viewModelFactoryProvider.get();
          fragment.analyticsManager = analyticsManagerProvider.get();
          // A new CodeFormatter on each injection.
          fragment.loyaltyCardNumberFormatter = new app.loyalty2.CodeFormatter();
        });
    // The barcode is generated with the application context and a padded card number; deleting the
    // card goes to the memoized repository.
    viewModels.put(loyalty.barcode.LoyaltyBarcodeViewModel.class, () -> new loyalty.barcode.LoyaltyBarcodeViewModel(
        new ru.cynetro.petrovich.loyalty.domain.GenerateCardBarcodeUseCase(getAppContext(), new app.usecases2.PadCardNumberUseCase()),
        new ru.cynetro.petrovich.loyalty.domain.DeleteLoyaltyCardUseCase(loyaltyRepositoryProvider.get())));
    // The loyalty programme's choice (the dashboard's block while both programmes are offered)
    map.put(ru.cynetro.petrovich.loyalty.presentation.choose.ChooseLoyaltyFragment.class,
        (Provider) () -> new ChooseLoyaltySubcomponentFactory(this));
    // The programme choice goes to the memoized loyalty repository. Its document links use the
    // application context.
    viewModels.put(loyalty3.ChooseLoyaltyViewModel.class, () -> new loyalty3.ChooseLoyaltyViewModel(
        new ru.cynetro.petrovich.loyalty.domain.ChooseLoyaltyUseCase(loyaltyRepositoryProvider.get()),
        new app.navigation.links.DocumentLinkProvider(getAppContext(), new LinkResultFactory(getAppContext())),
        analyticsManagerProvider.get()));
    // The bonus programme's coupons (the dashboard's bonus card) and their info
    map.put(ru.cynetro.petrovich.loyalty.presentation.coupons.CouponsFragment.class, (Provider) () -> new CouponsSubcomponentFactory(this));
    map.put(ru.cynetro.petrovich.loyalty.presentation.couponsinfo.CouponsInfoFragment.class,
        (Provider) () -> new CouponsInfoFragmentInjectorFactory(this));
    // The coupons read and the coupon use case both wrap the memoized loyalty repository. The
    // purchase PIN is sent through a new session repository on LoyaltyApi.
    viewModels.put(app.coupons.presentation.CouponsViewModel.class, () -> new app.coupons.presentation.CouponsViewModel(
        new ru.cynetro.petrovich.loyalty.domain.GetCouponsDataUseCase(loyaltyRepositoryProvider.get()),
        new app.usecases2.CouponUseCase(loyaltyRepositoryProvider.get()),
        new ru.cynetro.petrovich.domain.loyalty.SendPinCodeToBuyCouponUseCaseImpl(new ru.cynetro.petrovich.verification.domain.SendPinCodeForCouponsUseCase(
            new session.SessionRepositoryImpl(retrofitProvider.get().create(app.remote.api.LoyaltyApi.class)), analyticsManagerProvider.get())),
        new app.coupons.presentation.CouponsInDestinations(),
        new app.deeplink3.CouponDeeplinkHandler(getAppContext(), new LinkResultFactory(getAppContext())),
        analyticsManagerProvider.get()));
    // A coupon's count to buy (the coupons' buy button)
    map.put(ru.cynetro.petrovich.loyalty.presentation.choosecouponcount.ChooseCouponCountDialogFragment.class,
        (Provider) () -> new ChooseCouponCountDialogInjectorFactory(this));
    // The count check runs through CouponQuantityValidator on a fresh ResourceProvider.
    viewModels.put(app.coupon2.ChooseCouponCountViewModel.class, () -> new app.coupon2.ChooseCouponCountViewModel(
        new app.usecases2.CouponQuantityUseCase(new app.validation4.CouponQuantityValidator(new ResourceProvider(getAppContext())))));
    // A club card's number and its PIN (the dashboard's club card "change")
    map.put(ru.cynetro.petrovich.loyalty.presentation.add.AddLoyaltyCardFragment.class, new AddLoyaltyCardFactoryProvider(this));
    viewModels.put(ru.cynetro.petrovich.loyalty.presentation.add.AddLoyaltyCardViewModel.class, () -> {
      // The loyalty repository is read once for the PIN send, the PIN check and the card lookup.
      LoyaltyRepository loyalty = loyaltyRepositoryProvider.get();
      // The PIN length comes from the remote config through a new PinCodeFirebaseConfig.
      return new ru.cynetro.petrovich.loyalty.presentation.add.AddLoyaltyCardViewModel(timestampHelper.get(), new navigation.InDestinations(),
          new ru.cynetro.petrovich.loyalty.domain.SendPincodeUseCase(loyalty), new ru.cynetro.petrovich.loyalty.domain.CheckPincodeUseCase(loyalty),
          new app.usecases2.LoyaltyLookupUseCase(loyalty), new app.usecases2.PinCodeLengthUseCase(
              new ru.cynetro.petrovich.data.remoteconfig.PinCodeFirebaseConfig(remoteConfigSourceProvider.get())),
          analyticsManagerProvider.get());
    });
    // A club card's activation: its holder's form (the loyalty graph's link)
    map.put(ru.cynetro.petrovich.loyalty.presentation.activate.ActivateCardFragment.class, new ActivateCardProvider(this));
    viewModels.put(cardactivation.CardActivationViewModel.class, () -> {
      // The card check, the existence check and the registration share one loyalty repository and
      // one ResourceProvider.
      LoyaltyRepository loyalty = loyaltyRepositoryProvider.get();
      ResourceProvider resources = new ResourceProvider(getAppContext());
      return new cardactivation.CardActivationViewModel(new app.loyalty.validation.ValidateCardUseCase(resources),
          new ru.cynetro.petrovich.loyalty.domain.activate.CheckExistCardUseCase(loyalty, resources),
          new ru.cynetro.petrovich.loyalty.domain.activate.RegisterCardUseCase(loyalty),
          new app.deeplink3.DocumentDeeplinkHandler(new LinkResultFactory(getAppContext())));
    });
    // The profile's PIN sheet of the club card
    map.put(ru.cynetro.petrovich.loyalty.presentation.pincode.ClubCardPincodeFragment.class, new ClubCardPincodeFactoryProvider(this));
    viewModels.put(ru.cynetro.petrovich.loyalty.presentation.pincode.ClubCardPincodeViewModel.class, () -> {
      // The PIN sheet shares its send and check use cases' shape with the add-card screen, and the
      // same TimestampHelper.
      LoyaltyRepository loyalty = loyaltyRepositoryProvider.get();
      return new ru.cynetro.petrovich.loyalty.presentation.pincode.ClubCardPincodeViewModel(
          new ru.cynetro.petrovich.loyalty.domain.SendPincodeUseCase(loyalty), new ru.cynetro.petrovich.loyalty.domain.CheckPincodeUseCase(loyalty),
          new app.usecases2.PinCodeLengthUseCase(new ru.cynetro.petrovich.data.remoteconfig.PinCodeFirebaseConfig(remoteConfigSourceProvider.get())),
          timestampHelper.get());
    });
  }

  // --- cart ---
  /** The cart's companies (the buyer company of a legal entity's order). */
  public final Provider<app.profile.service.CompanyService> companyServiceProvider = DoubleCheck.provider(
      () -> new ru.cynetro.petrovich.profile.data.repository.CompaniesRepositoryImpl(
          self.retrofitProvider.get().create(app.user.api.ContractorApi.class), new profile.mapper.CompanyMapper(),
          new profile.mapper.CompanyHolder(new profile.mapper.CompanyMapper())));

  /** The user's companies and the cart's company among them, one each for the cart and its company screens. */
  public final Provider<ru.cynetro.petrovich.profile.domain.GetCompaniesUseCase> cartCompaniesProvider = DoubleCheck.provider(
      () -> new ru.cynetro.petrovich.profile.domain.GetCompaniesUseCase(self.companyServiceProvider.get(), self.profileServiceProvider.get()));
  /**
   * One memoized use case of the cart's company, built on the memoized companies use case, so the
   * cart, the company input and the checkout read the same one.
   */
  public final Provider<ru.cynetro.petrovich.cart.domain.cart.GetRenbeVexUseCase> cartCompanyProvider = DoubleCheck.provider(
      () -> new ru.cynetro.petrovich.cart.domain.cart.GetRenbeVexUseCase(self.sessionStorageProvider.get(), self.cartCompaniesProvider.get()));

  /** The cart tab: its view model, on the shared cart, loyalty, favorites and profile repositories. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void cartInjectors(Map map) {
    // The cart tab's entries follow, and several are cast lambdas that build a new factory per
    // request.
    map.put(ru.cynetro.petrovich.cart.presentation.cart.CartFragment.class, new CartFragmentFactoryProvider(this));
    // the cart's sheets
    map.put(ru.cynetro.petrovich.cart.presentation.cart.more.CartMoreBottomSheetDialog.class, new CartMoreBottomSheetDialogFactoryProvider(this));
    map.put(ru.cynetro.petrovich.cart.presentation.cart.info.CartInfoDialog.class, new CartInfoDialogSubcomponentFactoryProvider(this));
    map.put(ru.cynetro.petrovich.cart.presentation.cart.campaign.CartCampaignsInfoDialog.class, (Provider) () -> new CartCampaignsInfoDialogInjectorFactory(this));
    map.put(ru.cynetro.petrovich.cart.presentation.cart.discount.CartDiscountInfoDialog.class, (Provider) () -> new CartDiscountInfoDialogSubcomponentFactory(this));
    map.put(ru.cynetro.petrovich.cart.presentation.cart.absent.CartAbsentProductsDialog.class, (Provider) () -> new CartAbsentProductsSubcomponentFactory(this));
    map.put(ru.cynetro.petrovich.cart.presentation.cart.absent.CartAbsentProductsChangeActionDialog.class, new CartAbsentProductsChangeActionFactoryProvider(this));
    map.put(ru.cynetro.petrovich.cart.presentation.changequantity.CartChangeProductQuantityDialogFragment.class, new CartChangeQuantityInjectorFactoryProvider(this));
    map.put(ru.cynetro.petrovich.cart.presentation.createestimatetitle.CartCreateEstimateTitleDialogFragment.class, new CartCreateEstimateTitleInjectorFactoryProvider(this));
    // an absent product's analogues (their amounts go to the cart)
    map.put(ru.cynetro.petrovich.cart.presentation.recommendedreplacements.CartRecommendedReplacementsFragment.class, new CartRecommendedReplacementsFactoryProvider(this));
    map.put(ru.cynetro.petrovich.cart.presentation.recommendedreplacements.CartAnaloguesChangeProductQuantityDialogFragment.class, new CartAnaloguesChangeProductQuantityDialogFragmentSubcomponentFactoryProvider(this));
    // The change-quantity provider comes from a static holder, cast to the type the view model
    // takes. A value of another type there fails with ClassCastException when this view model is
    // created.
    viewModels.put(app.cart.analogues.CartAnaloguesViewModel.class, () -> new app.cart.analogues.CartAnaloguesViewModel(
        new GetProductsAnalogueUseCaseImpl(productsRepositoryProvider.get(), updateProductsByWidgetsProductsUseCase()),
        (app.cart.analogues.CartAnaloguesChangeQuantityActionProvider) app.cart.analogues.CachedProvider.InstanceHolder.INSTANCE.get(),
        createComponent(this), new app.navigation.deeplink.EstimateDeeplinkFactory(getAppContext())));
    // the buyer's company: the list to choose the cart's one from
    map.put(ru.cynetro.petrovich.cart.presentation.cart.companies.CartCompaniesFragment.class, new CartCompaniesInjectorFactoryProvider(this));
    // The company choice gets the memoized companies and cart company use cases, and saves the
    // choice through a new user settings repository with the session.
    viewModels.put(app.ui.RenbeVexViewModel.class, () -> new app.ui.RenbeVexViewModel(new app.ui.RenbeVexDestination(),
        cartCompaniesProvider.get(), cartCompanyProvider.get(),
        new ru.cynetro.petrovich.cart.domain.cart.SaveCartSelectedContractorUseCase(new UserSettingsRepository(
            retrofitProvider.get().create(UserSettingsApi.class), new ProductDescriptionModule()), sessionStorageProvider.get())));
    // a company typed in or found by its INN (the company input and its search sheet)
    map.put(ru.cynetro.petrovich.cart.presentation.cart.company.input.CartInputCompanyFragment.class, (Provider) () -> new CartInputCompanySubcomponentFactory(this));
    map.put(ru.cynetro.petrovich.cart.presentation.cart.company.input.search.CartSearchCompanyByInnDialogFragment.class, new CartSearchCompanyByInnDialogFragmentSubcomponentFactoryProvider(this));
    viewModels.put(providers.reusable.CartInputCompanyViewModel.class, () -> {
      ResourceProvider resources = createComponent(this);
      // One INN form object goes to both the company validation and the INN validation, so both
      // check the INN through the same instance.
      app.form.ValidatedFieldsForm inn = new app.form.ValidatedFieldsForm(ValidatedFields.INN, resources, true);
      return new providers.reusable.CartInputCompanyViewModel(new providers.reusable.CartInputCompanyInDestinations(), cartCompanyProvider.get(),
          new app.cart.presentation.CompanyCartValidationUseCase(new app.validation5.RequiredTextValidator(ValidatedFields.COMPANY_NAME, resources, true),
              new app.validation5.LengthRangeValidator(ValidatedFields.KPP, resources, false), inn),
          new app.cart.presentation.InnCartValidationUseCase(inn), analyticsManagerProvider.get());
    });
    // The INN search and its check each use a separate fresh ResourceProvider.
    viewModels.put(cart.search.CartSearchCompanyByInnViewModel.class, () -> new cart.search.CartSearchCompanyByInnViewModel(
        new ru.cynetro.petrovich.cart.domain.cart.SearchCartCompaniesByInnUseCase(companyServiceProvider.get(), createComponent(this)),
        new app.usecases.ValidateInnUseCase(new validation.InnValidator(createComponent(this)))));
    viewModels.put(ru.cynetro.petrovich.cart.presentation.cart.CartViewModel.class, () -> {
      // The cart repository, resources and loyalty repository are read once for this whole view
      // model.
      CartRepositoryImpl cart = cartRepositoryProvider.get();
      ResourceProvider resources = createComponent(this);
      LoyaltyRepository loyalty = loyaltyRepositoryProvider.get();
      // getCart is shared by the screen model, the cached-cart use case and product removal.
      GetCartUseCase getCart = new GetCartUseCase(cart, new StoreCartUseCase(cart));
      ru.cynetro.petrovich.profile.domain.GetCompaniesUseCase companies = cartCompaniesProvider.get();
      // The screen model also reads payment actions, product details, settings, the cart company,
      // the loyalty state, coupons and the PIN length from the remote config.
      return new ru.cynetro.petrovich.cart.presentation.cart.CartViewModel(
          new ru.cynetro.petrovich.cart.domain.cart.GetCartScreenModelUseCase(getCart,
              new GetCachedCartUseCase(cart, getCart), cart,
              new ru.cynetro.petrovich.cart.domain.GetPaymentActionsAmountUseCase(paymentRepositoryProvider.get()),
              new ru.cynetro.petrovich.cart.domain.GetProductsDetailsUseCase(productDetailsRepository()),
              new app.di2.SettingsMapUseCase(profileCacheProvider.get()),
              cartCompanyProvider.get(),
              new ru.cynetro.petrovich.cart.domain.cart.GetCartLoyaltyUseCase(loyalty),
              new ru.cynetro.petrovich.cart.domain.cart.GetCouponApplicableStateUseCase(cart),
              new app.usecases2.PinCodeLengthUseCase(new ru.cynetro.petrovich.data.remoteconfig.PinCodeFirebaseConfig(remoteConfigSourceProvider.get()))),
          new ru.cynetro.petrovich.cart.domain.ChangeProductsSelectionUseCase(cart),
          new ru.cynetro.petrovich.cartcore.domain.ClearCartUseCase(cart, cartStorageProvider.get()),
          new sharedlink.SharedLinkUseCase(cart),
          new app.navigation.deeplink.AppDeeplinkCommands(application, new LinkResultFactory(application)),
          new app.cart.navigation.CartDialogFactoryImpl(new IntentFactory(application)),
          sessionStorageProvider.get(),
          new ru.cynetro.petrovich.cartcore.domain.RemoveProductsFromCartUseCase(cart, getCart),
          resources, connectivityRepositoryProvider.get(),
          new ChangeFavoritesProductsStateUseCase(favoritesProductsCacheProvider.get(),
              favoritesProductsRepositoryProvider.get(), analyticsManagerProvider.get()),
          favoritesProductsCacheProvider.get(),
          new ru.cynetro.petrovich.cart.domain.cart.CartCheckCouponUseCase(cart, new coupon.CartCouponInputValidator(resources), resources),
          companies,
          new ru.cynetro.petrovich.cart.domain.cart.AddLoyaltyCardInCartUseCase(
              new app.validation4.SevenDigitValidator(ValidatedFields.LOYALTY_CARD_NUMBER, resources, true),
              new app.usecases2.LoyaltyLookupUseCase(loyalty)),
          new ru.cynetro.petrovich.loyalty.domain.SendPincodeUseCase(loyalty),
          new ru.cynetro.petrovich.loyalty.domain.CheckPincodeUseCase(loyalty),
          timestampHelper.get(), cartStorageProvider.get(), analyticsManagerProvider.get());
    });
  }

  // --- orders ---
  /** The user's orders: the list and its filter, an order and its dialogs. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void ordersInjectors(Map map) {
    map.put(ru.cynetro.petrovich.orders.presentation.orders.list.OrdersFragment.class, new OrdersFragmentInjectorFactoryProvider(this));
    // Orders page through the memoized order repository, with a filter factory and a throttle of
    // their own.
    viewModels.put(ru.cynetro.petrovich.orders.presentation.orders.list.OrdersViewModel.class,
        () -> new ru.cynetro.petrovich.orders.presentation.orders.list.OrdersViewModel(
            new ru.cynetro.petrovich.domain.orders.GetSettingsOrdersUseCaseImpl(sessionStorageProvider.get(),
                new ru.cynetro.petrovich.profile.domain.GetProfileFromApiUseCase(profileServiceProvider.get(),
                    new ru.cynetro.petrovich.profile.domain.StoreProfileUseCase(profileServiceProvider.get()))),
            new usecases.GetPagedOrdersUseCase(orderRepositoryProvider.get(), new orders.filter.OrderFilterFactory(application)),
            new app.links2.FallbackLinkFactory(application), new orders.list.OrdersListEmpty(),
            new orders.filter.OrderFilterFactory(application),
            new app.preferences2.PreferenceHolder(new UserIndependentPreferencesStorage(application)),
            new ru.cynetro.petrovich.domain.orders.SetSettingsOrdersUseCaseImpl(profileServiceProvider.get()),
            new Throttle(new ThrottleSettings()), sessionStorageProvider.get()));
    map.put(ru.cynetro.petrovich.orders.presentation.orders.filtration.OrderFilterFragment.class,
        (Provider) () -> new OrderFilterSubcomponentFactory(this));
    // The filter screen reads its data through the same order repository.
    viewModels.put(orders.filter2.OrderFilterViewModel.class, () -> new orders.filter2.OrderFilterViewModel(sessionStorageProvider.get(),
        new ru.cynetro.petrovich.orders.domain.GetOrdersFilterDataUseCase(orderRepositoryProvider.get(),
            new orders.filter.OrderFilterFactory(application))));
    map.put(ru.cynetro.petrovich.orders.presentation.order.OrderFragment.class, new OrderFragmentInjectorFactoryProvider(this));
    map.put(ru.cynetro.petrovich.orders.presentation.order.qrcode.OrderQrCodeBottomSheetDialog.class,
        (Provider) () -> new OrderQrCodeSubcomponentFactory(this));
    map.put(ru.cynetro.petrovich.orders.presentation.order.more.OrderMoreBottomSheetDialog.class,
        (Provider) () -> new OrderMoreBottomSheetDialogInjectorFactory(this));
    map.put(ru.cynetro.petrovich.orders.presentation.order.LegalPayerDialog.class, new LegalPayerDialogFactoryProvider(this));
    map.put(ru.cynetro.petrovich.orders.presentation.order.cancel.CancelOrderDialog.class, new CancelOrderDialogFactoryProvider(this));
    map.put(ru.cynetro.petrovich.orders.presentation.search.SearchAndPayOrderFragment.class, new SearchAndPayOrderFragmentInjectorFactoryProvider(this));
    // The order search and payment screen looks orders up through the memoized order repository.
    viewModels.put(orders.search.SearchAndPayOrderViewModel.class, () -> new orders.search.SearchAndPayOrderViewModel(
        new ru.cynetro.petrovich.orders.domain.SearchOrderUseCase(orderRepositoryProvider.get()),
        new app.navigation.links.OrderLinkProvider(application, new LinkResultFactory(application))));
    // Cancelling an order goes through the memoized order repository.
    viewModels.put(app.order.cancel.CancelOrderViewModel.class, () -> new app.order.cancel.CancelOrderViewModel(
        new ru.cynetro.petrovich.orders.domain.order.CancelOrderUseCase(orderRepositoryProvider.get())));
    viewModels.put(ru.cynetro.petrovich.orders.presentation.order.OrderViewModel.class, () -> {
      // The order, payment and cart repositories are read once for the whole order view model.
      order.repository.OrderRepository orders = orderRepositoryProvider.get();
      PaymentRepository payments = paymentRepositoryProvider.get();
      CartRepositoryImpl cart = cartRepositoryProvider.get();
      // The order's use cases share those three repositories. The payment status, methods,
      // options, refund and details all go through the one payment repository.
      return new ru.cynetro.petrovich.orders.presentation.order.OrderViewModel(
          new ru.cynetro.petrovich.orders.domain.order.GetOrderScreenModelUseCase(orders, payments,
              new app.play.GooglePlayServicesChecker(application), new app.wiring.SberPayLauncher(application),
              new ru.cynetro.petrovich.profile.domain.GetCardBindingUseCase(sessionStorageProvider.get(),
                  new ru.cynetro.petrovich.profile.domain.GetProfileFromApiUseCase(profileServiceProvider.get(),
                      new ru.cynetro.petrovich.profile.domain.StoreProfileUseCase(profileServiceProvider.get())))),
          new orders.GetOrdersUseCase(orders), new orders.GetPaymentMethodsUseCase(payments),
          new orders.GetPaymentStatusUseCase(payments), new orders.GetPaymentOptionsUseCase(payments),
          new ru.cynetro.petrovich.orders.domain.order.RefundOrderUseCase(payments), new orders.GetOrderStatusUseCase(payments),
          new orders.GetPaymentDetailsUseCase(payments), new GetCartUseCase(cart, new StoreCartUseCase(cart)), new ThrottleSettings(),
          new app.order.navigation.IntentLauncher(application), new app.links2.OrderLinkFactory(application),
          new ru.cynetro.petrovich.orders.domain.order.RepeatOrderUseCase(orders), downloadFileUseCase(),
          new ru.cynetro.petrovich.orders.domain.order.CancelOrderUseCase(orders), analyticsManagerProvider.get());
    });
    // paying an order (its ways to pay, the bank's page, SBP banks) and a refund
    map.put(ru.cynetro.petrovich.orders.presentation.order.pay.OrderPaymentBottomSheetDialog.class,
        (Provider) () -> new OrderPaymentSubcomponentFactory(this));
    map.put(ru.cynetro.petrovich.orders.presentation.webview.PaymentWebViewFragment.class, new PaymentWebViewFragmentFactoryProvider(this));
    map.put(ru.cynetro.petrovich.orders.presentation.order.sbp.SbpPaymentDialog.class, new SbpPaymentDialogSubcomponentFactoryProvider(this));
    map.put(ru.cynetro.petrovich.orders.presentation.order.sbp.all.SbpAllBanksFragment.class, new SbpAllBanksSubcomponentFactoryProvider(this));
    map.put(ru.cynetro.petrovich.orders.presentation.order.refund.RefundOrderDialog.class, new RefundOrderFactoryProvider(this));
    // Card binding reads the profile from the API and stores it, as on the order screen.
    viewModels.put(app.ui.orderpayment.OrderPaymentViewModel.class, () -> new app.ui.orderpayment.OrderPaymentViewModel(
        paymentRepositoryProvider.get(), new ru.cynetro.petrovich.profile.domain.GetCardBindingUseCase(sessionStorageProvider.get(),
            new ru.cynetro.petrovich.profile.domain.GetProfileFromApiUseCase(profileServiceProvider.get(),
                new ru.cynetro.petrovich.profile.domain.StoreProfileUseCase(profileServiceProvider.get()))),
        sessionStorageProvider.get()));
    viewModels.put(payment.webview.PaymentWebViewViewModel.class, payment.webview.PaymentWebViewViewModel::new);
    // SBP payment registration goes through the memoized payment repository.
    viewModels.put(ru.cynetro.petrovich.orders.presentation.order.sbp.SbpPaymentViewModel.class,
        () -> new ru.cynetro.petrovich.orders.presentation.order.sbp.SbpPaymentViewModel(new orders.RegisterSbpPaymentUseCase(paymentRepositoryProvider.get())));
    viewModels.put(sbp.SbpAllBanksViewModel.class, sbp.SbpAllBanksViewModel::new);
    // The refund phone is checked by a PhoneValidator on a fresh ResourceProvider.
    viewModels.put(ru.cynetro.petrovich.orders.presentation.order.refund.RefundOrderViewModel.class,
        () -> new ru.cynetro.petrovich.orders.presentation.order.refund.RefundOrderViewModel(new PhoneParser(),
            new PhoneValidationUseCase(new PhoneValidator(ValidatedFields.PHONE, new ResourceProvider(application), true))));
    // an order's documents
    map.put(ru.cynetro.petrovich.orders.presentation.order.documents.OrderDocumentsListFragment.class,
        (Provider) () -> new OrderDocumentsListSubcomponentFactory(this));
    // An order's documents download through downloadFileUseCase(), and so through
    // DomainInterceptor.
    viewModels.put(ru.cynetro.petrovich.orders.presentation.order.documents.OrderDocumentsListViewModel.class,
        () -> new ru.cynetro.petrovich.orders.presentation.order.documents.OrderDocumentsListViewModel(downloadFileUseCase(),
            new app.orders.ContextHolder(application)));
    // the warehouse navigation: the order's pickup block, the order scanner
    map.put(ru.cynetro.petrovich.navigation.presentation.FenvaLinFragment.class, new FenvaLinFragmentSubcomponentFactoryProvider(this));
    // The first argument is a lambda that builds a deep link command to the app_deeplink_orders
    // string each time it is called. The repository parses warehouses from the shared Retrofit.
    viewModels.put(fenvalin.FenvaLinViewModel.class, () -> new fenvalin.FenvaLinViewModel(
        () -> new ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand.DeepLinkCommand(androidx.navigation.NavDeepLinkRequest.Builder
            .fromUri(android.net.Uri.parse(application.getString(ru.cynetro.petrovich.R.string.app_deeplink_orders))).build(), null),
        new app.warehouse.domain.LoadNavigationInfoUseCase(new ru.cynetro.petrovich.navigation.data.repository.FenvaLinRepository(
            retrofitProvider.get().create(order.navigation.OrderNavigationApi.class),
            new app.warehouse.mapper.WarehousesResponseMapper(new app.warehouse.mapper.WarehouseMapper(
                new common.mapper.GeoPointMapper(), new app.cart.mapping2.CartTotalsMapper()),
                new common.mapper.MapBoundsMapper(new common.mapper.GeoPointMapper())))),
        new UserIndependentPreferencesStorage(application)));
  }

  // --- checkout ---
  /** The checkout's data (settings, shops, payment types, services ...) and the placing of orders. */
  public final Provider<ru.cynetro.petrovich.cart.data.repository.MakeOrderRepositoryImpl> checkoutRepositoryProvider =
      DoubleCheck.provider(() -> {
        // One GeoPointMapper and one service type mapper are shared by every sub-mapper of the
        // checkout repository.
        GeoPointMapper geoPointMapper = new GeoPointMapper();
        app.delivery.mapper.CheckoutServiceTypeMapping serviceTypeMapper = new app.delivery.mapper.CheckoutServiceTypeMapping();
        // Checkout data uses the shared Retrofit, together with a plain Gson of its own.
        return new ru.cynetro.petrovich.cart.data.repository.MakeOrderRepositoryImpl(
            self.retrofitProvider.get().create(remote.api.CheckoutApiService.class), app.cart.mapping2.FailStatuses.INSTANCE,
            new app.format.DateFormatters(), new com.google.gson.Gson(),
            new app.cart.mapping2.MapDataMapperHolder(new app.delivery.mapper.MapDataMapper(geoPointMapper,
                new common.mapper.MapBoundsMapper(geoPointMapper))),
            new app.cart.mapping2.PaymentTypeMapper(), new app.cart.mapping2.MethodOfObtainingMapper(),
            new app.cart.mapping2.DeliveryServicesMapper(new app.cart.mapping2.CheckoutServiceMapper(serviceTypeMapper)),
            new app.cart.mapping2.LimitsMapperHolder(new app.cart.mapping2.ProductsMapperHolder(new app.cart.mapping2.ProductsMapper())),
            serviceTypeMapper,
            new app.calltime.mapping.CallTimeWrapper(new app.calltime.mapping.CallTimeMapper(new app.calltime.mapping.CallTimeValueMapper())),
            new app.mapping.holders.SubdivisionMapperHolder(new app.mapping.holders.MetroMapperHolder(
                new app.mapping.holders.ColorMapperHolder(new common.mapper.ColorParser()), geoPointMapper), new CartTotalsMapper()),
            new app.calltime.mapping.RfVariantsItemWrapper(new app.calltime.mapping.RfVariantsItemMapper()), geoPointMapper);
      });

  /** The checkout's screens: the overview (its view model scoped to the checkout graph) and its sheets. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void checkoutInjectors(Map map) {
    // The checkout overview's injector, from a provider class. Its view model entry follows the
    // sheets' entries.
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.overview.CheckoutOverviewFragment.class,
        new CheckoutOverviewFragmentSubcomponentFactoryProvider(this));
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.calltime.CallTimeChooseDialogFragment.class,
        (Provider) () -> new CallTimeChooseDialogInjectorFactory(this));
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.delivery.choose.DeliveryMethodChooseDialog.class,
        new DeliveryMethodChooseDialogInjectorFactoryProvider(this));
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.payment.CheckoutPaymentTypesFragment.class,
        new CheckoutPaymentTypesFactoryProvider(this));
    // The checkout's own view model reads payment types through both the checkout and payment
    // repositories.
    viewModels.put(app.checkout2.CheckoutViewModel.class, () -> new app.checkout2.CheckoutViewModel(
        new ru.cynetro.petrovich.cart.domain.checkout.GetCheckoutPaymentTypesUseCase(checkoutRepositoryProvider.get(), paymentRepositoryProvider.get()),
        new app.di3.CallIntervalsUseCase(checkoutRepositoryProvider.get()), sessionStorageProvider.get(),
        new app.checkout2.CheckoutDeliveryDateTimeViewModel()));
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.ordercreated.OrderCreatedFragment.class, new OrderCreatedFactoryProvider(this));
    // The order-created screen maps its totals with its own CartTotalsMapper.
    viewModels.put(order.created.OrderCreatedViewModel.class, () -> new order.created.OrderCreatedViewModel(
        new app.navigation.deeplink.OrderDeeplinkCommands(application), new order.created.CartTotalsMapper(), sessionStorageProvider.get()));
    viewModels.put(ru.cynetro.petrovich.cart.presentation.checkout.overview.CheckoutOverviewViewModel.class, () -> {
      // The cart and checkout repositories are read once for the whole overview.
      CartRepositoryImpl cart = cartRepositoryProvider.get();
      ru.cynetro.petrovich.cart.data.repository.MakeOrderRepositoryImpl checkout = checkoutRepositoryProvider.get();
      GetCartUseCase getCart = new GetCartUseCase(cart, new StoreCartUseCase(cart));
      // One cached-cart use case is shared by the three tracking use cases.
      GetCachedCartUseCase cachedCart = new GetCachedCartUseCase(cart, getCart);
      // One MapHolder goes to the three tracking use cases, so they read and fill the same product
      // details.
      app.registry.MapHolder productDetails = new app.registry.MapHolder();
      return new ru.cynetro.petrovich.cart.presentation.checkout.overview.CheckoutOverviewViewModel(
          new app.di3.CartUseCase(cart),
          new ru.cynetro.petrovich.cart.domain.checkout.GetCheckoutScreenModelUseCase(checkout),
          new app.usecase.params.DeliveryEstimateUseCase(checkoutDeliveryRepository()),
          new app.di3.AuthorizedCheckoutUseCase(sessionStorageProvider.get(), checkout),
          new destinations.CheckoutDestinations(), sessionStorageProvider.get(),
          new app.di3.CallIntervalsUseCase(checkout),
          new ru.cynetro.petrovich.cart.domain.checkout.TrackPurchaseEventUseCase(cachedCart, analyticsManagerProvider.get(), productDetails),
          new ru.cynetro.petrovich.cart.domain.checkout.TrackSelectCheckoutPaymentTypeUseCase(cachedCart, analyticsManagerProvider.get(), productDetails),
          getCart,
          new ru.cynetro.petrovich.cart.domain.checkout.TrackAddShippingInfoEventUseCase(cachedCart, analyticsManagerProvider.get(), productDetails));
    });
    // pickup: the list of shops or points, its pages and their view models
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.CheckoutPickupListFragment.class,
        (Provider) () -> new CheckoutPickupListFragmentSubcomponentFactory(this));
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.shops.CheckoutPickupShopsListPageFragment.class,
        new CheckoutPickupShopsListSubcomponentFactoryProvider(this));
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.points.CheckoutPickupPointsListPageFragment.class,
        (Provider) () -> (AndroidInjector.Factory) instance -> new CheckoutPickupPointsListMembersInjector(this));
    // Building this view model reads locationSourceProvider twice. Both reads return the memoized
    // source, or both throw when neither GMS nor HMS is present.
    viewModels.put(ru.cynetro.petrovich.cart.presentation.checkout.pickup.CheckoutPickupViewModel.class,
        () -> new ru.cynetro.petrovich.cart.presentation.checkout.pickup.CheckoutPickupViewModel(
            new ru.cynetro.petrovich.cart.domain.checkout.GetZalmeRoVariantsUseCase(locationSourceProvider.get()),
            new ru.cynetro.petrovich.cart.domain.checkout.LoadCheckoutShopsUseCase(checkoutRepositoryProvider.get(), locationSourceProvider.get()),
            new ru.cynetro.petrovich.cart.domain.checkout.LoadCheckoutPickupPointsUseCase(checkoutRepositoryProvider.get(), sessionStorageProvider.get())));
    // The list's destinations are built on a new IntentFactory.
    viewModels.put(checkout.pickup.CheckoutPickupListViewModel.class, () -> new checkout.pickup.CheckoutPickupListViewModel(
        new checkout.pickup.view2.CheckoutZalmeRoDestinations(new IntentFactory(application))));
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.pickup.map.CheckoutZalmeRoFragment.class,
        (Provider) () -> new CheckoutZalmeRoFragmentSubcomponentFactory(this));
    // The map view model also reads the memoized location source.
    viewModels.put(checkout.pickup.view2.CheckoutZalmeRoViewModel.class, () -> new checkout.pickup.view2.CheckoutZalmeRoViewModel(
        new checkout.pickup.view2.CheckoutZalmeRoDestinations(new IntentFactory(application)), locationSourceProvider.get()));
    // the pickup cart (the list's "Изменить заказ"): the cart's goods for the chosen shop, its quantity and discount sheets
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.pickup.cart.CheckoutPickupCartFragment.class,
        new CheckoutPickupCartFragmentFactoryProvider(this));
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.pickup.cart.changequantity.CheckoutPickupCartChangeProductQuantityDialogFragment.class,
        new CheckoutPickupQuantityDialogFactoryProvider(this));
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.pickup.cart.discount.CheckoutPickupCartDiscountInfoDialog.class,
        new CheckoutPickupCartDiscountInfoDialogFactoryProvider(this));
    viewModels.put(checkout.CheckoutCartViewModel.class, () -> {
      // The cart, resources and loyalty repository are read once for this whole view model.
      CartRepositoryImpl cart = cartRepositoryProvider.get();
      ResourceProvider resources = createComponent(this);
      LoyaltyRepository loyalty = loyaltyRepositoryProvider.get();
      // getCart is shared by the screen model, the cached cart and product removal.
      GetCartUseCase getCart = new GetCartUseCase(cart, new StoreCartUseCase(cart));
      // The destinations come from a static holder, cast to CheckoutCartInDestinations.
      return new checkout.CheckoutCartViewModel(
          new ru.cynetro.petrovich.cart.domain.checkout.GetCheckoutCartScreenModelUseCase(getCart,
              new GetCachedCartUseCase(cart, getCart), cart,
              new ru.cynetro.petrovich.cart.domain.GetPaymentActionsAmountUseCase(paymentRepositoryProvider.get()),
              new ru.cynetro.petrovich.cart.domain.GetProductsDetailsUseCase(productDetailsRepository()),
              new app.di2.SettingsMapUseCase(profileCacheProvider.get()),
              cartCompanyProvider.get(),
              new ru.cynetro.petrovich.cart.domain.cart.GetCartLoyaltyUseCase(loyalty),
              new ru.cynetro.petrovich.cart.domain.cart.GetCouponApplicableStateUseCase(cart),
              new app.usecases2.PinCodeLengthUseCase(new ru.cynetro.petrovich.data.remoteconfig.PinCodeFirebaseConfig(remoteConfigSourceProvider.get()))),
          connectivityRepositoryProvider.get(),
          new ru.cynetro.petrovich.cart.domain.ChangeProductsSelectionUseCase(cart),
          new ru.cynetro.petrovich.cartcore.domain.RemoveProductsFromCartUseCase(cart, getCart),
          new ru.cynetro.petrovich.cart.domain.cart.AddLoyaltyCardInCartUseCase(
              new app.validation4.SevenDigitValidator(ValidatedFields.LOYALTY_CARD_NUMBER, resources, true),
              new app.usecases2.LoyaltyLookupUseCase(loyalty)),
          new ru.cynetro.petrovich.loyalty.domain.SendPincodeUseCase(loyalty),
          new ru.cynetro.petrovich.loyalty.domain.CheckPincodeUseCase(loyalty),
          timestampHelper.get(), resources,
          new ru.cynetro.petrovich.cart.domain.cart.CartCheckCouponUseCase(cart, new coupon.CartCouponInputValidator(resources), resources),
          (checkout.CheckoutCartInDestinations) checkout.CheckoutStateProvider.InstanceHolder.INSTANCE.get(),
          new app.navigation.deeplink.DocumentDeeplinkCommands(application, new LinkResultFactory(application)),
          sessionStorageProvider.get(), cartStorageProvider.get(), analyticsManagerProvider.get());
    });
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.pickup.missing.CheckoutPickupMissingProductsDialog.class,
        (Provider) () -> (AndroidInjector.Factory) instance -> (AndroidInjector) obj -> {
          // An inline injector that casts its target and sets three fields.
          ru.cynetro.petrovich.cart.presentation.checkout.pickup.missing.CheckoutPickupMissingProductsDialog dialog =
              (ru.cynetro.petrovich.cart.presentation.checkout.pickup.missing.CheckoutPickupMissingProductsDialog) obj;
          dialog.viewModelFactory = viewModelFactoryProvider.get();
          dialog.analyticsManager = analyticsManagerProvider.get();
          // A new adapter on each injection, built with the shared NumberFormatter.
          dialog.missingProductsAdapter = new app.checkout.pickup2.MissingProductAdapter(
              new app.diffutil.DiffUtilItemCallbackFactory(), app.format.NumberFormatter.INSTANCE);
        });
    viewModels.put(app.checkout5.PickupPointListViewModel.class, app.checkout5.PickupPointListViewModel::new);
    viewModels.put(checkout.pickup.select.PickupVariantSelector.class, checkout.pickup.select.PickupVariantSelector::new);
    // contact: a guest's typed in, kept only in the order
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.contact.guest.InputContactDetailsFragment.class,
        new InputContactDetailsFragmentInjectorFactoryProvider(this));
    // The guest contact form uses validateContactFields(), and its contact stays in this view
    // model rather than in a repository.
    viewModels.put(app.ui.contacts.AddOrEditContactViewModel.class,
        () -> new app.ui.contacts.AddOrEditContactViewModel(new PhoneParser(), validateContactFields()));
    // a signed-in buyer's: the contacts kept by the shop, the form to add or change one
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.contact.auth.edit.CheckoutEditContactFragment.class,
        new CheckoutEditContactFragmentSubcomponentFactoryProvider(this));
    // The signed-in buyer's form saves through the memoized contact repository.
    viewModels.put(checkout.contact.CheckoutEditContactViewModel.class, () -> new checkout.contact.CheckoutEditContactViewModel(
        new PhoneParser(), validateContactFields(), contactRepositoryProvider.get(), analyticsManagerProvider.get()));
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.contact.auth.details.CheckoutContactDetailsFragment.class,
        new CheckoutContactDetailsFragmentInjectorFactoryProvider(this));
    viewModels.put(contacts.checkout.CheckoutContactViewModel.class, () -> {
      // The profile repository is read once for both the API read and the store.
      app.profile.service.ProfileService profile = profileServiceProvider.get();
      return new contacts.checkout.CheckoutContactViewModel(new ru.cynetro.petrovich.cart.domain.checkout.LoadDefaultContactForCheckoutUseCase(
          contactRepositoryProvider.get(), new ru.cynetro.petrovich.profile.domain.GetProfileContactUseCaseImpl(
              new ru.cynetro.petrovich.profile.domain.GetProfileFromApiUseCase(profile, new ru.cynetro.petrovich.profile.domain.StoreProfileUseCase(profile)),
              new PhoneParser())),
          new contacts.checkout.InDestination(), analyticsManagerProvider.get());
    });
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.contact.auth.list.CheckoutContactListFragment.class,
        new CheckoutContactListFragmentInjectorFactoryProvider(this));
    // A new paging source over the memoized contact repository.
    viewModels.put(contacts.checkout2.CheckoutContactListViewModel.class, () -> new contacts.checkout2.CheckoutContactListViewModel(
        new contacts2.ContactsPagingSource(contactRepositoryProvider.get()), contactRepositoryProvider.get(),
        new contacts.checkout2.ContactActionFactory()));
    // order created: a guest's sign-up offer (on to the SMS code of a new phone) and the rate-the-app sheet
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.signin.CheckoutSignUpFragment.class, new CheckoutSignUpFactoryProvider(this));
    viewModels.put(checkout.signup.CheckoutSignUpViewModel.class, () -> {
      ResourceProvider resources = createComponent(this);
      app.validation5.ConfigurableLengthValidator firstName =
          new app.validation5.ConfigurableLengthValidator(ValidatedFields.FIRST_NAME, resources, true);
      firstName.maxLength = 50;
      // The login check goes through the memoized auth repository; the phone parser appears both
      // inside the field validation and in the view model.
      return new checkout.signup.CheckoutSignUpViewModel(new app.login.CheckLoginExistsUseCase(authRepositoryProvider.get()),
          new checkout.signup.CheckoutSignUpInDestinations(application),
          new app.navigation.deeplink.VerificationDeeplinkCommands(application, new LinkResultFactory(application)),
          new ru.cynetro.petrovich.cart.domain.signup.ValidateCheckoutSignUpFieldsUseCase(new validation3.FirstNameValidationUseCase(firstName),
              new PhoneValidationUseCase(new PhoneValidator(ValidatedFields.PHONE, resources, true)),
              new app.validation.usecase.EmailValidationUseCase(new app.validation5.EmailValidator(ValidatedFields.EMAIL, resources, true)),
              app.validation5.CheckBoxValidation.INSTANCE, new PhoneParser()),
          new PhoneParser());
    });
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.rateapp.RateAppDialogFragment.class,
        (Provider) () -> new RateAppDialogSubcomponentFactory(this));
    // The rate-app sheet reads the market type through the application context.
    viewModels.put(app.rateapp.RateAppViewModel.class, () -> new app.rateapp.RateAppViewModel(
        new app.rateapp.RateAppDestinations(new IntentFactory(application)),
        new ru.cynetro.petrovich.cart.domain.cart.GetMarketTypeUseCase(new app.context2.ContextHolder(application))));
  }

  /** A contact's name, phone and (when given) email, checked before the contact is kept. */
  private ru.cynetro.petrovich.contacts.data.domain.ValidateAddOrEditContactFieldsUseCase validateContactFields() {
    // A fresh ResourceProvider for each call.
    ResourceProvider resources = createComponent(this);
    // The email validator here gets true as its last argument, unlike the profile contact form's
    // false. Both checkout contact forms and the foreman form call this method.
    return new ru.cynetro.petrovich.contacts.data.domain.ValidateAddOrEditContactFieldsUseCase(
        new app.validation5.ShortTextValidator(ValidatedFields.CONTACT_NAME, resources, true),
        new PhoneValidationUseCase(new PhoneValidator(ValidatedFields.PHONE, resources, true)),
        new app.validation.usecase.EmailValidationUseCase(new app.validation5.EmailValidator(ValidatedFields.EMAIL, resources, true)));
  }


  // --- favs ---
  /** Favourites (products and categories pages, sort, sections filter, quantity): injector entries and view models. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void favsInjectors(Map map) {
    // The favorites screen, its two pages and their sheets each get an injector entry.
    map.put(ru.cynetro.petrovich.fav.presentation.FavoritesFragment.class, new FavoritesSubcomponentFactoryProvider(this));
    map.put(ru.cynetro.petrovich.fav.presentation.content.products.ProductsFavoritesFragment.class,
        new ProductsFavoritesFragmentInjectorFactoryProvider(this));
    map.put(ru.cynetro.petrovich.fav.presentation.content.categories.CategoriesFavoritesFragment.class,
        new CategoriesFavoritesSubcomponentFactoryProvider(this));
    map.put(ru.cynetro.petrovich.fav.presentation.FavoritesSortFragment.class, new ManagerDependencyProvider(this));
    map.put(ru.cynetro.petrovich.fav.presentation.filter.FavCategoryFilterFragment.class, new ValidatorDependencyProvider(this));
    map.put(ru.cynetro.petrovich.fav.presentation.quantity.FavChangeProductQuantityDialogFragment.class,
        new FavChangeQuantityFactoryProvider(this));
    viewModels.put(app.di.misc.FavoritesViewModel.class, () -> new app.di.misc.FavoritesViewModel(
        new deeplink.DocumentDeeplinkFactory(application, new LinkResultFactory(application)),
        new FavoritesDeeplinks(application)));
    // Products page through a pager over the memoized repository. The settings and sort saver each
    // get their own userSettingsRepository().
    viewModels.put(ru.cynetro.petrovich.fav.presentation.content.products.ProductsFavoritesViewModel.class,
        () -> new ru.cynetro.petrovich.fav.presentation.content.products.ProductsFavoritesViewModel(
            new app.favorites2.FavoritesProductsPager(favoritesProductsRepositoryProvider.get(),
                updateProductsByWidgetsProductsUseCase()),
            new app.di.misc.FavoritesFragmentDirections(),
            new app.favorites2.FavoritesCacheSource(favoritesProductsCacheProvider.get()),
            new ChangeFavoritesProductsStateUseCase(favoritesProductsCacheProvider.get(),
                favoritesProductsRepositoryProvider.get(), analyticsManagerProvider.get()),
            new favorites.SettingsSectionUseCase(userSettingsRepository()),
            new SaveUserProductSortSettingsUseCase(userSettingsRepository()),
            connectivityRepositoryProvider.get(), createComponent(this), favoritesProductsCacheProvider.get()));
    // The categories page gets paging, the cache, the state use case and connectivity, all on the
    // memoized categories cache and repository.
    viewModels.put(ru.cynetro.petrovich.fav.presentation.content.categories.CategoriesFavoritesViewModel.class,
        () -> new ru.cynetro.petrovich.fav.presentation.content.categories.CategoriesFavoritesViewModel(
            new app.favorites.CategoryFavoritesPagingUseCase(favoritesCategoriesRepositoryProvider.get()),
            new app.favorites.FavoritesCacheProviderSource(favoritesCategoriesCacheProvider.get()),
            new RepositoryFavoritesStateUseCase(favoritesCategoriesCacheProvider.get(),
                favoritesCategoriesRepositoryProvider.get()),
            connectivityRepositoryProvider.get(), favoritesCategoriesCacheProvider.get()));
    // The category filter reads through the memoized products repository.
    viewModels.put(ru.cynetro.petrovich.fav.presentation.filter.FavCategoryFilterViewModel.class,
        () -> new ru.cynetro.petrovich.fav.presentation.filter.FavCategoryFilterViewModel(
            new favorites.FavoriteProductsUseCase(favoritesProductsRepositoryProvider.get())));
    // compare: the comparison lists and a section's products side by side
    map.put(ru.cynetro.petrovich.compare.presentation.categories.ComparisonListsFragment.class, new HelperDependencyProvider(this));
    // Cast to Provider<Object> so that the lambda has a target type in the raw map.
    map.put(ru.cynetro.petrovich.compare.presentation.details.CompareFragment.class,
        (Provider<Object>) () -> new CompareFragmentInjectorFactory(this));
    // The comparison lists use a fresh getCompareProductsUseCase() and the memoized compare cache.
    viewModels.put(compare.presentation.ComparisonListsViewModel.class, () -> new compare.presentation.ComparisonListsViewModel(
        getCompareProductsUseCase(), new IsNeedUpdateCompareUseCase(compareCacheProvider.get()),
        new loyalty.deeplinks.DefaultUriProvider(application),
        ru.cynetro.petrovich.compare.presentation.categories.ComparisonListsFragmentDirections.INSTANCE));
    // The compare screen's use cases share the memoized compare cache and repository.
    viewModels.put(ru.cynetro.petrovich.compare.presentation.details.CompareViewModel.class,
        () -> new ru.cynetro.petrovich.compare.presentation.details.CompareViewModel(
            new app.compare.CompareItemsState(createComponent(this)),
            new CompareFavoritesStateUseCase(compareCacheProvider.get(), compareRepositoryProvider.get()),
            new ru.cynetro.petrovich.compare.domain.RemoveAllProductsFromCompareUseCase(compareCacheProvider.get(),
                compareRepositoryProvider.get()),
            new loyalty.deeplinks.IdUriProvider(application), connectivityRepositoryProvider.get(),
            new IsNeedUpdateCompareUseCase(compareCacheProvider.get()),
            new ru.cynetro.petrovich.compare.domain.GetCompareProductsGroupUseCase(getCompareProductsUseCase()),
            compareCacheProvider.get()));
  }

  /**
   * A new use case on each call, over the memoized compare repository.
   */
  private ru.cynetro.petrovich.compare.domain.GetCompareProductsUseCase getCompareProductsUseCase() {
    return new ru.cynetro.petrovich.compare.domain.GetCompareProductsUseCase(compareRepositoryProvider.get(),
        updateProductsByWidgetsProductsUseCase());
  }

  private UserSettingsRepository userSettingsRepository() {
    // A new repository on each call, on the shared Retrofit.
    return new UserSettingsRepository(retrofitProvider.get().create(UserSettingsApi.class), new ProductDescriptionModule());
  }

  // --- services ---
  /** The services tab, its options' screen, the support sheet, the call request: injector entries and view models. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void servicesInjectors(Map map) {
    // Cast to Provider<Object> so that the lambda has a target type in the raw map.
    map.put(ru.cynetro.petrovich.service.presentation.services.ServicesFragment.class,
        (Provider<Object>) () -> new ServicesFragmentInjectorFactory(this));
    map.put(ru.cynetro.petrovich.service.presentation.petservices.PetrovichServicesFragment.class,
        (Provider<Object>) () -> new PetrovichServicesInjectorFactory(this));
    // Built when this group runs, then captured by two view model lambdas, so the services and
    // services-options view models share one mapper for the component's life.
    servicelink.ServiceDeeplinkMapper serviceLinkMapper = new servicelink.ServiceDeeplinkMapper(application, new LinkResultFactory(application));
    // The services list comes through RemoteServicesRepository and a Google Play services check.
    viewModels.put(ru.cynetro.petrovich.service.presentation.services.ServicesViewModel.class,
        () -> new ru.cynetro.petrovich.service.presentation.services.ServicesViewModel(
            new ru.cynetro.petrovich.service.domain.GetServicesUseCase(
                new ru.cynetro.petrovich.service.data.repository.RemoteServicesRepository(retrofitProvider.get().create(serviceapi.ApiService.class),
                    new app.services.mapping.RemoteServiceMapper(new app.services.mapping.ServiceTypeMapper())),
                new app.play.GooglePlayServicesChecker(application)),
            serviceLinkMapper));
    viewModels.put(ru.cynetro.petrovich.service.presentation.petservices.PetrovichServicesViewModel.class,
        () -> new ru.cynetro.petrovich.service.presentation.petservices.PetrovichServicesViewModel(serviceLinkMapper));
    // the support sheet
    map.put(ru.cynetro.petrovich.chat.presentation.supportservices.SupportServicesDialogFragment.class, new SupportServicesFactoryProvider(this));
    // The support sheet's view model wraps the application in ProvidedInstance.
    viewModels.put(app.di.provider.SupportServicesViewModel.class,
        () -> new app.di.provider.SupportServicesViewModel(new app.di.provider.ProvidedInstance(application)));
    // the call request and its interval picker
    map.put(ru.cynetro.petrovich.chat.presentation.requestcall.RequestCallFragment.class,
        (Provider<Object>) () -> new RequestCallFragmentInjectorFactory(this));
    map.put(ru.cynetro.petrovich.chat.presentation.requestcall.selectcallinterval.SelectCallIntervalDialogFragment.class,
        (Provider<Object>) () -> new SelectCallIntervalSubcomponentFactory(this));
    viewModels.put(requestcall.RequestCallViewModel.class, () -> {
      ResourceProvider resources = new ResourceProvider(application);
      // The same converter swap as in dashboardApi(), built anew per view model: without clearing,
      // the copied Gson converter would take every type first.
      Retrofit.Builder builder = retrofitProvider.get().newBuilder();
      builder.converterFactories().clear();
      network.api.CallbackApi callbackApi = builder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
          .registerTypeAdapter(TimestampHolder.class, new DateTimeWithTimeZoneAdapter()).create())).build()
          .create(network.api.CallbackApi.class);
      // The call request's repository maps intervals and is shared by both request use cases of
      // this view model.
      chat.calls.RequestCallRepository repository = new ru.cynetro.petrovich.chat.data.repository.RequestCallRepositoryImpl(
          callbackApi, new app.di.RequestCallIntervalHolder(new app.di.RequestCallIntervalMapper()));
      app.validation5.ConfigurableLengthValidator firstName =
          new app.validation5.ConfigurableLengthValidator(ValidatedFields.FIRST_NAME, resources, true);
      // Set before the validator goes into FirstNameValidationUseCase, as on the other first-name
      // forms.
      firstName.maxLength = 50;
      return new requestcall.RequestCallViewModel(new PhoneParser(),
          new PhoneValidationUseCase(new PhoneValidator(ValidatedFields.PHONE, resources, true)),
          new validation3.FirstNameValidationUseCase(firstName),
          new chat.usecases.ProfileRequestCallDataSource(profileServiceProvider.get()),
          new ru.cynetro.petrovich.chat.domain.RequestCallUseCase(repository), new chat.usecases.RequestCallUseCase2(repository),
          new requestcall.RequestCallDestinations());
    });
    // the shops: the map, the list and the filter
    map.put(ru.cynetro.petrovich.service.presentation.services.subdivisions.map.SubdivisionsMapFragment.class,
        new SubdivisionsMapSubcomponentFactoryProvider(this));
    // The shops map reads the memoized location source and the profile repository.
    viewModels.put(ru.cynetro.petrovich.service.presentation.services.subdivisions.map.SubdivisionsMapViewModel.class,
        () -> new ru.cynetro.petrovich.service.presentation.services.subdivisions.map.SubdivisionsMapViewModel(
            new subdivisions.GetProfileUseCase(profileServiceProvider.get()),
            new ru.cynetro.petrovich.service.domain.SetSubdivisionsLocationPermissionShowUseCase(profileServiceProvider.get()),
            new subdivisions.map.IntentHelperHolder(new IntentFactory(application)), locationSourceProvider.get(),
            new IntentFactory(application)));
    map.put(ru.cynetro.petrovich.service.presentation.services.subdivisions.list.SubdivisionListFragment.class,
        new SubdivisionListFragmentFactoryProvider(this));
    map.put(ru.cynetro.petrovich.service.presentation.services.subdivisions.filtration.TorlaNorFragment.class,
        new TorlaNorFragmentFactoryProvider(this));
    // The shared view model fetches shops through a new repository with subdivisionsDataMapper(),
    // and computes distances from the memoized location source.
    viewModels.put(ru.cynetro.petrovich.service.presentation.services.subdivisions.SubdivisionsSharedViewModel.class,
        () -> new ru.cynetro.petrovich.service.presentation.services.subdivisions.SubdivisionsSharedViewModel(
            new ru.cynetro.petrovich.service.domain.GetSubdivisionsDataUseCase(new ru.cynetro.petrovich.service.data.repository.SubdivisionsRepositoryImpl(
                retrofitProvider.get().create(serviceapi.ApiService.class), subdivisionsDataMapper())),
            new subdivisions.SubdivisionsFilterUseCase(),
            new ru.cynetro.petrovich.service.domain.GetSubdivisionsDataWithCalculatedDistanceUseCase(), locationSourceProvider.get()));
    // The list view model reads the city and profile through the memoized profile repository.
    viewModels.put(subdivisionlist.SubdivisionListViewModel.class, () -> new subdivisionlist.SubdivisionListViewModel(
        new GetLocalCityUseCase(profileServiceProvider.get()), new subdivisions.GetProfileUseCase(profileServiceProvider.get()),
        new ru.cynetro.petrovich.service.domain.SetSubdivisionsLocationPermissionShowUseCase(profileServiceProvider.get())));
    // The filter view model uses a new filter use case of its own.
    viewModels.put(ru.cynetro.petrovich.service.presentation.services.subdivisions.filtration.TorlaNorViewModel.class,
        () -> new ru.cynetro.petrovich.service.presentation.services.subdivisions.filtration.TorlaNorViewModel(
            new subdivisions.SubdivisionsFilterUseCase()));
  }

  /** The contacts' answer as the shops' data (types, filters, shops with their transport and loads). */
  private subdivisions.mapping.SubdivisionsDataMapper subdivisionsDataMapper() {
    // One GeoPointMapper and one type mapper are shared across the sub-mappers of this call.
    common.mapper.GeoPointMapper geoPointMapper = new common.mapper.GeoPointMapper();
    subdivisions.mapping.SubdivisionTypeMapper typeMapper = new subdivisions.mapping.SubdivisionTypeMapper();
    // The same mapper builds both the product pickup's and the services' shops data.
    return new subdivisions.mapping.SubdivisionsDataMapper(geoPointMapper, new common.mapper.MapBoundsMapper(geoPointMapper),
        new subdivisions.mapping.SubdivisionTypeInfoMapper(typeMapper), new subdivisions.mapping.TorlaNorGroupMapper(),
        new subdivisions.mapping.TorlaNorMapper(), new subdivisions.mapping.SubdivisionPropertyMapper(),
        new subdivisions.mapping.SubdivisionsMapper(typeMapper, geoPointMapper,
            new subdivisions.mapping.SubdivisionTimeLoadMapper(new subdivisions.mapping.SubdivisionLoadMapper()),
            new subdivisions.mapping.SubdivisionTransportInfoMapper(new subdivisions.mapping.SubdivisionTransportVariantsMapper(),
                new subdivisions.mapping.SubdivisionTransportTypeMapper(), new common.mapper.ColorParser())));
  }

  // --- scan ---
  /** The barcode scanners: a product found by its barcode, a scanned product put into the cart, an order found by its code. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void scanInjectors(Map map) {
    // The product scanner and its not-found dialog get factories built per request.
    map.put(ru.cynetro.petrovich.scanbarcode.presentation.find.FindProductByScanBarcodeFragment.class,
        (Provider) () -> new FindProductByScanBarcodeFragmentSubcomponentFactory(this));
    map.put(ru.cynetro.petrovich.scanbarcode.presentation.notfound.ProductNotFoundDialog.class,
        (Provider) () -> new ProductNotFoundDialogSubcomponentFactory(this));
    // The second argument is a lambda that formats app_deeplink_product with productId alone.
    viewModels.put(app.scanbarcode.presentation.ScanBarcodeViewModel.class,
        () -> new app.scanbarcode.presentation.ScanBarcodeViewModel(findProductByBarcodeUseCase(),
            (offerServerId, productId) -> new ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand.DeepLinkCommand(androidx.navigation.NavDeepLinkRequest.Builder
                .fromUri(android.net.Uri.parse(application.getString(ru.cynetro.petrovich.R.string.app_deeplink_product, productId))).build(), null),
            new app.scanbarcode.presentation.ScanBarcodeRouter(new IntentFactory(application)), barcodeScanUseCase()));
    map.put(ru.cynetro.petrovich.scanbarcode.presentation.cart.AddProductToCartByScanBarcodeFragment.class,
        (Provider) () -> new AddProductToCartByScanBarcodeFragmentSubcomponentFactory(this));
    map.put(ru.cynetro.petrovich.scanbarcode.presentation.cart.dialog.ProductInCartDialog.class,
        new ProductInCartDialogInjectorFactoryProvider(this));
    // The cart scanner shares its find use case and camera onboarding repository shape with the
    // product scanner.
    viewModels.put(app.scanbarcode.FindProductByBarcodeViewModel.class,
        () -> new app.scanbarcode.FindProductByBarcodeViewModel(findProductByBarcodeUseCase(),
            new app.scanbarcode.ScanBarcodeDialogDestinations(new IntentFactory(application)), barcodeScanUseCase()));
    map.put(ru.cynetro.petrovich.scanbarcode.presentation.order.FindOrderByScanBarCodeFragment.class,
        (Provider) () -> new FindOrderByScanBarCodeInjectorFactory(this));
    viewModels.put(ru.cynetro.petrovich.scanbarcode.presentation.order.FindOrderByScanBarCodeViewModel.class, () -> {
      // The warehouse repository is built as for the warehouse navigation screen.
      ru.cynetro.petrovich.navigation.data.repository.FenvaLinRepository repository =
          new ru.cynetro.petrovich.navigation.data.repository.FenvaLinRepository(
              retrofitProvider.get().create(order.navigation.OrderNavigationApi.class),
              new app.warehouse.mapper.WarehousesResponseMapper(new app.warehouse.mapper.WarehouseMapper(
                  new common.mapper.GeoPointMapper(), new app.cart.mapping2.CartTotalsMapper()),
                  new common.mapper.MapBoundsMapper(new common.mapper.GeoPointMapper())));
      // The order found opens its warehouse navigation
      return new ru.cynetro.petrovich.scanbarcode.presentation.order.FindOrderByScanBarCodeViewModel(
          new ru.cynetro.petrovich.scanbarcode.domain.FindWarehouseByCodeUseCase(repository),
          new ru.cynetro.petrovich.scanbarcode.domain.FindWarehouseByQrUseCase(repository), barcodeScanUseCase(),
          new app.navigation3.IntentHelperAction(new IntentFactory(application)),
          (orderGuid, orderNumber) -> new ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand.DeepLinkCommand(
              androidx.navigation.NavDeepLinkRequest.Builder.fromUri(android.net.Uri.parse(application.getString(
                  ru.cynetro.petrovich.R.string.link_orders_by_ids, orderGuid, orderNumber, "true"))).build(), null));
    });
  }

  /**
   * A new use case on each call, on the product Retrofit and the memoized product mapper.
   */
  private ru.cynetro.petrovich.scanbarcode.domain.FindProductByBarcodeUseCase findProductByBarcodeUseCase() {
    return new ru.cynetro.petrovich.scanbarcode.domain.FindProductByBarcodeUseCase(
        new ru.cynetro.petrovich.scanbarcode.data.repository.ProductBarCodeRepository(
            productRetrofitProvider.get().create(scanapi.ProductApiService.class), productMapperProvider.get()));
  }

  private app.barcodescan.CameraOnboardingRepository barcodeScanUseCase() {
    // Opens the private preferences file by its name on each call. Android returns the same
    // SharedPreferences object for the same name within a process.
    return new app.barcodescan.CameraOnboardingRepository(
        application.getSharedPreferences("pref_user_independent_file", android.content.Context.MODE_PRIVATE));
  }

  // --- estimates ---
  private void estimatesInjectors(Map map) {
    // The estimate's quantity and actions dialogs, then the estimate screen group.
    map.put(ru.cynetro.petrovich.profile.presentation.changequantity.ProfileChangeProductQuantityDialogFragment.class,
        (Provider) () -> new ProfileChangeProductQuantityDialogInjectorFactory(this));
    map.put(ru.cynetro.petrovich.profile.presentation.estimate.actionsfullonestimate.ActionsFullOnEstimateDialogFragment.class,
        (Provider) () -> new ActionsFullOnEstimateSubcomponentFactory(this));
    map.put(ru.cynetro.petrovich.profile.presentation.estimate.actionslocalstage.ActionsLocalStageDialogFragment.class,
        (Provider) () -> new ActionsLocalStageDialogFragmentInjectorFactory(this));
    // The estimate screen's entries are put by the method that follows.
    estimateScreenInjectors(map);
  }

  /** The estimate screen (EstimateFragment) and its pages: the list, categories, rooms, work types. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void estimateScreenInjectors(Map map) {
    map.put(ru.cynetro.petrovich.profile.presentation.estimate.EstimateFragment.class, new EstimateFragmentInjectorFactoryProvider(this));
    map.put(ru.cynetro.petrovich.profile.presentation.estimate.pages.list.EstimateListFragment.class, new EstimateListFactoryProvider(this));
    map.put(ru.cynetro.petrovich.profile.presentation.estimate.pages.categories.EstimateCategoriesFragment.class,
        (Provider) () -> new EstimateCategoriesFragmentInjectorFactory(this));
    map.put(ru.cynetro.petrovich.profile.presentation.estimate.pages.rooms.EstimateRoomsFragment.class,
        (Provider) () -> new EstimateRoomsSubcomponentFactory(this));
    map.put(ru.cynetro.petrovich.profile.presentation.estimate.pages.worktypes.EstimateWorkTypesFragment.class,
        (Provider) () -> new EstimateWorkTypesSubcomponentFactory(this));
    // A block lambda: each estimate view model builds its own graph.
    viewModels.put(ru.cynetro.petrovich.profile.presentation.estimate.EstimateViewModel.class, () -> {
      EstimatesRepository repository = estimatesRepositoryProvider.get();
      // The merge and rewrite use cases get the EstimateApi service directly, beside the
      // repository.
      app.estimate.api.EstimateApi api = retrofitProvider.get().create(app.estimate.api.EstimateApi.class);
      // The cart repository is read once for the empty check and GetCartUseCase.
      CartRepositoryImpl cart = cartRepositoryProvider.get();
      return new ru.cynetro.petrovich.profile.presentation.estimate.EstimateViewModel(
          new Rl.GetEstimateUseCase(repository, estimateProductCacheProvider.get()),
          new estimate.ui.EstimateNavigation(new IntentFactory(application)),
          new app.navigation.links.ResourceLinkProvider(application), connectivityRepositoryProvider.get(),
          downloadFileUseCase(), new Rl.IsCartNullOrEmptyUseCase(cart), new Tl.EstimateHelper(application),
          new ResourceProvider(application), new domain.estimates.UpdateEstimateItemsUseCase(repository),
          estimateUpdatesHolderProvider.get(), new domain.estimates.EstimateCartMergeUseCase(api),
          new domain.estimates.EstimateCartRewriteUseCase(api), new GetCartUseCase(cart, new StoreCartUseCase(cart)));
    });
    // an estimate item's replacements: the product's analogues, added to the estimate; a card opens by its link
    map.put(ru.cynetro.petrovich.profile.presentation.recommendedreplacements.ProfileRecommendedReplacementsFragment.class,
        new ProfileRecommendedReplacementsInjectorFactoryProvider(this));
    // Analogues come through the memoized products repository; each is updated from the widgets.
    viewModels.put(profile.replacements.ReplacementsAnalogueViewModel.class, () -> new profile.replacements.ReplacementsAnalogueViewModel(
        new GetProductsAnalogueUseCaseImpl(productsRepositoryProvider.get(), updateProductsByWidgetsProductsUseCase()),
        new profile.replacements.ChangeQuantityDestinations(), new ResourceProvider(application),
        new app.navigation.links.CountLinkProvider(application)));
    viewModels.put(ru.cynetro.petrovich.profile.presentation.estimate.pages.list.EstimateListViewModel.class, () -> {
      EstimatesRepository repository = estimatesRepositoryProvider.get();
      // The list's pagers each get their own productDetailsRepository(), with the shared estimates
      // repository.
      return new ru.cynetro.petrovich.profile.presentation.estimate.pages.list.EstimateListViewModel(
          new app.usecases.TordeTecPagingFactory(productDetailsRepository(), repository, estimateProductCacheProvider.get()),
          new app.usecases.EstimateBroProductsPagingFactory(productDetailsRepository(), repository),
          new app.usecases.EstimateServicesPagingFactory(repository), new app.usecases.EstimateBroServicesPagingFactory(repository));
    });
    // Categories group items with EstimateItemGrouper on the application.
    viewModels.put(estimatecategories.EstimateCategoriesViewModel.class, () -> new estimatecategories.EstimateCategoriesViewModel(
        new ru.cynetro.petrovich.profile.domain.GetEstimateItemsOnCategoriesUseCase(estimatesRepositoryProvider.get(),
            productDetailsRepository(), estimateProductCacheProvider.get(), new orders.estimate.context.EstimateItemGrouper(application))));
    // Rooms and work types each get their own estimateItemsOnRoomsOrWorkTypes().
    viewModels.put(estimate.rooms.EstimateRoomsViewModel.class, () -> new estimate.rooms.EstimateRoomsViewModel(estimateItemsOnRoomsOrWorkTypes()));
    viewModels.put(worktypes.EstimateWorkTypesViewModel.class, () -> new worktypes.EstimateWorkTypesViewModel(estimateItemsOnRoomsOrWorkTypes()));
  }

  private ru.cynetro.petrovich.profile.domain.GetEstimateItemsOnRoomsOrWorkTypesUseCase estimateItemsOnRoomsOrWorkTypes() {
    // A new use case on each call, with its own productDetailsRepository() and grouper.
    return new ru.cynetro.petrovich.profile.domain.GetEstimateItemsOnRoomsOrWorkTypesUseCase(estimatesRepositoryProvider.get(),
        productDetailsRepository(), estimateProductCacheProvider.get(), new orders.estimate.context.EstimateItemGrouper(application));
  }

  /** Products' details (stock, step, analogues) from the catalog, for the cart's and the estimate's rows. */
  private ru.cynetro.petrovich.catalogcore.data.repository.ProductDetailsRepository productDetailsRepository() {
    // Each call creates a new repository with a fresh MapHolder, on the product Retrofit.
    return new ru.cynetro.petrovich.catalogcore.data.repository.ProductDetailsRepository(
        productRetrofitProvider.get().create(catalog.api.ProductsListGuidsApi.class),
        productDetailsMapper(), new app.registry.MapHolder());
  }

  // --- delivery ---
  /** The checkout's delivery options, the foreman who receives the order, the inter-city delivery variants. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void deliveryInjectors(Map map) {
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.delivery.options.CheckoutDeliveryOptionsFragment.class,
        new CheckoutDeliveryOptionsInjectorFactoryProvider(this));
    // The foreman view model checks authorization through the memoized session storage.
    viewModels.put(singletons.ForemanContactsViewModel.class, () -> new singletons.ForemanContactsViewModel(
        new singletons.InDestinations(), new app.auth.AuthorizedManager(sessionStorageProvider.get())));
    // a guest types the foreman in (the guest contact form's view model, registered with the checkout's contact)
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.delivery.foreman.guest.ForemanContactInputFragment.class,
        new ForemanContactInputSubcomponentFactoryProvider(this));
    // a signed-in buyer's foremen (user/v1.1/dalrifen) and the form to add or change one
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.delivery.foreman.auth.list.DalrifenContactsListFragment.class,
        new DalrifenContactsListFragmentInjectorFactoryProvider(this));
    // A new paging source over the memoized foreman repository.
    viewModels.put(dalrifen.contacts.DalrifenContactsListViewModel.class, () -> new dalrifen.contacts.DalrifenContactsListViewModel(
        new contacts2.ContactsPagingSource(foremanRepositoryProvider.get()), foremanRepositoryProvider.get(),
        new dalrifen.contacts.ContactsListDestinations()));
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.delivery.foreman.auth.edit.EditForemanContactFragment.class,
        (Provider) () -> (AndroidInjector.Factory) instance -> (AndroidInjector) fragment -> {
          // Casts its target to BaseFragment, then sets the factory and analytics fields.
          ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment target = (ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment) fragment;
          target.viewModelFactory = viewModelFactoryProvider.get();
          target.analyticsManager = analyticsManagerProvider.get();
        });
    // The foreman form saves through the memoized foreman repository and uses
    // validateContactFields().
    viewModels.put(contacts.edit.EditContactViewModel.class, () -> new contacts.edit.EditContactViewModel(
        new PhoneParser(), validateContactFields(), foremanRepositoryProvider.get()));
    // the inter-city delivery variants for the address (checkout/v2/delivery/price/rf)
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.delivery.deliveryvariantsrf.DeliveryVariantsRfFragment.class,
        new DeliveryVariantsRfFragmentSubcomponentFactoryProvider(this));
    // Inter-city variants come through the memoized checkout repository.
    viewModels.put(app.delivery.args.DeliveryVariantsRfViewModel.class, () -> new app.delivery.args.DeliveryVariantsRfViewModel(
        new app.delivery.args.DeliveryVariantsRfDestinations(),
        new ru.cynetro.petrovich.cart.domain.checkout.GetDeliveryPriceRfUseCase(checkoutRepositoryProvider.get())));
  }

  /** The signed-in buyer's foremen (user/v1.1/dalrifen), kept as contacts are. */
  public final Provider<contacts.repository.ContactRepository> foremanRepositoryProvider = DoubleCheck.provider(
      () -> new ru.cynetro.petrovich.contacts.data.repository.ContactsRepositoryImpl(
          self.retrofitProvider.get().create(app.contacts4.DalrifenApi.class), new app.contacts2.ContactMapper(new PhoneParser())));

  // --- chat ---
  /** The online chat (its session on the chat SDK, chatHelperProvider) and the failed message's actions sheet. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void chatInjectors(Map map) {
    map.put(ru.cynetro.petrovich.chat.presentation.chat.ChatFragment.class, new ChatSubcomponentFactoryProvider(this));
    map.put(ru.cynetro.petrovich.chat.presentation.chat.errormessageactions.ErrorMessageActionsDialogFragment.class,
        new ErrorMessageActionsSubcomponentFactoryProvider(this));
    viewModels.put(ru.cynetro.petrovich.chat.presentation.chat.ChatViewModel.class, () -> {
      // One chat helper is read for all the chat use cases of this view model.
      ChatHelper chatHelper = chatHelperProvider.get();
      chat.usecases.ChatMessagesLoadUseCase loadMessages = new chat.usecases.ChatMessagesLoadUseCase(chatHelper);
      // The chat user info comes through a new repository on the shared Retrofit.
      ru.cynetro.petrovich.chat.domain.GetChatUserInfoUseCase userInfo = new ru.cynetro.petrovich.chat.domain.GetChatUserInfoUseCase(
          new ru.cynetro.petrovich.chat.data.repository.ChatRepositoryImpl(
              retrofitProvider.get().create(network.api.WebimProfileApi.class), new app.di.ChatUserInfoMapper()));
      // Sending, loading, pausing, resuming and disposing all drive the one memoized chat helper.
      return new ru.cynetro.petrovich.chat.presentation.chat.ChatViewModel(new navigation.ChatInDestinations(),
          connectivityRepositoryProvider.get(), new FilesHelper(application),
          new ru.cynetro.petrovich.chat.domain.InitWebimUseCase(appInfoRepositoryProvider.get(), chatHelper,
              sessionStorageProvider.get(), userInfo, loadMessages),
          new chat.usecases.ChatResumeUseCase(chatHelper), new chat.usecases.ChatPauseUseCase(chatHelper),
          new chat.usecases.ChatDisposeUseCase(chatHelper), loadMessages, new chat.usecases.SendMessageUseCase(chatHelper),
          new chat.usecases.FileSendUseCase(chatHelper, new FilesHelper(application)), downloadFileUseCase());
    });
  }

  // --- profile pages ---
  private void profilePagesInjectors(Map map) {
    // The profile's error report (the feedback choice's "Сообщить об ошибке")
    map.put(ru.cynetro.petrovich.profile.presentation.feedback.errorreport.ErrorReportFragment.class,
        (Provider) () -> new ErrorReportSubcomponentFactory(this));
    viewModels.put(app.profile.errorreport.ErrorReportViewModel.class, () -> {
      ResourceProvider resources = createComponent(this);
      // The report checks the phone, email, message and name on one fresh ResourceProvider.
      return new app.profile.errorreport.ErrorReportViewModel(new PhoneParser(),
          new ru.cynetro.petrovich.profile.domain.ValidateErrorReportFieldsUseCase(
              new PhoneValidationUseCase(new PhoneValidator(ValidatedFields.PHONE, resources, true)),
              new EmailValidationUseCase(new EmailValidator(ValidatedFields.EMAIL, resources, true)),
              new app.validation5.UnlimitedLengthValidator(ValidatedFields.MESSAGE, resources, true),
              new validation.DefaultFieldValidator(ValidatedFields.ERROR_REPORT_NAME, resources, false)),
          new ru.cynetro.petrovich.profile.domain.CreateErrorReportUseCase(profileServiceProvider.get()));
    });
  }

  // --- profile companies and city ---
  /** The profile's companies (the INN search sheet) and the profile's city: injector entries and view models. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void profileCompaniesInjectors(Map map) {
    map.put(ru.cynetro.petrovich.profile.presentation.companies.CompaniesFragment.class, new CompaniesSubcomponentFactoryProvider(this));
    // The companies screen reads the memoized companies use case and the memoized company service.
    viewModels.put(ru.cynetro.petrovich.profile.presentation.companies.CompaniesViewModel.class,
        () -> new ru.cynetro.petrovich.profile.presentation.companies.CompaniesViewModel(cartCompaniesProvider.get(),
            new app.usecases.GetCompanyUseCase(companyServiceProvider.get()),
            new ru.cynetro.petrovich.profile.domain.DeleteCompanyUseCase(companyServiceProvider.get()),
            new profile.companies.CompaniesPlaceholder(), analyticsManagerProvider.get()));
    map.put(ru.cynetro.petrovich.profile.presentation.companies.searchcompanybyinn.SearchCompaniesByInnDialogFragment.class,
        new SearchCompaniesByInnDialogInjectorFactoryProvider(this));
    // The company search and its INN check each use the memoized company service or a fresh
    // ResourceProvider.
    viewModels.put(app.companysearch.CompanySearchViewModel.class, () -> new app.companysearch.CompanySearchViewModel(
        new app.usecases.GetCompanyByNameUseCase(companyServiceProvider.get()),
        new app.usecases.ValidateInnUseCase(new validation.InnValidator(createComponent(this)))));
    map.put(ru.cynetro.petrovich.eltatra.presentation.city.profile.ProfileSelectCityFragment.class,
        new ProfileSelectCityFragmentInjectorFactoryProvider(this));
    viewModels.put(ru.cynetro.petrovich.eltatra.presentation.city.profile.ProfileSelectCityViewModel.class, () -> {
      // The city repository and storeCity are shared by the screen and the cart relocation
      // delegate.
      CitiesRepositoryImpl cities = new CitiesRepositoryImpl(retrofitProvider.get().create(CityApi.class), new CityShortMapper(new GeoPointMapper()));
      StoreCityUseCase storeCity = new StoreCityUseCase(profileServiceProvider.get(), cities);
      // One city-change handler goes both to the delegate and to the view model.
      HandleChangeCityUseCaseImpl changeCity = new HandleChangeCityUseCaseImpl(new ClearSettingsUseCase(profileCacheProvider.get()),
          new ClearTordeTecUseCase(estimateProductCacheProvider.get()));
      CartRepositoryImpl cart = cartRepositoryProvider.get();
      ru.cynetro.petrovich.eltatra.data.repository.CitiesRepositoryImpl eltatraCities = new ru.cynetro.petrovich.eltatra.data.repository.CitiesRepositoryImpl(
          retrofitProvider.get().create(CityDsApiService.class), new CityMapperHolder(new CityMapper(new CityTitleCaseMapper())),
          new CityShortMapper(new GeoPointMapper()));
      // The cart relocation reads the cart and the eltatra cities, then stores the city locally.
      return new ru.cynetro.petrovich.eltatra.presentation.city.profile.ProfileSelectCityViewModel(new CitiesUseCase(eltatraCities), storeCity,
          new GetLocalCityUseCase(profileServiceProvider.get()), new GetCachedCartUseCase(cart, new GetCartUseCase(cart, new StoreCartUseCase(cart))),
          new ru.cynetro.petrovich.eltatra.presentation.cartrelocate.CartRelocateViewModelDelegate(
              new ru.cynetro.petrovich.eltatra.domain.GetCartForAnotherCityAndCityInfoUseCase(cart, eltatraCities),
              new ru.cynetro.petrovich.cartcore.domain.CartRelocateUseCase(cart), changeCity, analyticsManagerProvider.get(),
              new ru.cynetro.petrovich.profile.domain.StoreLocalCityUseCase(profileServiceProvider.get(), storeCity)),
          changeCity, new app.profile.navigation.NavigationCommandsProvider(new app.wiring.WebDestinationFactory(application)));
    });
  }

  // --- calculator ---
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void calculatorInjectors(Map map) {
    map.put(ru.cynetro.petrovich.calculator.presentation.address.SearchAddressDialog.class, new SearchAddressFactoryProvider(this));
    map.put(ru.cynetro.petrovich.calculator.presentation.delivery.CalculatorDeliveryFragment.class,
        (Provider) () -> new CalculatorDeliverySubcomponentFactory(this));
    map.put(ru.cynetro.petrovich.calculator.presentation.delivery.info.DeliveryInfoBottomSheetDialogFragment.class,
        (Provider) () -> new DeliveryInfoBottomSheetSubcomponentFactory(this));
    // Address search uses a fresh geocoder() and the memoized connectivity repository.
    viewModels.put(ru.cynetro.petrovich.calculator.presentation.address.SearchAddressViewModel.class,
        () -> new ru.cynetro.petrovich.calculator.presentation.address.SearchAddressViewModel(geocoder(), connectivityRepositoryProvider.get()));
    viewModels.put(ru.cynetro.petrovich.calculator.presentation.delivery.CalculatorDeliveryViewModel.class, () -> {
      // One GeoPointMapper is shared by all the calculator's delivery mappers.
      common.mapper.GeoPointMapper geoPointMapper = new common.mapper.GeoPointMapper();
      ru.cynetro.petrovich.calculator.data.repository.CalculatorDeliveryRepository repository =
          new ru.cynetro.petrovich.calculator.data.repository.CalculatorDeliveryRepository(
              retrofitProvider.get().create(api.checkout.CheckoutApi.class),
              new app.delivery.mapper.DeliveryMapperBundle(geoPointMapper, new app.delivery.mapper.DeliveryTypeMapper(),
                  new app.delivery.mapper.VehicleTypeMapper(new app.delivery.mapper.VehicleTypeIconMapper()),
                  new app.delivery.mapper.MapDataMapper(geoPointMapper, new common.mapper.MapBoundsMapper(geoPointMapper))),
              new app.delivery.mapper.DeliveryPriceMapperHolder(new app.delivery.mapper.DeliveryPriceByTypeMapper()), geoPointMapper);
      // The rules' link opens in the app's web view
      return new ru.cynetro.petrovich.calculator.presentation.delivery.CalculatorDeliveryViewModel(
          new app.usecase.params.CalculatorDeliveryUseCase(repository),
          new ru.cynetro.petrovich.calculator.domain.GetDeliveryMapPriceInfoUseCase(repository), locationSourceProvider.get(),
          geocoder(), new IntentFactory(application),
          url -> new ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand.DeepLinkCommand(
              androidx.navigation.NavDeepLinkRequest.Builder.fromUri(android.net.Uri.parse(application.getString(
                  ru.cynetro.petrovich.R.string.app_deeplink_web_page, android.net.Uri.encode(url)))).build(), null));
    });
  }

  /**
   * A new geocoding repository on each call, on the shared Retrofit.
   */
  private app.location2.GeoRepository geocoder() {
    return new ru.cynetro.petrovich.eltatra.data.repository.GeoCodingRepositoryImpl(
        retrofitProvider.get().create(app.eltatra.AddressesDsApi.class),
        new eltatra.mapper.AddressMapper(new common.mapper.GeoPointMapper()));
  }

  // --- profile documents page and loyalty card ---
  /** The documents' page in the app (app://link?url=) and the profile tab's loyalty card block. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void profileDocumentsAndLoyaltyInjectors(Map map) {
    map.put(ru.cynetro.petrovich.documents.presentation.webview.DocumentWebViewFragment.class,
        (Provider) () -> new DocumentWebViewFragmentSubcomponentFactory(this));
    // The documents' web view view model has no dependencies.
    viewModels.put(document.webview.DocumentWebViewViewModel.class, document.webview.DocumentWebViewViewModel::new);
  }

  // --- checkout delivery date ---
  /** The checkout's delivery date and time: its screen, the intervals' sheet and its view model. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void checkoutDeliveryDateInjectors(Map map) {
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.delivery.intervals.CheckoutDeliveryDateTimeFragment.class,
        new CheckoutDeliveryDateTimeInjectorFactoryProvider(this));
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.delivery.intervals.dialog.DeliveryIntervalDialog.class,
        (Provider) () -> new DeliveryIntervalDialogInjectorFactory(this));
    // The date screen builds its intervals through checkoutDeliveryRepository().
    viewModels.put(ru.cynetro.petrovich.cart.presentation.checkout.delivery.intervals.CheckoutDeliveryDateTimeViewModel.class,
        () -> new ru.cynetro.petrovich.cart.presentation.checkout.delivery.intervals.CheckoutDeliveryDateTimeViewModel(
            new app.checkout.delivery2.Destinations(),
            new ru.cynetro.petrovich.cart.domain.checkout.BuildDeliveryIntervalsScreenModelUseCase(checkoutDeliveryRepository())));
  }

  /** The delivery calculation for an address: the delivery map's price, the date's days and tariffs, the delivery promo code. */
  private app.geo2.GeoPointRepository checkoutDeliveryRepository() {
    // One price mapper and one intervals mapper are shared by the repository and the calculation
    // mapper.
    app.checkout4.DeliveryPriceMapper prices = new app.checkout4.DeliveryPriceMapper(new app.delivery.mapper.MoveCartToCityMapper(),
        new app.delivery.mapper.DeliveryPriceByTypeMapper());
    intervals.IntervalsMapper intervals = new intervals.IntervalsMapper();
    return new ru.cynetro.petrovich.calculator.data.repository.CheckoutDeliveryRepositoryImpl(
        retrofitProvider.get().create(api.checkout.CheckoutApi.class), new common.mapper.GeoPointMapper(), prices, intervals,
        new mappers.DeliveryCalculationMapper(prices, intervals));
  }

  // --- checkout services ---
  /** The checkout's extra services: its screen (with its services adapter) and its view model. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void checkoutServicesInjectors(Map map) {
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.services.CheckoutServicesFragment.class,
        (Provider) () -> new CheckoutServicesSubcomponentFactory(this));
    // The services screen model is built from the memoized checkout repository.
    viewModels.put(ru.cynetro.petrovich.cart.presentation.checkout.services.CheckoutServicesViewModel.class,
        () -> new ru.cynetro.petrovich.cart.presentation.checkout.services.CheckoutServicesViewModel(
            new ru.cynetro.petrovich.cart.domain.checkout.BuildCheckoutServicesScreenModelUseCase(checkoutRepositoryProvider.get(),
                new ResourceProvider(application), analyticsManagerProvider.get()),
            new destinations.InDestinations()));
  }

  // --- checkout delivery map ---
  /** The checkout's delivery address on the map: its injector and view model. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void checkoutDeliveryMapInjectors(Map map) {
    map.put(ru.cynetro.petrovich.cart.presentation.checkout.delivery.address.CheckoutDeliveryMapFragment.class,
        new CheckoutDeliveryMapInjectorFactoryProvider(this));
    viewModels.put(ru.cynetro.petrovich.cart.presentation.checkout.delivery.address.CheckoutDeliveryMapViewModel.class, () -> {
      // The cart repository is read once for the relocation use cases.
      CartRepositoryImpl cart = cartRepositoryProvider.get();
      CitiesRepositoryImpl cities = new CitiesRepositoryImpl(retrofitProvider.get().create(CityApi.class), new CityShortMapper(new GeoPointMapper()));
      StoreCityUseCase storeCity = new StoreCityUseCase(profileServiceProvider.get(), cities);
      ru.cynetro.petrovich.eltatra.data.repository.CitiesRepositoryImpl eltatraCities = new ru.cynetro.petrovich.eltatra.data.repository.CitiesRepositoryImpl(
          retrofitProvider.get().create(CityDsApiService.class), new CityMapperHolder(new CityMapper(new CityTitleCaseMapper())),
          new CityShortMapper(new GeoPointMapper()));
      // The map reads the memoized location source; the delivery price goes through the memoized
      // checkout repository.
      return new ru.cynetro.petrovich.cart.presentation.checkout.delivery.address.CheckoutDeliveryMapViewModel(
          new app.checkout.delivery.CheckoutDeliveryInDestinations(), new checkout.CheckoutDeliveryOutDestinations(),
          new IntentFactory(application), geocoder(), checkoutDeliveryRepository(),
          new ru.cynetro.petrovich.eltatra.presentation.cartrelocate.CartRelocateViewModelDelegate(
              new ru.cynetro.petrovich.eltatra.domain.GetCartForAnotherCityAndCityInfoUseCase(cart, eltatraCities),
              new ru.cynetro.petrovich.cartcore.domain.CartRelocateUseCase(cart),
              new HandleChangeCityUseCaseImpl(new ClearSettingsUseCase(profileCacheProvider.get()),
                  new ClearTordeTecUseCase(estimateProductCacheProvider.get())), analyticsManagerProvider.get(),
              new ru.cynetro.petrovich.profile.domain.StoreLocalCityUseCase(profileServiceProvider.get(), storeCity)),
          locationSourceProvider.get(),
          new ru.cynetro.petrovich.cart.domain.checkout.GetDeliveryPriceRfUseCase(checkoutRepositoryProvider.get()));
    });
  }
}
