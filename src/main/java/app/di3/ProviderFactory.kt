/*
 * Builds one of eighteen kinds of objects, chosen by the version number fixed at construction.
 * Each branch reads its constructor arguments from the three slots, casts each to the expected
 * type and calls that object's constructor, so every get() call returns a new instance. Slots
 * first and second are read through Lazy.get() in every branch. The third slot is cast to Lazy and
 * read the same way in versions 0 to 16, while the remaining branch reads only the first two. The
 * caller must fill the slots in the order the chosen branch reads them, or the casts fail at
 * runtime.
 */
package app.di3

import android.content.Context
import api.catalog.PromoApi
import app.cart.mapping2.SmallCartProductBreadcrumbMapper
import app.cart.mapping2.SmallCartProductImageMapper
import app.cart.mapping2.SmallCartProductMapper
import app.cart.mapping2.SmallCartProductUnitMapper
import app.catalog.ui.ResourcesHolder
import app.date.DateLabelFormatter
import app.diffutil.DiffUtilItemCallbackFactory
import app.intents.IntentFactory
import app.navigation4.AuthNavigationCommands
import app.preferences.LikeDislikeStorage
import app.product.mapping.ShortCategoryMapper
import app.providers.primary.EstimateItemIdWithQtyMapper
import app.providers.primary.EstimateItemMapper
import app.providers.primary.EstimateItemTypeMapper
import app.providers.primary.EstimateStageOrItemMapper
import app.providers.secondary.ClubLoyaltyDataMapper
import app.providers.secondary.LoyaltyCardDetailMapper
import app.providers.secondary.LoyaltyDetailMapper
import app.providers.secondary.LoyaltyMappers
import app.registry.MapHolder
import app.validation.usecase.EmailValidationUseCase
import app.validation.usecase.PhoneValidationUseCase
import app.validation5.ShortTextValidator
import app.widget.url.WidgetUrlsKt
import app.wiring.SignInModeMapper
import app.wiring.WebDestinationFactory
import cart.mapper.CartPriceMapper
import cart.mapper.DiscountsMapper
import cart.mapper.DiscountsResponseMapper
import cart.mapper.campaign.CartActionCampaignMapper
import catalog.usecase.GetReviewVoteIdUseCase
import catalog.usecase.ReviewsPagingUseCase
import common.mapper.PromoMapper
import app.contacts2.ContactMapper
import app.contacts4.DalrifenApi
import contactsmodule.ContactMapperProvider
import factories.InstanceProvider
import factories.Provider
import loyalty3.ChooseLoyaltyViewModel
import loyalty3.LoyaltyOutDestinations
import modules.CartParamsFactory
import bellenix.notification.BelleNixRequestNotificationViewModel
import profile.api.CompaniesApi
import profile.mapper.CompanyHolder
import profile.mapper.CompanyMapper
import providers.Lazy
import review.states.ReviewStatesHelper
import ru.cynetro.petrovich.cart.domain.checkout.GetZalmeRoVariantsUseCase
import ru.cynetro.petrovich.cart.domain.checkout.LoadCheckoutPickupPointsUseCase
import ru.cynetro.petrovich.cart.domain.checkout.LoadCheckoutShopsUseCase
import ru.cynetro.petrovich.cart.domain.checkout.TrackSelectCheckoutPaymentTypeUseCase
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.CheckoutPickupViewModel
import ru.cynetro.petrovich.cartcore.domain.GetCachedCartUseCase
import ru.cynetro.petrovich.catalog.data.memory.ReviewsVotesStorage
import ru.cynetro.petrovich.catalog.data.repository.CatalogDashboardRepositoryImpl
import ru.cynetro.petrovich.catalog.domain.GetBelleNixRequestNotificationScreenModelUseCase
import ru.cynetro.petrovich.catalog.domain.RefreshLikesAndDislikesReviewsIdsUseCase
import ru.cynetro.petrovich.catalog.domain.RefreshProductsStatesUseCase
import ru.cynetro.petrovich.catalog.domain.RequestBelleNixNotificationUseCase
import ru.cynetro.petrovich.catalog.domain.ReviewVoteUseCase
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewOperationsViewModel
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.contacts.data.domain.ValidateAddOrEditContactFieldsUseCase
import ru.cynetro.petrovich.contacts.data.repository.ContactsRepositoryImpl
import ru.cynetro.petrovich.loyalty.domain.ChooseLoyaltyUseCase
import ru.cynetro.petrovich.main.domain.DashboardRefreshDataUseCase
import ru.cynetro.petrovich.main.presentation.dashboard.block.specialoffers.two.SpecialOffersTypeTwoAdapter
import ru.cynetro.petrovich.profile.data.repository.CompaniesRepositoryImpl
import ru.cynetro.petrovich.settings.domain.GetSettingsUseCase
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import widgets.WidgetsRepository

/**
 * One wiring recipe per object: first, second and third supply dependencies and version picks the
 * recipe. third is typed Any? so the secondary constructor can store a CartParamsFactory there.
 * Versions 0 to 16 cast it to Lazy, which fails if anything else, or null, is stored.
 */
class ProviderFactory(val first: Lazy<*>, val second: Lazy<*>, val third: Any?, val version: Int) : Provider<Any?> {

    // Variant 17 builds the contacts repository; the module is kept in the third slot
    constructor(module: CartParamsFactory, first: InstanceProvider<*>, second: ContactMapperProvider) : this(first, second, module, 17)

    /**
     * Slots are read only when this is called, so a wrongly typed dependency surfaces here as a
     * cast failure, not when the factory is constructed.
     */
    override fun get(): Any? {
        // Every version outside 0 to 16 falls to else, so, for example, version 42 also builds
        // ContactsRepositoryImpl instead of failing.
        when (version) {
            0 -> {
                val getCachedCartUseCase = first.get() as GetCachedCartUseCase
                val analyticsManager = second.get() as AnalyticsManager
                // This pattern repeats in every numbered case: the third slot needs an explicit
                // Lazy cast because its declared type is Any?.
                val mapHolder = (third as Lazy<*>).get() as MapHolder
                return TrackSelectCheckoutPaymentTypeUseCase(getCachedCartUseCase, analyticsManager, mapHolder)
            }

            1 -> {
                val getZalmeRoVariantsUseCase = first.get() as GetZalmeRoVariantsUseCase
                val loadCheckoutShopsUseCase = second.get() as LoadCheckoutShopsUseCase
                val loadCheckoutPickupPointsUseCase = (third as Lazy<*>).get() as LoadCheckoutPickupPointsUseCase
                return CheckoutPickupViewModel(getZalmeRoVariantsUseCase, loadCheckoutShopsUseCase, loadCheckoutPickupPointsUseCase)
            }

            2 -> {
                // The three mappers are passed in breadcrumb, image, unit order; supplying them in
                // other slots still compiles but fails at these casts.
                val breadcrumbMapper = first.get() as SmallCartProductBreadcrumbMapper
                val imageMapper = second.get() as SmallCartProductImageMapper
                val unitMapper = (third as Lazy<*>).get() as SmallCartProductUnitMapper
                return SmallCartProductMapper(breadcrumbMapper, imageMapper, unitMapper)
            }

            3 -> {
                val discountsResponseMapper = first.get() as DiscountsResponseMapper
                val cartPriceMapper = second.get() as CartPriceMapper
                val cartActionCampaignMapper = (third as Lazy<*>).get() as CartActionCampaignMapper
                return DiscountsMapper(discountsResponseMapper, cartPriceMapper, cartActionCampaignMapper)
            }

            4 -> {
                val promoApi = first.get() as PromoApi
                val shortCategoryMapper = second.get() as ShortCategoryMapper
                val promoMapper = (third as Lazy<*>).get() as PromoMapper
                return CatalogDashboardRepositoryImpl(promoApi, shortCategoryMapper, promoMapper)
            }

            5 -> {
                val widgetsRepository = first.get() as WidgetsRepository
                val widgetUrls = second.get() as WidgetUrlsKt
                val resourcesHolder = (third as Lazy<*>).get() as ResourcesHolder
                return ReviewsPagingUseCase(widgetsRepository, widgetUrls, resourcesHolder)
            }

            6 -> {
                val getReviewVoteIdUseCase = first.get() as GetReviewVoteIdUseCase
                val likeDislikeStorage = second.get() as LikeDislikeStorage
                // ReviewsVotesStorage is also the third dependency of version 8, so both recipes
                // expect it in the third slot.
                val reviewsVotesStorage = (third as Lazy<*>).get() as ReviewsVotesStorage
                return RefreshLikesAndDislikesReviewsIdsUseCase(getReviewVoteIdUseCase, likeDislikeStorage, reviewsVotesStorage)
            }

            7 -> {
                val getScreenModelUseCase = first.get() as GetBelleNixRequestNotificationScreenModelUseCase
                val requestNotificationUseCase = second.get() as RequestBelleNixNotificationUseCase
                val intentFactory = (third as Lazy<*>).get() as IntentFactory
                // The IntentFactory comes from the third slot here, while the first two slots hold
                // the two BelleNix use cases.
                return BelleNixRequestNotificationViewModel(getScreenModelUseCase, requestNotificationUseCase, intentFactory)
            }

            8 -> {
                val reviewVoteUseCase = first.get() as ReviewVoteUseCase
                val reviewStatesHelper = second.get() as ReviewStatesHelper
                val reviewsVotesStorage = (third as Lazy<*>).get() as ReviewsVotesStorage
                return ReviewOperationsViewModel(reviewVoteUseCase, reviewStatesHelper, reviewsVotesStorage)
            }

            9 -> {
                val shortTextValidator = first.get() as ShortTextValidator
                val phoneValidationUseCase = second.get() as PhoneValidationUseCase
                val emailValidationUseCase = (third as Lazy<*>).get() as EmailValidationUseCase
                // Each cast targets a non-null type, so a slot yielding null fails here just like
                // a wrongly typed one.
                return ValidateAddOrEditContactFieldsUseCase(shortTextValidator, phoneValidationUseCase, emailValidationUseCase)
            }

            10 -> {
                val itemTypeMapper = first.get() as EstimateItemTypeMapper
                val itemMapper = second.get() as EstimateItemMapper
                val itemIdWithQtyMapper = (third as Lazy<*>).get() as EstimateItemIdWithQtyMapper
                return EstimateStageOrItemMapper(itemTypeMapper, itemMapper, itemIdWithQtyMapper)
            }

            11 -> {
                val loyaltyDetailMapper = first.get() as LoyaltyDetailMapper
                val loyaltyCardDetailMapper = second.get() as LoyaltyCardDetailMapper
                val clubLoyaltyDataMapper = (third as Lazy<*>).get() as ClubLoyaltyDataMapper
                return LoyaltyMappers(loyaltyDetailMapper, loyaltyCardDetailMapper, clubLoyaltyDataMapper)
            }

            12 -> {
                val chooseLoyaltyUseCase = first.get() as ChooseLoyaltyUseCase
                val outDestinations = second.get() as LoyaltyOutDestinations
                // AnalyticsManager sits in the third slot here but in the second slot for version
                // 0, so the two recipes need it wired in different positions.
                val analyticsManager = (third as Lazy<*>).get() as AnalyticsManager
                return ChooseLoyaltyViewModel(chooseLoyaltyUseCase, outDestinations, analyticsManager)
            }

            13 -> {
                // The first slot must yield the same type that version 6 produces.
                val refreshReviewsIdsUseCase = first.get() as RefreshLikesAndDislikesReviewsIdsUseCase
                val getSettingsUseCase = second.get() as GetSettingsUseCase
                val refreshProductsStatesUseCase = (third as Lazy<*>).get() as RefreshProductsStatesUseCase
                return DashboardRefreshDataUseCase(refreshReviewsIdsUseCase, getSettingsUseCase, refreshProductsStatesUseCase)
            }

            14 -> {
                val diffUtilItemCallbackFactory = first.get() as DiffUtilItemCallbackFactory
                val appInfoRepository = second.get() as AppInfoRepository
                val dateLabelFormatter = (third as Lazy<*>).get() as DateLabelFormatter
                return SpecialOffersTypeTwoAdapter(diffUtilItemCallbackFactory, appInfoRepository, dateLabelFormatter)
            }

            15 -> {
                // The cast accepts any Context subclass from the first slot.
                val context = first.get() as Context
                val signInModeMapper = second.get() as SignInModeMapper
                val webDestinationFactory = (third as Lazy<*>).get() as WebDestinationFactory
                return AuthNavigationCommands(context, signInModeMapper, webDestinationFactory)
            }

            16 -> {
                val companiesApi = first.get() as CompaniesApi
                val companyMapper = second.get() as CompanyMapper
                val companyHolder = (third as Lazy<*>).get() as CompanyHolder
                return CompaniesRepositoryImpl(companiesApi, companyMapper, companyHolder)
            }

            else -> {
                // This branch builds from first and second only and does not read third.
                val apiService = first.get() as DalrifenApi
                val contactMapper = second.get() as ContactMapper
                return ContactsRepositoryImpl(apiService, contactMapper)
            }
        }
    }

}
